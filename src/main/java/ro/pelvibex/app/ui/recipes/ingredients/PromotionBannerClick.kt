/*
 * Handles a banner click by passing the clicked banner straight to the model's
 * navigateToPromotion.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.core_ui.product.data.BannerUI

private class PromotionBannerClick(
    private val model: IngredientsViewModel,
) : (BannerUI) -> Unit {
    override fun invoke(banner: BannerUI) = model.navigateToPromotion(banner)
}
