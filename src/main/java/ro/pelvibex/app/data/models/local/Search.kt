/*
 * Holds one page of search results with paging, sort and filters.
 */
package ro.pelvibex.app.data.models.local

data class Search(
    val phrase: String,
    val page: Int,
    val limit: Int,
    val pages: Int,
    val count: Int,
    val products: List<Product>,
    val orderBy: List<Sort>,
    val filters: Filters
)
