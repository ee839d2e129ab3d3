/*
 * Builds the navigation directions that leave the deeplink login screen. The private constructor
 * blocks instances, so callers use only the companion factories. Each factory returns a
 * NavDirections: either a plain action with no arguments, or a private data class that builds a
 * fresh Bundle of arguments on every read.
 */
package ro.pelvibex.app.ui.login.deeplink

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class DeeplinkLoginFragmentDirections private constructor() {
    private data class ActionLoginToGraphOrderDetails(
        val orderId: String,
    ) : NavDirections {
        /**
         * Resource id of the navigation action that this direction triggers.
         */
        override val actionId: Int = R.id.action_login_to_graph_order_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The "orderId" key must match the argument name that the destination reads.
                result.putString("orderId", this.orderId)
                return result
            }
    }

    private data class ActionLoginToMoreGraph(
        val nextDestination: String?,
        val code: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_login_to_more_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null values are still written under their keys, so the destination gets explicit
                // nulls.
                result.putString("nextDestination", this.nextDestination)
                result.putString("code", this.code)
                return result
            }
    }

    companion object {
        public fun actionLoginToOrderHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_orderHistoryFragment)

        public fun actionLoginToGraphOrderDetails(orderId: String): NavDirections =
            ActionLoginToGraphOrderDetails(orderId)

        /**
         * Both arguments default to null, so calling it with no arguments still produces a valid
         * direction.
         */
        public fun actionLoginToMoreGraph(nextDestination: String? = null, code: String? = null):
                NavDirections = ActionLoginToMoreGraph(nextDestination = nextDestination, code = code)
    }
}
