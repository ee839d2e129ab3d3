/*
 * A banner click handler that ignores every banner it is given.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.core_ui.product.data.BannerUI

private object EmptyBannerClick : (BannerUI) -> Unit {
    override fun invoke(banner: BannerUI) {}
}
