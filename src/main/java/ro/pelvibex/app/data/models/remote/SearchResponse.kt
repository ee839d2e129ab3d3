/*
 * Holds one page of search results: the phrase, paging counters, product items that may be null,
 * sort options, optional filters and optional analytics identifiers.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort

/**
 * page, itemsPerPage, pages and count are plain Ints with no range checks in this class.
 */
data class SearchResponse(
    val phrase: String,
    val page: Int,
    val itemsPerPage: Int,
    val pages: Int,
    val count: Int,
    val items: List<Product>?,
    val orderBy: List<Sort>,
    val filters: FiltersDTO?,
    val analyticsListId: String?,
    val analyticsListName: String?,
)
