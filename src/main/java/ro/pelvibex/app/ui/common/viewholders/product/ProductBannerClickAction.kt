/*
 * Binds a product to a banner click callback that is called with the banner converted by asUI.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.promotions.listing.asUI

class ProductBannerClickAction(
    private val onClick: (BannerUI) -> Unit,
    private val product: Product,
) : () -> Unit {
    override fun invoke() {
        // Nothing is called when the product has no banner or asUI yields null.
        product.banner?.asUI()?.let(onClick)
    }
}
