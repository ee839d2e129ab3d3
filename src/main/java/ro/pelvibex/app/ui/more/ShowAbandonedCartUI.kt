/*
 * Holds whether the abandoned cart option is visible and subscribed.
 */
package ro.pelvibex.app.ui.more

data class ShowAbandonedCartUI(val isVisible: Boolean, val isSubscribed: Boolean)
