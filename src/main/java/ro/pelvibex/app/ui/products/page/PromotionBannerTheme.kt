/*
 * Draws a full-width promotion banner on the product page and decides what a click does. The
 * banner value supplies what is shown and any tooltip, while the separate promotion value supplies
 * the link used for navigation.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.ui.promotions.listing.asUI

class PromotionBannerTheme(
    private val banner: PromotionBannerDto,
    private val view: ComposeView,
    private val fragment: ProductPageFragment,
    private val promotion: PromotionBannerDto
) {
    @Composable
    operator fun invoke() {
        PelvibexTheme(false) {
            PromoBannerComponent(
                modifier = Modifier.fillMaxWidth(),
                banner = banner.asUI(),
                onPromotionClick = {
                    // Show the tooltip when there is one, otherwise open the promotion
                    banner.asUI().tooltip?.let {
                        // If the fragment's activity is not a MainActivity, the safe call yields
                        // null, the let block returns null, and the Elvis branch opens the
                        // promotion instead of showing a sheet.
                        val activity = (fragment.activity as? MainActivity)
                        activity?.showInfoBottomSheet(it.title, it.value)
                    } ?: fragment.viewModel.navigateToPromotion(promotion.link)
                }
            )
        }
    }
}
