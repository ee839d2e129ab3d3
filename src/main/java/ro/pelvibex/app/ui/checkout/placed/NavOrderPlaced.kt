/*
 * Navigation targets for the order-placed screen; order details and the payment screen carry the
 * order id they need.
 */
package ro.pelvibex.app.ui.checkout.placed

sealed class NavOrderPlaced {
    object ToCart : NavOrderPlaced()
    class ToOrderDetails(val orderId: String) : NavOrderPlaced()
    object ToNewsletter : NavOrderPlaced()
    object ToNotificationDialog : NavOrderPlaced()
    class ToEmagPay(val orderId: String, val paymentUrl: String) : NavOrderPlaced()
}
