/*
 * Opens the promotion behind a clicked banner by handing the banner's link to the view model's
 * navigateToPromotion.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.core_ui.product.data.BannerUI

class PromotionClickHandler(
    private val fragment: ProductPageFragment
) {
    fun openPromotion(banner: BannerUI) =
        fragment.viewModel.navigateToPromotion(banner.link)
}
