/*
 * Refreshes the product adapter whenever a Unit signal arrives.
 */
package ro.pelvibex.app.ui.promotions.main

internal class RefreshActionCoroutine(private val fragment: NewPromotionsFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.productAdapter.refresh()
    }
}
