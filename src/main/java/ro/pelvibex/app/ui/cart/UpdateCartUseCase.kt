/*
 * Forwards every field of the params to the order repository's update call, then turns the
 * requested quantity into a result. It returns a result only after that suspend call returns.
 */
package ro.pelvibex.app.ui.cart

import javax.inject.Inject
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.usecase.UseCase

class UpdateCartUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<UpdateCartUseCaseParams, UpdateCartResponse>() {
    override suspend fun invoke(params: UpdateCartUseCaseParams): UpdateCartResponse {
        orderRepository.updateProductToOrder(
            params.caller,
            params.productVariant,
            params.productQuantity,
            params.productSku,
            params.productName,
            params.productBrand,
            params.productStock,
            params.productPrice,
            params.breadcrumbs,
            params.withDelay,
            params.replacementVariant,
            params.sponsored,
            params.analyticsListId,
            params.analyticsListName,
            params.pageType
        )
        // The result comes from the requested quantity, not from anything the repository returns.
        // For example, a quantity of 0 gives ProductRemoved, while 3, or any other nonzero value
        // including a negative one, gives ProductUpdated.
        return if (params.productQuantity == 0) {
            UpdateCartResponse.ProductRemoved
        } else {
            UpdateCartResponse.ProductUpdated
        }
    }
}
