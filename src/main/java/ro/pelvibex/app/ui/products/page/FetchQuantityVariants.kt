/*
 * Resets the view model's quantity-variants state to Init before fetching, then returns the
 * repository's result for the order's token value and the variant code.
 */
package ro.pelvibex.app.ui.products.page

import kotlinx.coroutines.flow.update
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsState

internal class FetchQuantityVariants(
    private val model: ProductPageViewModel,
    private val order: Order,
    private val variantCode: String,
) {
    suspend operator fun invoke(): Any? {
        model.quantityVariantsFlow.update { QuantityVariantsState.Init }
        return model.productsRepository.fetchProductQuantityVariants(order.tokenValue, variantCode)
    }
}
