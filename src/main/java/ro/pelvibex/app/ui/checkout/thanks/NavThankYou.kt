/*
 * Lists the navigation events a thank-you screen can emit. Only order details and payment carry
 * data; the other events are singletons.
 */
package ro.pelvibex.app.ui.checkout.thanks

sealed class NavThankYou {

  object ToCart : NavThankYou()
  object ToRateApp : NavThankYou()
  class ToOrderDetails(val orderId: String) : NavThankYou()
  class ToEmagPay(val orderId: String, val paymentUrl: String, val authToken: String?) : NavThankYou()
  object ToNewsletter : NavThankYou()
  object ToNotificationPermissionsDialog : NavThankYou()

}
