/*
 * Carries one page of account orders with its paging counters.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.AccountOrder

data class AccountOrderRequest(
    val page: Int,
    val limit: Int,
    val pages: Int,
    val count: Int,
    val orders: List<AccountOrder>
)
