/*
 * Builds the NavDirections that this dialog uses to open the store confirmation or feedback
 * dialog, each wrapping a single navigation action id with no arguments.
 */
package ro.pelvibex.app.ui.rate.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class RateAppDialogDirections {
  companion object {
    fun actionRateAppDialogToStoreConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rateAppDialog_to_storeConfirmationDialog)

    fun actionRateAppDialogToRateAppFeedbackDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rateAppDialog_to_rateAppFeedbackDialog)
  }
}
