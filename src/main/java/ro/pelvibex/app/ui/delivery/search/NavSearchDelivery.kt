/*
 * Sealed set of navigation targets that SearchDeliveryViewModel posts to its screen.
 */
package ro.pelvibex.app.ui.delivery.search

sealed class NavSearchDelivery {
    object ToDeliveryNumber : NavSearchDelivery()
    object ToBackScreen : NavSearchDelivery()
    object ToChooseDeliveryMap : NavSearchDelivery()
}
