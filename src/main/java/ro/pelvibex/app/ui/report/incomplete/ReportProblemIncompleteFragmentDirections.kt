/*
 * Builds the navigation action from the incomplete-order report screen to the "other" report
 * screen and packs four strings into that destination's argument Bundle. Callers use the companion
 * factory, which returns the private action class only as NavDirections. The navigation component
 * reads actionId to pick the route and arguments for the inputs. equals and hashCode cover all
 * four fields, so two actions with equal values count as the same.
 */
package ro.pelvibex.app.ui.report.incomplete

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class ReportProblemIncompleteFragmentDirections {
  companion object {
    fun actionReportProblemIncompleteFragmentToReportProblemOtherFragment(
      type: String,
      tokenValue: String,
      reason: String,
      reasonCode: String
    ): NavDirections = ActionReportProblemIncompleteFragmentToReportProblemOtherFragment(type,
        tokenValue, reason, reasonCode)
  }

  private class ActionReportProblemIncompleteFragmentToReportProblemOtherFragment(
    private val type: String,
    private val tokenValue: String,
    private val reason: String,
    private val reasonCode: String
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph, which must be defined for the current
     * destination when this is passed to navigate.
     */
    override val actionId: Int =
        R.id.action_reportProblemIncompleteFragment_to_reportProblemOtherFragment

    /**
     * Builds a fresh Bundle on every read. The first two keys match those read by
     * ReportProblemIncompleteFragmentArgs, and all four must match the names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("tokenValue", this.tokenValue)
        result.putString("reason", this.reason)
        result.putString("reasonCode", this.reasonCode)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReportProblemIncompleteFragmentToReportProblemOtherFragment) return false
      if (this.type != other.type) return false
      if (this.tokenValue != other.tokenValue) return false
      if (this.reason != other.reason) return false
      if (this.reasonCode != other.reasonCode) return false
      return true
    }

    /**
     * Combines the same four fields that equals compares, so equal actions get equal hash codes.
     * For example, fields hashing to 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + tokenValue.hashCode()
      result = 31 * result + reason.hashCode()
      result = 31 * result + reasonCode.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionReportProblemIncompleteFragmentToReportProblemOtherFragment(type=" + type +
          ", tokenValue=" + tokenValue + ", reason=" + reason + ", reasonCode=" + reasonCode + ")"
    }
  }
}
