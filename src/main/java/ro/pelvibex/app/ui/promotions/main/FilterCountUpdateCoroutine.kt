/*
 * Applies a filter count to the fragment and ignores null, so the previously shown count stays.
 */
package ro.pelvibex.app.ui.promotions.main

internal class FilterCountUpdateCoroutine(private val fragment: NewPromotionsFragment) : suspend (Int?) -> Unit {
    override suspend fun invoke(value: Int?) {
        if (value != null) {
            fragment.updateFilterCount(value)
        }
    }
}
