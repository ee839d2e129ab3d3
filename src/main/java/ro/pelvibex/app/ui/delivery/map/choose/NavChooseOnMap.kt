/*
 * One-shot navigation targets posted by the choose-on-map view model.
 */
package ro.pelvibex.app.ui.delivery.map.choose

sealed class NavChooseOnMap {
    object ToAdditionalInfo: NavChooseOnMap()
    object ToBackScreen: NavChooseOnMap()
    object ToNoDelivery: NavChooseOnMap()
}
