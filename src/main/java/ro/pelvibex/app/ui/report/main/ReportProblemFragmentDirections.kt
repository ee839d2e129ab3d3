/*
 * Builds the NavDirections for the four actions that leave the report-problem screen, leading to
 * the delivery, incomplete, other and returning screens. Each private data class pairs an action
 * id from R.id with a Bundle that it builds fresh on every read of arguments. Every action sends
 * "type" and "tokenValue", and the other action also sends "reason" and "reasonCode". Callers get
 * only the NavDirections interface through the companion factories. Because the actions are data
 * classes, two of them built from equal arguments compare equal.
 */
package ro.pelvibex.app.ui.report.main

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

/**
 * The class has no instance members, so its companion factories are its only entry points.
 */
class ReportProblemFragmentDirections {
   private data class ActionToDelivery(
      val type: String,
      val tokenValue: String
   ) : NavDirections {
      override val actionId: Int = R.id.action_reportProblemFragment_to_reportProblemDeliveryFragment

      /**
       * Builds a new Bundle on every read, so changes made to one returned bundle do not carry
       * into the next read.
       */
      override val arguments: Bundle
         get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
         }

      /**
       * The printed name matches the factory that creates this action, not the shorter class name.
       */
      override fun toString(): String =
         "ActionReportProblemFragmentToReportProblemDeliveryFragment(type=$type, tokenValue=$tokenValue)"
   }

   private data class ActionToIncomplete(
      val type: String,
      val tokenValue: String
   ) : NavDirections {
      override val actionId: Int = R.id.action_reportProblemFragment_to_reportProblemIncompleteFragment

      override val arguments: Bundle
         get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
         }

      override fun toString(): String =
         "ActionReportProblemFragmentToReportProblemIncompleteFragment(type=$type, tokenValue=$tokenValue)"
   }

   private data class ActionToOther(
      val type: String,
      val tokenValue: String,
      val reason: String,
      val reasonCode: String
   ) : NavDirections {
      override val actionId: Int = R.id.action_reportProblemFragment_to_reportProblemOtherFragment

      /**
       * Holds four keys instead of two, so the destination screen must read reason and reasonCode
       * along with type and tokenValue.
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

      override fun toString(): String =
         "ActionReportProblemFragmentToReportProblemOtherFragment(type=$type, tokenValue=$tokenValue, reason=$reason, reasonCode=$reasonCode)"
   }

   private data class ActionToReturning(
      val type: String,
      val tokenValue: String
   ) : NavDirections {
      override val actionId: Int = R.id.action_reportProblemFragment_to_reportProblemReturningFragment

      override val arguments: Bundle
         get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
         }

      override fun toString(): String =
         "ActionReportProblemFragmentToReportProblemReturningFragment(type=$type, tokenValue=$tokenValue)"
   }

   companion object {
      /**
       * Takes type first and then tokenValue, and passes them into the action's bundle under the
       * keys "type" and "tokenValue".
       */
      fun actionReportProblemFragmentToReportProblemDeliveryFragment(type: String, tokenValue: String): NavDirections = ActionToDelivery(type, tokenValue)

      fun actionReportProblemFragmentToReportProblemIncompleteFragment(type: String, tokenValue: String): NavDirections = ActionToIncomplete(type, tokenValue)

      /**
       * The only factory that needs more than type and tokenValue: reason and reasonCode are also
       * required and cannot be null.
       */
      fun actionReportProblemFragmentToReportProblemOtherFragment(
         type: String,
         tokenValue: String,
         reason: String,
         reasonCode: String
      ): NavDirections = ActionToOther(type, tokenValue, reason, reasonCode)

      fun actionReportProblemFragmentToReportProblemReturningFragment(type: String, tokenValue: String): NavDirections =
         ActionToReturning(type, tokenValue)
   }
}
