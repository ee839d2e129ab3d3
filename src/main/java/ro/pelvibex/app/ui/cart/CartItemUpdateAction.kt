/*
 * One-argument form of the quantity callback that calls updateProductToCartListener with the item
 * and a fixed quantity of 0.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.OrderItem

internal class CartItemUpdateAction(private val fragment: CartFragment) : Function1<OrderItem, Unit> {
    override fun invoke(item: OrderItem) {
        fragment.cartViewModel.updateProductToCartListener(item, 0)
    }
}
