/*
 * Shows a tapped banner's tooltip in an info bottom sheet, or follows the banner link when it has
 * no tooltip.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.core_ui.product.data.BannerUI

class BannerTapHandler(private val fragment: HomeFragment) {
  fun onBannerUiTapped(banner: BannerUI) {
    when (val tooltip = banner.tooltip) {
      null -> fragment.handleDeeplink(banner.link)
      else -> {
        // Falls back to the deeplink when the tooltip cannot be shown
        val activity = fragment.activity as? MainActivity
        // The activity is null when the fragment is detached or hosted by a different activity
        // type.
        if (activity != null) {
          activity.showInfoBottomSheet(tooltip.title, tooltip.value)
        } else {
          fragment.handleDeeplink(banner.link)
        }
      }
    }
  }
}
