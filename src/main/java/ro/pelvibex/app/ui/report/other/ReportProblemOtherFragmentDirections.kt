/*
 * Supplies the navigation action from this destination to the reported-problem destination, and it
 * passes along only the token value. The companion factory wraps the string in a private
 * NavDirections whose actionId is the resource action and whose arguments hold the string under
 * "tokenValue".
 */
package ro.pelvibex.app.ui.report.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

@StabilityInferred(parameters = 1)
class ReportProblemOtherFragmentDirections {
    companion object {
        fun actionReportProblemOtherFragmentToReportedProblemFragment(
            tokenValue: String,
        ): NavDirections = ActionReportProblemOtherFragmentToReportedProblemFragment(
            tokenValue
        )
    }

    private data class ActionReportProblemOtherFragmentToReportedProblemFragment(
        private val tokenValue: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_reportProblemOtherFragment_to_reportedProblemFragment

        /**
         * A fresh Bundle is built on every read of this property.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tokenValue", this.tokenValue)
                return result
            }
    }
}
