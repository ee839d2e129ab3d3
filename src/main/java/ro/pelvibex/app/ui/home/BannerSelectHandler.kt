/*
 * Logs a carousel banner selection with its index under the banner's name, or its URL when
 * unnamed, then opens that URL as a deeplink.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Banner

class BannerSelectHandler(private val fragment: HomeFragment) {
  fun onBannerSelected(banner: Banner, index: Int) {
    fragment.getViewModel().logBannerSelectedEvent(banner.name ?: banner.url, index, "carousel_banner")
    fragment.handleDeeplink(banner.url)
  }
}
