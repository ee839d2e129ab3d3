/*
 * Navigation targets from the delivery intervals screen; ToChooseAddress takes an optional address
 * id.
 */
package ro.pelvibex.app.ui.home.intervals

sealed class NavDeliveryIntervals {
    object ToAddNewAddress : NavDeliveryIntervals()
    class ToChooseAddress(val defaultAddressId: Long?) : NavDeliveryIntervals()
}
