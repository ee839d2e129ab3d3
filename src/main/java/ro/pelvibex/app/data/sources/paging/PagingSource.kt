/*
 * Turns a suspending per-page backend call plus a mapping call into an androidx Paging source
 * keyed by page number. load fetches a page, maps it, derives neighbour keys and returns any
 * exception as an error result; getRefreshKey resumes near the last viewed position.
 */
package ro.pelvibex.app.data.sources.paging

import androidx.paging.PagingState

class PagingSource<T: Any, R>(
    private val backendCall: suspend (page: Int) -> PagingServerResponse<R>,
    private val mappingCall: suspend (PagingServerResponse<R>) -> List<T>
) : androidx.paging.PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // Defaults to page 1 when no key is given
        val currentPage = params.key ?: 1

        return try {
            val response = backendCall.invoke(currentPage)

            // Page 3 of 3 gives no next key, which ends appends.
            val nextKey = if (currentPage >= response.pages) null else currentPage.plus(1)
            // Only pages 2 and up get a previous key.
            val prevKey = if (currentPage in 2..Int.MAX_VALUE) currentPage.minus(1) else null

            val items = mappingCall.invoke(response)

            return LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (ex: Exception) {
            return LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }
}
