/*
 * Fetches recommended products for the search placement and turns the first returned slot into a
 * recommendation suggestion, or returns null when the request does not succeed or yields no slots.
 */
package ro.pelvibex.app.ui.search.usecase

import javax.inject.Inject
import ro.pelvibex.app.data.models.ui.SuggestionUI
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

private const val PLACEMENT_SEARCH = "search"

class GetRecommendedProductsUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) : UseCase<String?, SuggestionUI.RecommendedSearchProducts>() {
    override suspend fun invoke(params: String?): SuggestionUI.RecommendedSearchProducts? {
        return when (val resource = orderRepository.getRecommendedProducts(PLACEMENT_SEARCH, params)) {
            is Resource.Success -> {
                // Only the first slot is used, and isGenius starts false here.
                resource.data.slots.firstOrNull()?.let {
                    SuggestionUI.RecommendedSearchProducts(
                        products = it.products,
                        title = it.title,
                        isGenius = false,
                    )
                }
            }
            else -> null
        }
    }
}
