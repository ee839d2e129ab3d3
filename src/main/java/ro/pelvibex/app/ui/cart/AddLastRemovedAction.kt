/*
 * No-argument callback that calls the cart view model's addLastRemovedToCart.
 */
package ro.pelvibex.app.ui.cart

internal class AddLastRemovedAction(private val fragment: CartFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.cartViewModel.addLastRemovedToCart()
    }
}
