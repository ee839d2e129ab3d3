/*
 * Forwards a tapped promotion category to the fragment's view model so it loads that category.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.PromotionCategory

internal class CategoryClickHandler(
    private val fragment: NewPromotionsFragment
) : (PromotionCategory) -> Unit {
    override fun invoke(category: PromotionCategory) {
        fragment.viewModel.loadOtherCategory(category)
    }
}
