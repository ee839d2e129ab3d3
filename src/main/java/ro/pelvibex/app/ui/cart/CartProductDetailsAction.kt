/*
 * Callback that passes an order item unchanged to the cart view model's
 * navigateToCartProductDetails.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.OrderItem

internal class CartProductDetailsAction(private val fragment: CartFragment) : Function1<OrderItem, Unit> {
    override fun invoke(item: OrderItem) {
        fragment.cartViewModel.navigateToCartProductDetails(item)
    }
}
