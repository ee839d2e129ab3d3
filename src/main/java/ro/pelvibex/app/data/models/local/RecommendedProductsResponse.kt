/*
 * Groups recommended product slots, each carrying its own position value.
 */
package ro.pelvibex.app.data.models.local

data class RecommendedProductsResponse(val slots: List<RecommendedProducts>)
