/*
 * Builds the navigation directions used to leave the order-details screen. Each companion factory
 * wraps its arguments in a private NavDirections class that pairs a fixed action id from R with a
 * Bundle of those values under string keys. The Navigation component reads actionId to choose the
 * destination and arguments to pass the values, so every key written here must match an argument
 * name the destination declares. The action classes hold only private read-only fields and build a
 * new Bundle each time arguments is read. Their equals, hashCode and toString are built from those
 * same fields.
 */
package ro.pelvibex.app.ui.account.orders.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * Has no instance members, and every factory sits in the companion object, so callers use
 * OrderDetailsFragmentDirections.actionFragment... without creating an instance.
 */
class OrderDetailsFragmentDirections {

    companion object {
        /**
         * Returns a ReportProblemAction holding the caller's reportTypes array reference, which is
         * later written under the "reportTypes" key.
         */
        fun actionFragmentAccountOrderDetailsToReportProblemFragment(
            tokenValue: String,
            reportTypes: Array<String>,
        ): NavDirections =
            ReportProblemAction(
                tokenValue,
                reportTypes,
            )

        /**
         * The invoices array ends up in putParcelableArray, so this path relies on Invoice being a
         * Parcelable type.
         */
        fun actionFragmentAccountOrderDetailsToBillingDialog(
            invoices: Array<Invoice>,
            orderToken: String,
        ): NavDirections =
            BillingDialogAction(
                invoices,
                orderToken,
            )

        /**
         * Passes the four strings positionally, in the same order as the ReportProblemOtherAction
         * constructor, so reordering either side would silently swap values between keys.
         */
        fun actionFragmentAccountOrderDetailsToReportProblemOtherFragment(
            type: String,
            tokenValue: String,
            reason: String,
            reasonCode: String,
        ): NavDirections =
            ReportProblemOtherAction(type, tokenValue, reason, reasonCode)

        /**
         * This factory and the next two take the same type and tokenValue pair and differ only in
         * which action class, and so which action id, they produce.
         */
        fun actionFragmentAccountOrderDetailsToReportProblemIncompleteFragment(
            type: String,
            tokenValue: String,
        ): NavDirections =
            ReportProblemIncompleteAction(type, tokenValue)

        fun actionFragmentAccountOrderDetailsToReportProblemDeliveryFragment(
            type: String,
            tokenValue: String,
        ): NavDirections =
            ReportProblemDeliveryAction(type, tokenValue)

        fun actionFragmentAccountOrderDetailsToReportProblemReturningFragment(
            type: String,
            tokenValue: String,
        ): NavDirections =
            ReportProblemReturningAction(type, tokenValue)

        fun actionFragmentAccountOrderDetailsToOrderCancelFragment(
            orderId: String,
        ): NavDirections =
            OrderCancelAction(orderId)

        fun actionFragmentAccountOrderDetailsToProductPageFragment(
            slug: String,
        ): NavDirections =
            ProductPageAction(slug)

        /**
         * Named arguments are used here, so the call stays correct even if the constructor order
         * changes. When authToken is omitted, it defaults to the four-character text "null", which
         * is a non-null String, so that text is what the bundle carries. orderNotice defaults to a
         * real null.
         */
        fun actionFragmentAccountOrderDetailsToEmagPayFragment(
            orderId: String,
            paymentUrl: String,
            authToken: String? = "null",
            orderNotice: OrderNotice? = null,
        ): NavDirections =
            EmagPayAction(
                orderId = orderId,
                paymentUrl = paymentUrl,
                authToken = authToken,
                orderNotice = orderNotice
            )

        /**
         * The constructor takes url, orderToken, urlName, which differs from this factory's url,
         * urlName, orderToken order. The positional call below follows the constructor order, so
         * both lists must be kept in step.
         */
        fun actionFragmentAccountOrderDetailsToFragmentBrowser(
            url: String,
            urlName: String,
            orderToken: String? = null,
        ): NavDirections =
            FragmentBrowserAction(
                url,
                orderToken,
                urlName,
            )

        fun actionFragmentAccountOrderDetailsToRateOrderFragment(
            feedbackUrl: String,
        ): NavDirections =
            RateOrderAction(feedbackUrl)

        fun actionFragmentAccountOrderDetailsToSummaryDetailsModal(
            modal: SummaryModal,
        ): NavDirections =
            SummaryDetailsModalAction(modal)

    }

    /**
     * Directions to the general report-problem screen, carrying the token and the list of report
     * types to offer.
     */
    private class ReportProblemAction(
        private val tokenValue: String,
        private val reportTypes: Array<String>,
    ) : NavDirections {
        /**
         * Read on each access from the generated resource id, so it always names the action from
         * order details to the report-problem destination in the navigation graph.
         */
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_reportProblemFragment

        /**
         * A fresh Bundle is built on every read, so changes a receiver makes to one bundle never
         * reach this object or later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tokenValue", this.tokenValue)
            result.putStringArray("reportTypes", this.reportTypes)
            return result
        }

        override fun equals(other: Any?): Boolean {
            // Identity shortcut; the field checks below run only for distinct instances.
            if (this === other) return true
            // Because of this class check, an instance of another action class never compares
            // equal to this one, even if it holds the same strings.
            if (other !is ReportProblemAction) return false

            if (tokenValue != other.tokenValue) return false
            if (reportTypes != other.reportTypes) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier chain. For example, with tokenValue "a" (hash 97) and
            // an array whose contentHashCode is 0, the result is 31 * 97 + 0 = 3007.
            var result = tokenValue.hashCode()
            // contentHashCode derives the value from the array's elements, so two separate arrays
            // with the same strings in the same order give the same hash.
            result = 31 * result + reportTypes.contentHashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToReportProblemFragment(tokenValue=$tokenValue, " +
                    "reportTypes=${reportTypes.contentToString()})"
    }

    /**
     * Directions to the billing dialog, carrying the order's invoices and its token.
     */
    private class BillingDialogAction(
        private val invoices: Array<Invoice>,
        private val orderToken: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_billingDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("invoices", this.invoices)
            result.putString("orderToken", this.orderToken)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillingDialogAction) return false

            if (invoices != other.invoices) return false
            if (orderToken != other.orderToken) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts the chain from the invoices' element-based hash, then mixes in orderToken
            // with the 31 multiplier.
            var result = invoices.contentHashCode()
            result = 31 * result + orderToken.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToBillingDialog(invoices=${invoices.contentToString()}, " +
                    "orderToken=$orderToken)"
    }

    /**
     * The only report-problem action that also carries a reason text and its code.
     */
    private class ReportProblemOtherAction(
        private val type: String,
        private val tokenValue: String,
        private val reason: String,
        private val reasonCode: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_reportProblemOtherFragment

        /**
         * Writes all four values as strings, under keys that match the constructor parameter
         * names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            result.putString("reason", this.reason)
            result.putString("reasonCode", this.reasonCode)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReportProblemOtherAction) return false

            if (type != other.type) return false
            if (tokenValue != other.tokenValue) return false
            if (reason != other.reason) return false
            if (reasonCode != other.reasonCode) return false

            return true
        }

        /**
         * Each step multiplies the running value by 31 before adding the next field's hash. With
         * four fields, type's hash is effectively multiplied by 31 cubed, so changing the order of
         * these lines changes every hash.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + tokenValue.hashCode()
            result = 31 * result + reason.hashCode()
            result = 31 * result + reasonCode.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToReportProblemOtherFragment(type=$type, " +
                    "tokenValue=$tokenValue, reason=$reason, reasonCode=$reasonCode)"
    }

    /**
     * Same shape as the delivery and returning actions below; only the action id and the class
     * identity differ.
     */
    private class ReportProblemIncompleteAction(
        private val type: String,
        private val tokenValue: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_reportProblemIncompleteFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // With two fields like the delivery and returning actions, an incomplete-report action
            // and a delivery-report action built from identical strings are still unequal, because
            // each class checks only for its own type.
            if (other !is ReportProblemIncompleteAction) return false

            if (type != other.type) return false
            if (tokenValue != other.tokenValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // Worked example: type "a" (97) and tokenValue "b" (98) give 31 * 97 + 98 = 3105.
            result = 31 * result + tokenValue.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToReportProblemIncompleteFragment(type=$type, " +
                    "tokenValue=$tokenValue)"
    }

    private class ReportProblemDeliveryAction(
        private val type: String,
        private val tokenValue: String,
    ) : NavDirections {
        /**
         * Points to the delivery-problem destination; the bundle layout matches the incomplete and
         * returning actions.
         */
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_reportProblemDeliveryFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReportProblemDeliveryAction) return false

            if (type != other.type) return false
            if (tokenValue != other.tokenValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + tokenValue.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToReportProblemDeliveryFragment(type=$type, " +
                    "tokenValue=$tokenValue)"
    }

    private class ReportProblemReturningAction(
        private val type: String,
        private val tokenValue: String,
    ) : NavDirections {
        /**
         * Points to the returning-problem destination, with the same "type" and "tokenValue" keys
         * as the two actions above.
         */
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_reportProblemReturningFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("tokenValue", this.tokenValue)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReportProblemReturningAction) return false

            if (type != other.type) return false
            if (tokenValue != other.tokenValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + tokenValue.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToReportProblemReturningFragment(type=$type, " +
                    "tokenValue=$tokenValue)"
    }

    /**
     * Directions to the order-cancel screen, keyed only by the order id.
     */
    private class OrderCancelAction(
        private val orderId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_orderCancelFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderCancelAction) return false

            if (orderId != other.orderId) return false

            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is just orderId's hash and needs no 31 multiplier.
            return orderId.hashCode()
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToOrderCancelFragment(orderId=$orderId)"
    }

    /**
     * Directions to a product page, identified only by its slug string.
     */
    private class ProductPageAction(
        private val slug: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_productPageFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", this.slug)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductPageAction) return false

            if (slug != other.slug) return false

            return true
        }

        override fun hashCode(): Int {
            return slug.hashCode()
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToProductPageFragment(slug=$slug)"
    }

    /**
     * The only action with nullable fields: authToken and orderNotice can both be null, while
     * orderId and paymentUrl cannot.
     */
    private class EmagPayAction(
        private val orderId: String,
        private val paymentUrl: String,
        private val authToken: String?,
        private val orderNotice: OrderNotice?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_emagPayFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("paymentUrl", this.paymentUrl)
            // putString accepts a null value, so a null authToken is stored as a present key with
            // a null value.
            result.putString("authToken", this.authToken)
            // The check runs at runtime on the declared OrderNotice class, not on the value, so
            // the same branch is taken every time. Parcelable is tried first. If OrderNotice is
            // neither Parcelable nor Serializable, the "orderNotice" key is simply not written and
            // no error is raised, unlike the modal action below.
            if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                // The nullable cast lets a null orderNotice pass through and be stored as null
                // instead of throwing.
                result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                result.putSerializable("orderNotice", this.orderNotice as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmagPayAction) return false

            if (orderId != other.orderId) return false
            if (paymentUrl != other.paymentUrl) return false
            if (authToken != other.authToken) return false
            if (orderNotice != other.orderNotice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + paymentUrl.hashCode()
            // A null field contributes 0 at its step. For example, a null authToken leaves only
            // the earlier value multiplied by 31.
            result = 31 * result + (authToken?.hashCode() ?: 0)
            result = 31 * result + (orderNotice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToEmagPayFragment(orderId=$orderId, " +
                    "paymentUrl=$paymentUrl, authToken=$authToken, orderNotice=$orderNotice)"
    }

    /**
     * Directions to the in-app browser, with an optional order token alongside the url and its
     * display name.
     */
    private class FragmentBrowserAction(
        private val url: String,
        private val orderToken: String?,
        private val urlName: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_fragmentBrowser

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            // A null orderToken, which is the factory's default, is stored as a present key with a
            // null value.
            result.putString("orderToken", this.orderToken)
            result.putString("urlName", this.urlName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FragmentBrowserAction) return false

            // Field order here does not matter for equality. All three fields must match, and a
            // null orderToken equals only another null.
            if (url != other.url) return false
            if (urlName != other.urlName) return false
            if (orderToken != other.orderToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // The hash mixes url, then urlName, then orderToken (null counts as 0). This order
            // differs from the constructor's but is fixed, so equal instances still hash equally.
            result = 31 * result + urlName.hashCode()
            result = 31 * result + (orderToken?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToFragmentBrowser(url=$url, urlName=$urlName, " +
                    "orderToken=$orderToken)"
    }

    /**
     * Directions to the rate-order screen, carrying only the feedback address.
     */
    private class RateOrderAction(
        private val feedbackUrl: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_rateOrderFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("feedbackUrl", this.feedbackUrl)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateOrderAction) return false

            if (feedbackUrl != other.feedbackUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return feedbackUrl.hashCode()
        }

        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToRateOrderFragment(feedbackUrl=$feedbackUrl)"
    }

    /**
     * Directions to the summary-details modal. It differs from the payment action in that its
     * single field is non-null and its bundle write is mandatory.
     */
    private class SummaryDetailsModalAction(
        private val modal: SummaryModal,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragmentAccountOrderDetails_to_summaryDetailsModal

        override val arguments: Bundle get() {
            val result = Bundle()
            // As in the payment action, the type check is made on the class at runtime, and
            // Parcelable takes precedence over Serializable. The non-null cast fits because modal
            // can never be null.
            if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                result.putParcelable("modal", this.modal as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                result.putSerializable("modal", this.modal as Serializable)
            } else {
                // Reading arguments throws here when SummaryModal is neither Parcelable nor
                // Serializable, so the failure appears at navigation time rather than when the
                // factory is called.
                throw UnsupportedOperationException(SummaryModal::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SummaryDetailsModalAction) return false

            // Equality relies on SummaryModal's own equals; without an override, it falls back to
            // identity.
            if (modal != other.modal) return false

            return true
        }

        override fun hashCode(): Int {
            return modal.hashCode()
        }

        /**
         * The text embeds SummaryModal's own toString, so how the modal appears here depends on
         * that class.
         */
        override fun toString(): String =
            "ActionFragmentAccountOrderDetailsToSummaryDetailsModal(modal=$modal)"
    }
}
