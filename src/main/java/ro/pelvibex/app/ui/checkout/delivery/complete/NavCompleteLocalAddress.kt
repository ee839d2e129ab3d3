/*
 * Lists the two destinations that the complete-address view model can request.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete

sealed class NavCompleteLocalAddress {
    object ToAddNewAddress : NavCompleteLocalAddress()
    object ToBackScreen : NavCompleteLocalAddress()
}
