/*
 * Holds one page of a server list response: page number, page count, total, items and optional
 * labels.
 */
package ro.pelvibex.app.data.sources.paging

data class PagingServerResponse<T>(
    val page: Int,
    val itemsPerPage: Int?,
    val limit: Int?,
    val pages: Int,
    val total: Int,
    val items: List<T>,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val name: String? = null,
    val recipes: List<T>? = null
)
