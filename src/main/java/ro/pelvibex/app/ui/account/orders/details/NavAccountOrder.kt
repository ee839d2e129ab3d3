/*
 * Closed set of navigation targets, each carrying only the data its destination needs; most carry
 * a tokenValue string, and the cart target is a singleton object with no data.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.Invoice

sealed class NavAccountOrder {
    object ToCartPage : NavAccountOrder()

    class ToProductPage(val slug: String) : NavAccountOrder()

    class ToBrowser(val tokenValue: String, val invoices: Invoice) : NavAccountOrder()

    class ToCancelOrder(val tokenValue: String) : NavAccountOrder()

    /**
     * reportTypes is passed as a plain array of labels.
     */
    class ToReportProblem(val tokenValue: String, val reportTypes: Array<String>) : NavAccountOrder()

    class ToReportDeliveryProblem(val tokenValue: String) : NavAccountOrder()

    class ToReportIncompleteProblem(val tokenValue: String) : NavAccountOrder()

    class ToReportOtherProblem(val tokenValue: String) : NavAccountOrder()

    class ToReturningReportProblem(val tokenValue: String) : NavAccountOrder()

    /**
     * Unlike ToBrowser, which takes a single Invoice, this carries the whole array of invoices.
     */
    class ToBillingDialog(val tokenValue: String, val invoices: Array<Invoice>) : NavAccountOrder()
}
