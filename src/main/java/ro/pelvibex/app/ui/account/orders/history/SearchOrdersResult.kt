/*
 * Init comes before any search; Result carries paged rows and whether all orders were searched.
 */
package ro.pelvibex.app.ui.account.orders.history

import androidx.paging.PagingData

sealed class SearchOrdersResult {
    object Init : SearchOrdersResult()
    class Result(
        val content: PagingData<OrderHistoryData>,
        val isAllOrdersSearch: Boolean
    ) : SearchOrdersResult()
}
