/*
 * Callback that passes an order item and a quantity, unchanged, to the cart view model's
 * updateProductToCartListener.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.OrderItem

internal class CartItemQuantityAction(private val fragment: CartFragment) : Function2<OrderItem, Int, Unit> {
    override fun invoke(item: OrderItem, quantity: Int) {
        fragment.cartViewModel.updateProductToCartListener(item, quantity)
    }
}
