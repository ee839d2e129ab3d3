/*
 * Shows a titled info bottom sheet through the hosting activity.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.MainActivity

internal class InfoBottomSheetHandler(private val fragment: NewPromotionsFragment) {
    fun showInfoSheet(title: String, message: String) {
        // Nothing is shown when the fragment is detached or hosted by an activity other than
        // MainActivity.
        val activity = fragment.activity ?: return
        if (activity is MainActivity) {
            activity.showInfoBottomSheet(title, message)
        }
    }
}
