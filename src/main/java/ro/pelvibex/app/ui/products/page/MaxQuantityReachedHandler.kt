/*
 * Forwards a max-quantity-reached report from the product page to the fragment's view model,
 * passing all four arguments unchanged and in the same order.
 */
package ro.pelvibex.app.ui.products.page

class MaxQuantityReachedHandler(
    private val fragment: ProductPageFragment
) {
    fun reportMaxAllowedQuantity(
        addedQuantityRemote: Int,
        currentQuantityInCart: Int,
        priceBigEnough: Int,
        productSlug: String?
    ) = fragment.viewModel.onMaxAllowedQuantityReached(
        addedQuantityRemote,
        currentQuantityInCart,
        priceBigEnough,
        productSlug
    )
}
