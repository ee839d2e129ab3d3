/*
 * Hands an order response to the repository's mapper and returns whatever mapOrderResponse
 * produces.
 */
package ro.pelvibex.app.data.repositories.order

import ro.pelvibex.app.data.models.remote.OrderResponse

private class MapOrderResponseLambda(private val repository: OrderRepositoryImpl) {
    suspend operator fun invoke(response: OrderResponse) =
        repository.mapper.mapOrderResponse(response)
}
