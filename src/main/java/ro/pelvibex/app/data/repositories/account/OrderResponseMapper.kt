/*
 * Delegates the mapping of a remote order response to the repository's order mapper, suspending
 * while it runs.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.remote.OrderResponse

class OrderResponseMapper(private val repository: AccountRepositoryImpl) {

    suspend operator fun invoke(response: OrderResponse) = repository.orderMapper.mapOrderResponse(response)
}
