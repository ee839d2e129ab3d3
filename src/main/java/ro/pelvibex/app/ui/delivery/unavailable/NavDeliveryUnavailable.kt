/*
 * The two navigation events the view model posts to the fragment.
 */
package ro.pelvibex.app.ui.delivery.unavailable

sealed class NavDeliveryUnavailable {
    object ToBackScreen : NavDeliveryUnavailable()
    object ToStartScreen : NavDeliveryUnavailable()
}
