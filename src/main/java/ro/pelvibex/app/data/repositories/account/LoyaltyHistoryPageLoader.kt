/*
 * Loads one page of loyalty history using the chosen sort and filters. It publishes the server's
 * sort and filter options to a shared state flow, then repackages the page as a generic paging
 * response.
 */
package ro.pelvibex.app.data.repositories.account

import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.MutableStateFlow
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryExtras
import ro.pelvibex.app.data.sources.paging.PagingServerResponse

class LoyaltyHistoryPageLoader(
    private val repository: AccountRepositoryImpl,
    private val config: PagingConfig,
    private val sort: Sort,
    private val filters: Array<FilterItem>,
    private val flow: MutableStateFlow<LoyaltyHistoryExtras>
) {

    suspend fun loadPage(pageNumber: Int): PagingServerResponse<*> {
        val data = repository.apiService.getLoyaltyHistory(
            repository.buildQueryParams(
                pageNumber,
                config.pageSize,
                sort,
                filters
            )
        )
        // This is emitted before returning, so observers see the options from the most recently
        // loaded page. A StateFlow keeps only the newest value.
        flow.emit(LoyaltyHistoryExtras(data.orderBy, data.filters))
        // The limit is passed twice, filling both the second and third arguments, and the two
        // trailing arguments stay null.
        return PagingServerResponse(
            data.page,
            data.limit,
            data.limit,
            data.pages,
            data.total,
            data.items.asLoyaltyItems(),
            null,
            null
        )
    }
}
