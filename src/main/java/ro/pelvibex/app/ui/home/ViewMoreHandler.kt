/*
 * Hands a carousel view-more action unchanged to the view model's viewAllProducts call.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore

class ViewMoreHandler(private val fragment: HomeFragment) {
  fun onViewAllProducts(viewMore: ActionCarouselViewMore) {
    fragment.getViewModel().viewAllProducts(viewMore)
  }
}
