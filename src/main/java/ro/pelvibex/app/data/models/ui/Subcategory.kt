/*
 * Describes a subcategory; image is nullable, so a null list is distinct from an empty one.
 */
package ro.pelvibex.app.data.models.ui

import ro.pelvibex.app.data.models.local.SimpleImage

data class Subcategory(
    val name: String,
    val slug: String,
    val image: List<SimpleImage>?
)
