package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Sends the product's banner, converted by asUI, to onClick.
 */
class ProductBannerClickAction(
    private val onClick: (UIModel) -> Unit,
    private val product: Product,
) : () -> Unit {
    override fun invoke() {
        onClick(product.banner.asUI())
    }
}
