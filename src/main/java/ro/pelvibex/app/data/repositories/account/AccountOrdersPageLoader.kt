/*
 * Fetches one page of the account's orders, filtered by a fixed status.
 */
package ro.pelvibex.app.data.repositories.account

import androidx.paging.PagingConfig

class AccountOrdersPageLoader(
    private val repository: AccountRepositoryImpl,
    private val config: PagingConfig,
    private val status: String
) {

    /**
     * The page size comes from the shared paging config, not from the caller.
     */
    suspend fun loadOrdersPage(pageNumber: Int) = repository.apiService.getAccountOrders(
        pageNumber,
        config.pageSize,
        status
    )
}
