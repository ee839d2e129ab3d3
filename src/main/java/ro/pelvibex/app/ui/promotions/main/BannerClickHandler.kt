/*
 * Routes a banner tap either to an info bottom sheet on the hosting activity or to the fragment's
 * deeplink handling.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.core_ui.product.data.BannerUI

internal class BannerClickHandler(private val fragment: NewPromotionsFragment) {
    fun handleBannerClick(banner: BannerUI?) {
        // A banner with a tooltip opens an info sheet; otherwise its link is followed.
        val tooltip = banner?.tooltip
        // handled stays false when there is no tooltip, no attached activity, or an activity other
        // than MainActivity, so each of those cases falls through to the link.
        val handled = if (tooltip != null) {
            fragment.activity?.let { activity ->
                if (activity is MainActivity) {
                    activity.showInfoBottomSheet(tooltip.title, tooltip.value)
                    true
                } else false
            } ?: false
        } else false
        if (!handled) {
            // A null banner passes a null link on here.
            fragment.handleDeeplink(banner?.link)
        }
    }
}
