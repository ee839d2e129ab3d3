/*
 * Builds the navigation action from the delivery problem screen to the "other" problem screen. The
 * action carries type, tokenValue, reason and reasonCode. Callers reach the private data class
 * only through the companion factory, which returns it as a plain NavDirections.
 */
package ro.pelvibex.app.ui.report.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

public class ReportProblemDeliveryFragmentDirections {
  private data class ActionReportProblemDeliveryFragmentToReportProblemOtherFragment(
    public val type: String,
    public val tokenValue: String,
    public val reason: String,
    public val reasonCode: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_reportProblemDeliveryFragment_to_reportProblemOtherFragment

    /**
     * The getter builds a new Bundle on every read, so a change to one returned bundle never
     * reaches the next. Its keys must match the argument names that the destination screen reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("tokenValue", this.tokenValue)
        result.putString("reason", this.reason)
        result.putString("reasonCode", this.reasonCode)
        return result
      }
  }

  public companion object {
    public fun actionReportProblemDeliveryFragmentToReportProblemOtherFragment(
      type: String,
      tokenValue: String,
      reason: String,
      reasonCode: String,
    ): NavDirections =
        ActionReportProblemDeliveryFragmentToReportProblemOtherFragment(type, tokenValue, reason,
        reasonCode)
  }
}
