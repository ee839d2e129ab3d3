/*
 * Hands a tapped half banner unchanged to the view model's selection handler.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Banner

class HalfBannerHandler(private val fragment: HomeFragment) {
  fun onHalfBannerTapped(banner: Banner) {
    fragment.getViewModel().onHalfBannerSelected(banner)
  }
}
