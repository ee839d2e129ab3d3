/*
 * Feeds a Paging list of homepage sections from a fetch function that takes a page number. load
 * asks fetch for the requested page, maps the reply with mapper and links neighbouring pages by
 * their numbers.
 */
package ro.pelvibex.app.data.sources.paging.homepage

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.remote.SlotResponse

/**
 * Pages the homepage: fetch loads the 1-based page it is given, mapper turns that page into
 * sections. Paging stops at the page whose hasMore is false.
 */
class HomepagePagingSource(
    private val fetch: suspend (page: Int) -> HomepageServerResponse<SlotResponse>,
    private val mapper: suspend (HomepageServerResponse<SlotResponse>) -> List<ContentSection>
) : PagingSource<Int, ContentSection>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentSection> {
        // A null key means a first load or a refresh, and both start at page 1.
        val page = params.key ?: 1
        return try {
            val response = fetch(page)
            // Example: page 3 with hasMore true links back to page 2 and on to page 4. Page 1 gets
            // no previous key, so nothing loads before it.
            LoadResult.Page(
                data = mapper(response),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (response.hasMore) page + 1 else null
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    /**
     * A refresh starts again from the first page, since each page depends on the start index the
     * previous one returned.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentSection>): Int? = null
}
