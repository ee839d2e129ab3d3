/*
 * Feeds a Paging list of recipes from any CMS listing paged by number, generic over the page data
 * type T. load fetches the requested page, extracts its recipes and links pages by number up to
 * meta.pageCount.
 */
package ro.pelvibex.app.data.sources.paging.strapi

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ro.pelvibex.app.data.models.local.recipes.Recipe

/**
 * Pages a CMS recipe listing: loadFunction loads the 1-based page it is given and extractRecipes
 * takes the recipes out of it. Paging stops at meta.pageCount.
 */
class RecipesPagingSource<T>(
    private val loadFunction: suspend (page: Int) -> RecipesPagingServerResponse<T>,
    private val extractRecipes: suspend (RecipesPagingServerResponse<T>) -> List<Recipe>
) : PagingSource<Int, Recipe>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Recipe> {
        val page = params.key ?: 1
        return try {
            val response = loadFunction(page)
            // Example: with pageCount 5, page 4 links on to page 5, and page 5 gets no next key.
            LoadResult.Page(
                data = extractRecipes(response),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < response.meta.pageCount) page + 1 else null
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    /**
     * A refresh restarts at the page closest to the last viewed position: that page's prevKey plus
     * 1, or its nextKey minus 1 when it is page 1. A null result falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Recipe>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
}
