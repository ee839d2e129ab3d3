/*
 * Closed set of navigation targets, each a stateless singleton object.
 */
package ro.pelvibex.app.ui.delivery.additional.address

sealed class NavDeliveryInfo {

  object ToBackScreen : NavDeliveryInfo()
  object ToStartScreen : NavDeliveryInfo()
  object ToPinOutOfArea : NavDeliveryInfo()

}
