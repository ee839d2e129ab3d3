/*
 * Navigation targets that DeliveryNumberViewModel posts through its navigator.
 */
package ro.pelvibex.app.ui.delivery.number

sealed class NavDeliveryNumber {
    object ToBackScreen : NavDeliveryNumber()
    object ToDeliveryMap : NavDeliveryNumber()
    object ToStartScreen : NavDeliveryNumber()
    object ToNoDelivery : NavDeliveryNumber()
}
