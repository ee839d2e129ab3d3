/*
 * Bundles product image URLs, a text description, a count and an unavailable-products flag.
 */
package ro.pelvibex.app.ui.add2order.checkout

data class ProductsStatus(
  val imageUrls: List<String>,
  val description: String,
  val productCount: Int,
  val areUnavailableProductsPresent: Boolean
)
