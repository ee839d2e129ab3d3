/*
 * Builds the navigation action that leads from the returning report-problem screen to the
 * other-problem screen, carrying type, tokenValue, reason and reasonCode. Callers get it only
 * through the companion factory, since the implementing data class is private. Navigation reads
 * actionId to pick the route and arguments to fill the destination's Bundle.
 */
package ro.pelvibex.app.ui.report.returning

import android.os.Bundle
import androidx.navigation.NavDirections

import ro.pelvibex.app.R

class ReportProblemReturningFragmentDirections private constructor() {
    private data class ActionReportProblemReturningFragmentToReportProblemOtherFragment(
        val type: String,
        val tokenValue: String,
        val reason: String,
        val reasonCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_reportProblemReturningFragment_to_reportProblemOtherFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                result.putString("tokenValue", this.tokenValue)
                result.putString("reason", this.reason)
                result.putString("reasonCode", this.reasonCode)
                return result
            }
    }

    companion object {
        fun actionReportProblemReturningFragmentToReportProblemOtherFragment(
            type: String,
            tokenValue: String,
            reason: String,
            reasonCode: String
        ): NavDirections = ActionReportProblemReturningFragmentToReportProblemOtherFragment(type, tokenValue, reason,
                reasonCode)
    }
}
