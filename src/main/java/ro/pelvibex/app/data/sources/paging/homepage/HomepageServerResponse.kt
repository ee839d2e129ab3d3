package ro.pelvibex.app.data.sources.paging.homepage

/**
 * One page of homepage slots. nextStartIndex is sent back with the next request; hasMore is false
 * on the last page.
 */
data class HomepageServerResponse<T>(
    val slots: List<T>,
    val nextStartIndex: Int,
    val hasMore: Boolean
)
