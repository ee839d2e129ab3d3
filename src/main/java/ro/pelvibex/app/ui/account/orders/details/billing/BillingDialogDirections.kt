/*
 * Builds the navigation action from the billing dialog to the browser screen. The only way to
 * create one is the companion factory, which wraps url, urlName and the optional orderToken in a
 * private action object. Its arguments Bundle is rebuilt on each read under the keys "url",
 * "orderToken" and "urlName". The browser screen must read those same keys.
 */
package ro.pelvibex.app.ui.account.orders.details.billing

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class BillingDialogDirections private constructor() {
    private data class ActionBillingDialogToFragmentBrowser(
        val url: String,
        val urlName: String,
        val orderToken: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_billingDialog_to_fragmentBrowser

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                // A null orderToken is still written, so the key is present in the Bundle with a
                // null value.
                result.putString("orderToken", this.orderToken)
                result.putString("urlName", this.urlName)
                return result
            }

        /**
         * Two actions count as equal only when they are the same class and url, urlName and
         * orderToken all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionBillingDialogToFragmentBrowser

            if (url != other.url) return false
            if (urlName != other.urlName) return false
            if (orderToken != other.orderToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + urlName.hashCode()
            // A null orderToken adds 0, so actions that differ only by a null token still get a
            // consistent hash.
            result = 31 * result + (orderToken?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionBillingDialogToFragmentBrowser(url=$url, urlName=$urlName, orderToken=$orderToken)"
        }
    }

    companion object {
        /**
         * orderToken defaults to null, so callers without a token can omit it.
         */
        fun actionBillingDialogToFragmentBrowser(
            url: String,
            urlName: String,
            orderToken: String? = null,
        ): NavDirections = ActionBillingDialogToFragmentBrowser(
            url = url,
            urlName = urlName,
            orderToken = orderToken,
        )
    }
}
