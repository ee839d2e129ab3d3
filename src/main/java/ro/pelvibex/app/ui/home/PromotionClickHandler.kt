/*
 * Forwards a selected promotion list item to the view model's promotion navigation.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

class PromotionClickHandler(private val fragment: HomeFragment) {
  fun onPromotionSelected(promotion: PromotionItemUI) {
    fragment.getViewModel().navigateToPromotion(promotion)
  }
}
