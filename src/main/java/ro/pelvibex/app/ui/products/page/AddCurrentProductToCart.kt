/*
 * Forwards a product index to the view model's cart update, always with true.
 */
package ro.pelvibex.app.ui.products.page

internal class AddCurrentProductToCart(private val model: ProductPageViewModel) {

    fun invokeWithIndex(productIndex: Int) {
        model.updateCurrentProdToCart(productIndex, true)
    }
}
