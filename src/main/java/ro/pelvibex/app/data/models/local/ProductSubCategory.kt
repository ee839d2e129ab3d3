/*
 * Plain value holder for a subcategory's name, slug and optional list of images.
 */
package ro.pelvibex.app.data.models.local

data class ProductSubCategory (
	val name: String,
	val slug: String,
	val image: List<SimpleImage>?,
)
