/*
 * Four-argument callback that forwards three integers and a string, in the same order, to the cart
 * view model's onMaxAllowedQuantityReached.
 */
package ro.pelvibex.app.ui.cart

internal class MaxQuantityReachedAction(private val fragment: CartFragment) : Function4<Int, Int, Int, String, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int, p4: String) {
        fragment.cartViewModel.onMaxAllowedQuantityReached(p1, p2, p3, p4)
    }
}
