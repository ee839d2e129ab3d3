/*
 * Builds the navigation actions that leave the add-to-order checkout screen, each pairing a
 * destination action id with the arguments that destination expects. Callers use the companion
 * factory functions, which return NavDirections objects backed by private classes, and a
 * navigation controller later reads actionId and arguments from them. Each class keeps its
 * arguments in read-only fields and packs them into a new Bundle every time arguments is read. The
 * string keys used there must match the names the receiving destination reads back. equals,
 * hashCode and toString are built from those same stored fields.
 */
package ro.pelvibex.app.ui.add2order.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * The private constructor leaves the companion functions as the only way in, and the action
 * classes are private, so callers see only NavDirections.
 */
class AddToOrderCheckoutFragmentDirections private constructor() {
    companion object {
        /**
         * Delegates to the cart navigation graph's own directions, so the action id and arguments
         * come from there rather than from this class.
         */
        fun actionCheckoutToAddTipDialog(): NavDirections = NavigationCartDirections.actionCheckoutToAddTipDialog()

        fun actionAddToOrderCheckoutToSummaryModal(modal: SummaryModal): NavDirections =
                ActionAddToOrderCheckoutToSummaryModal(modal)

        /**
         * triedToPlace defaults to false, so callers that only need the list of codes can omit it.
         */
        fun actionAddToOrderCheckoutToChoosePaymentFragment(paymentMethodCodes: Array<String>,
                triedToPlace: Boolean = false): NavDirections =
                ActionAddToOrderCheckoutToChoosePaymentFragment(paymentMethodCodes, triedToPlace)

        /**
         * Needs no arguments, so the library's ActionOnlyNavDirections supplies an empty argument
         * set instead of a dedicated class.
         */
        fun actionAddToOrderCheckoutToApplyFreshPointsDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_addToOrderCheckout_to_applyFreshPointsDialog)

        /**
         * authToken and orderNotice are optional, and when left null they are still written under
         * their keys as null values.
         */
        fun actionAddToOrderCheckoutToEmagPayFragment(
            orderId: String,
            paymentUrl: String,
            authToken: String? = null,
            orderNotice: OrderNotice? = null
        ): NavDirections = ActionAddToOrderCheckoutToEmagPayFragment(orderId, paymentUrl, authToken, orderNotice)

        fun actionAddToOrderCheckoutToGeniusFastCheckoutFragment(url: String): NavDirections =
                ActionAddToOrderCheckoutToGeniusFastCheckoutFragment(url)

        /**
         * errorMessage defaults to null, which still produces an "errorMessage" entry, holding
         * null, in the Bundle.
         */
        fun actionAddToOrderCheckoutToCheckoutFragment(errorMessage: String? = null): NavDirections =
                ActionAddToOrderCheckoutToCheckoutFragment(errorMessage)

        fun actionAddToOrderCheckoutToOrderPlacedFragment(
            orderId: String,
            isCompleted: Boolean,
            checkForNewsletter: Boolean = false,
            orderNotice: OrderNotice? = null
        ): NavDirections =
                ActionAddToOrderCheckoutToOrderPlacedFragment(orderId,
                        isCompleted, checkForNewsletter, orderNotice)

        fun actionAddToOrderCheckoutToCartContentFragment(orderToken: String,
                initialOrderProducts: Array<ProductSummary>? = null): NavDirections =
                ActionAddToOrderCheckoutToCartContentFragment(orderToken, initialOrderProducts)
    }

    /**
     * Wraps a single SummaryModal and turns it into the "modal" argument.
     */
    private class ActionAddToOrderCheckoutToSummaryModal(
        private val modal: SummaryModal
    ) : NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_summaryModal

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the SummaryModal class, not the instance, so the same
                // branch is taken on every read. Parcelable is tried before Serializable, so a
                // type implementing both is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                    result.putParcelable("modal", this.modal as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                    result.putSerializable("modal", this.modal as Serializable?)
                } else {
                    // Unlike the OrderNotice builders below, an unsupported type here fails when
                    // arguments is read instead of being left out.
                    throw UnsupportedOperationException(SummaryModal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToSummaryModal) return false
            if (modal != other.modal) return false
            return true
        }

        override fun hashCode(): Int {
            // A single field, so its hash is used as is, with no 31-multiplier combining.
            return modal.hashCode()
        }

        override fun toString(): String {
            return "ActionAddToOrderCheckoutToSummaryModal(modal=$modal)"
        }
    }

    /**
     * Holds the array of payment method codes plus the triedToPlace flag for the payment chooser.
     */
    private class ActionAddToOrderCheckoutToChoosePaymentFragment(
        private val paymentMethodCodes: Array<String>,
        private val triedToPlace: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_choosePaymentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle gets the same array reference that the constructor received, and no
                // copy is made here.
                result.putStringArray("paymentMethodCodes", this.paymentMethodCodes)
                result.putBoolean("triedToPlace", this.triedToPlace)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToChoosePaymentFragment) return false
            // contentEquals compares the elements, so two separate arrays holding the same codes
            // in the same order count as equal.
            if (!paymentMethodCodes.contentEquals(other.paymentMethodCodes)) return false
            if (triedToPlace != other.triedToPlace) return false
            return true
        }

        /**
         * Example: an empty array has content hash 1, and false hashes to 1237, so the result is
         * 31 * 1 + 1237 = 1268. Larger values wrap around on Int overflow.
         */
        override fun hashCode(): Int {
            var result = paymentMethodCodes.contentHashCode()
            result = 31 * result + triedToPlace.hashCode()
            return result
        }

        /**
         * contentToString prints the elements, such as [a, b], instead of the array's identity
         * string.
         */
        override fun toString(): String {
            return "ActionAddToOrderCheckoutToChoosePaymentFragment(paymentMethodCodes=" +
                    "${paymentMethodCodes.contentToString()}, triedToPlace=$triedToPlace)"
        }
    }

    /**
     * Carries the order id, the payment URL and the optional token and notice to the payment
     * screen.
     */
    private class ActionAddToOrderCheckoutToEmagPayFragment(private val orderId: String, private val paymentUrl: String,
            private val authToken: String?, private val orderNotice: OrderNotice?) : NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_emagPayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("paymentUrl", this.paymentUrl)
                // putString accepts null, so a missing token still leaves an "authToken" key
                // holding null.
                result.putString("authToken", this.authToken)
                // If OrderNotice is neither Parcelable nor Serializable, no branch matches and the
                // "orderNotice" key is not written at all.
                if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                    result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                    result.putSerializable("orderNotice", this.orderNotice as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToEmagPayFragment) return false
            if (orderId != other.orderId) return false
            if (paymentUrl != other.paymentUrl) return false
            if (authToken != other.authToken) return false
            if (orderNotice != other.orderNotice) return false
            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + paymentUrl.hashCode()
            // Null optional fields contribute 0, so a null token and null notice leave only the
            // two string hashes in the result.
            result = 31 * result + (authToken?.hashCode() ?: 0)
            result = 31 * result + (orderNotice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAddToOrderCheckoutToEmagPayFragment(orderId=$orderId, " +
                    "paymentUrl=$paymentUrl, authToken=$authToken, orderNotice=$orderNotice)"
        }
    }

    /**
     * Carries only the URL for the fast checkout destination.
     */
    private class ActionAddToOrderCheckoutToGeniusFastCheckoutFragment(private val url: String) :
            NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_geniusFastCheckoutFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToGeniusFastCheckoutFragment) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "ActionAddToOrderCheckoutToGeniusFastCheckoutFragment(url=$url)"
        }
    }

    /**
     * Returns to the regular checkout screen, optionally with an error message to show.
     */
    private class ActionAddToOrderCheckoutToCheckoutFragment(private val errorMessage: String?) :
            NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_checkoutFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorMessage", this.errorMessage)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToCheckoutFragment) return false
            if (errorMessage != other.errorMessage) return false
            return true
        }

        override fun hashCode(): Int {
            // A null message hashes to 0, the same value that a missing optional field adds in the
            // multi-field classes.
            return errorMessage?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionAddToOrderCheckoutToCheckoutFragment(errorMessage=$errorMessage)"
        }
    }

    /**
     * Carries the order id, the completion and newsletter flags, and an optional notice to the
     * order-placed screen.
     */
    private class ActionAddToOrderCheckoutToOrderPlacedFragment(
        private val orderId: String,
        private val isCompleted: Boolean,
        private val checkForNewsletter: Boolean,
        private val orderNotice: OrderNotice?
    ) : NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_orderPlacedFragment

        /**
         * The two Booleans are always written, so the destination receives false explicitly rather
         * than a missing key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putBoolean("isCompleted", this.isCompleted)
                result.putBoolean("checkForNewsletter", this.checkForNewsletter)
                // Same class-level choice as in the payment action: Parcelable first, then
                // Serializable, otherwise the key is skipped.
                if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                    result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
                    result.putSerializable("orderNotice", this.orderNotice as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToOrderPlacedFragment) return false
            if (orderId != other.orderId) return false
            if (isCompleted != other.isCompleted) return false
            if (checkForNewsletter != other.checkForNewsletter) return false
            if (orderNotice != other.orderNotice) return false
            return true
        }

        /**
         * The fields are combined in declaration order with the 31 multiplier, so reordering these
         * lines changes every hash value.
         */
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + isCompleted.hashCode()
            result = 31 * result + checkForNewsletter.hashCode()
            result = 31 * result + (orderNotice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAddToOrderCheckoutToOrderPlacedFragment(orderId=$orderId, " +
                    "isCompleted=$isCompleted, checkForNewsletter=$checkForNewsletter, " +
                    "orderNotice=$orderNotice)"
        }
    }

    /**
     * Carries the order token and an optional array of product summaries for the cart content
     * screen.
     */
    private class ActionAddToOrderCheckoutToCartContentFragment(
        private val orderToken: String,
        private val initialOrderProducts: Array<ProductSummary>?
    ) : NavDirections {
        override val actionId: Int = R.id.action_addToOrderCheckout_to_cartContentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putParcelableArray only compiles if ProductSummary is Parcelable. A null array
                // is stored as a null value under the key.
                result.putParcelableArray("initialOrderProducts", this.initialOrderProducts)
                result.putString("orderToken", this.orderToken)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddToOrderCheckoutToCartContentFragment) return false
            if (orderToken != other.orderToken) return false
            if (initialOrderProducts != other.initialOrderProducts) return false
            return true
        }

        /**
         * contentHashCode hashes the array elements, and a null array adds 0.
         */
        override fun hashCode(): Int {
            var result = orderToken.hashCode()
            result = 31 * result + (initialOrderProducts?.contentHashCode() ?: 0)
            return result
        }

        /**
         * The safe call prints null when no product array was passed, otherwise the elements in
         * order.
         */
        override fun toString(): String {
            return "ActionAddToOrderCheckoutToCartContentFragment(orderToken=$orderToken, " +
                    "initialOrderProducts=${initialOrderProducts?.contentToString()})"
        }
    }
}
