/*
 * Requests recommended products for the "cart" placement, passing the optional string parameter
 * through to the order repository. It returns only the first slot of a successful response.
 */
package ro.pelvibex.app.data.usecase

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.RecommendedProducts
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.Resource

class GetCartRecommendedProductsUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<String?, RecommendedProducts>() {

    override suspend fun invoke(params: String?): RecommendedProducts? {
        val resource = orderRepository.getRecommendedProducts("cart", params)
        if (resource is Resource.Success) {
            val response = resource.data
            if (response.slots.isNotEmpty()) {
                return response.slots[0]
            }
        }
        // An unsuccessful resource and a success with an empty slot list both give null.
        return null
    }
}
