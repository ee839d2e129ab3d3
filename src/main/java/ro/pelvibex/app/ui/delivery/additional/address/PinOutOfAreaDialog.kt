/*
 * Builds a one-button alert dialog inside a fragment. OK only dismisses it, and nothing is
 * reported back to the screen that showed it.
 */
package ro.pelvibex.app.ui.delivery.additional.address

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService

/**
 * Shown when the pin on the map is farther from the entered street than the allowed range. The
 * user stays on the address details and can move the pin or change the street.
 */
@AndroidEntryPoint
class PinOutOfAreaDialog : Hilt_PinOutOfAreaDialog() {

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * Rebuilt each time onCreateDialog runs, using the rounded dialog style from the app's
     * resources.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setTitle(R.string.title_pin_out_of_area)
            .setMessage(R.string.message_pin_out_of_area)
            .setPositiveButton(R.string.ok) { _, _ -> dismiss() }
            .create()
}
