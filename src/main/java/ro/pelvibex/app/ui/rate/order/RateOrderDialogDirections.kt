/*
 * Builds the navigation action from the rating dialog to the rating page, whose argument bundle
 * carries only feedbackUrl. The private constructor leaves the companion factory as the only way
 * to obtain it.
 */
package ro.pelvibex.app.ui.rate.order

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class RateOrderDialogDirections private constructor() {
    private data class ActionRateOrderDialogToRateOrderFragment(
      val feedbackUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_rateOrderDialog_to_rateOrderFragment

        /**
         * A fresh Bundle is built on each access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("feedbackUrl", this.feedbackUrl)
                return result
            }
    }

    companion object {
        fun actionRateOrderDialogToRateOrderFragment(feedbackUrl: String): NavDirections =
                ActionRateOrderDialogToRateOrderFragment(feedbackUrl)
    }
}
