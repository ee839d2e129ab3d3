/*
 * Advances the view model to the next promotion, ignoring its Unit argument.
 */
package ro.pelvibex.app.ui.promotions.main

internal class NextPromotionHandler(private val fragment: NewPromotionsFragment) {
    fun showNextPromotion(unit: Unit) {
        fragment.viewModel.goToNextPromotion()
    }
}
