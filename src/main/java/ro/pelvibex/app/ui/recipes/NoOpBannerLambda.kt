/*
 * Banner callback that accepts a banner and does nothing with it.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.core_ui.product.data.BannerUI

internal object NoOpBannerLambda : (BannerUI) -> Unit {
    override fun invoke(p1: BannerUI) = Unit
}
