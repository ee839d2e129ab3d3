/*
 * Use case that sends a batch of products, together with the optional page they came from, to the
 * order repository in one request.
 */
package ro.pelvibex.app.ui.cart

import javax.inject.Inject
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import ro.pelvibex.app.data.usecase.UseCase

class MultiProductsUpdateCartUseCase @Inject constructor(private val orderRepository: OrderRepository) :
    UseCase<MultiProductsUpdateCartUseCaseParams, Unit>() {

    override suspend fun invoke(params: MultiProductsUpdateCartUseCaseParams) {
        // handleRequest wraps the repository call, and its result is discarded, so invoke returns
        // Unit.
        handleRequest { orderRepository.addMultipleProductsToOrder(params.products,
            params.pageType) }
    }
}
