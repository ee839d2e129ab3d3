/*
 * Supplies a do-nothing banner click handler, which RecipeLambda passes as onPromotionClicked.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.core_ui.product.data.BannerUI

internal object BannerClickLambda {

    fun onBannerClick(banner: BannerUI) {
        /* NOOP */
    }
}
