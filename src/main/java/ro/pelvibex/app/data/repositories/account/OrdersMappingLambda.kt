/*
 * Lets a page of remote orders be mapped by calling an instance like a function, using the
 * repository's mapper and its stored order-state text mapping.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.remote.AccountOrderDto
import ro.pelvibex.app.data.sources.paging.PagingServerResponse

private class OrdersMappingLambda(private val impl: AccountRepositoryImpl) {

    suspend operator fun invoke(
        response: PagingServerResponse<AccountOrderDto>
    ): List<AccountOrder> {
        // The !! throws a NullPointerException if no order-state mapping is stored, so that
        // mapping must be saved before any page is mapped.
        return impl.accountMapper.mapOrders(response, impl.textMappingDao.getOrderStateMapping()!!)
    }
}
