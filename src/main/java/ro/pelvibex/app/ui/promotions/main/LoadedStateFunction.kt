/*
 * Wraps the fragment's loaded-state display as a standalone callable object.
 */
package ro.pelvibex.app.ui.promotions.main

internal class LoadedStateFunction(private val fragment: NewPromotionsFragment) {
    fun showLoadedState() {
        fragment.displayLoadedState()
    }
}
