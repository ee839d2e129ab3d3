/*
 * Handles a banner tap: a banner with a tooltip opens an info bottom sheet with the tooltip's
 * title and value, and any other banner sends its link to the fragment's deeplink handling.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.core_ui.product.data.BannerUI

internal class BannerClickAction(private val fragment: CartFragment) : Function1<BannerUI, Unit> {
    override fun invoke(banner: BannerUI) {
        // If the activity is not a MainActivity, this block yields null, so the elvis branch also
        // runs and handles the link.
        banner.tooltip?.let {
            (fragment.activity as? MainActivity)?.showInfoBottomSheet(it.title, it.value)
        } ?: run {
            fragment.handleDeeplink(banner.link)
        }
    }
}
