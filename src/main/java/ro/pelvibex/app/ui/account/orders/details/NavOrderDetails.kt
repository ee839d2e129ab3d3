/*
 * Closed set of navigation targets for the order details screen, each holding only what its
 * destination needs. Most carry a tokenValue string, while the product, feedback, chat and payment
 * targets carry their own identifiers. The cart target is a singleton object with no data.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.ChatTypeReason
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.remote.OrderNotice

sealed class NavOrderDetails {
    object ToCartPage : NavOrderDetails()

    class ToProductPage(val slug: String) : NavOrderDetails()

    class ToBrowser(val tokenValue: String, val invoices: Invoice) : NavOrderDetails()

    class ToCancelOrder(val tokenValue: String) : NavOrderDetails()

    /**
     * Carries a ready URL instead of a tokenValue.
     */
    class ToSendFeedback(val feedbackUrl: String) : NavOrderDetails()

    class ToReportProblem(val tokenValue: String, val reportTypes: Array<String>) : NavOrderDetails()

    class ToReportDeliveryProblem(val tokenValue: String) : NavOrderDetails()

    class ToReportIncompleteProblem(val tokenValue: String) : NavOrderDetails()

    class ToReportOtherProblem(val tokenValue: String) : NavOrderDetails()

    /**
     * chatTypeReason defaults to ChatTypeReason.Other, so callers pass it only for a specific
     * reason; phone may be null.
     */
    class ToChat(val fullName: String,
                 val email: String,
                 val phone: String?,
                 val orderNumber: String,
                 val chatTypeReason: ChatTypeReason = ChatTypeReason.Other) : NavOrderDetails()

    class ToReturningReportProblem(val tokenValue: String) : NavOrderDetails()

    class ToBillingDialog(val tokenValue: String, val invoices: Array<Invoice>) : NavOrderDetails()

    /**
     * authToken and orderNotice are nullable, so this target can be built from just the order id
     * and payment URL.
     */
    class ToEmagPay(val orderId: String,
                    val paymentUrl: String,
                    val authToken: String?,
                    val orderNotice: OrderNotice?) : NavOrderDetails()
}
