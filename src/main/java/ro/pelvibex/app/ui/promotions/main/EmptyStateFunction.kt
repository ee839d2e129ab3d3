/*
 * Wraps the fragment's empty-state display as a standalone callable object.
 */
package ro.pelvibex.app.ui.promotions.main

internal class EmptyStateFunction(private val fragment: NewPromotionsFragment) {
    fun showEmptyState() {
        fragment.displayEmptyState()
    }
}
