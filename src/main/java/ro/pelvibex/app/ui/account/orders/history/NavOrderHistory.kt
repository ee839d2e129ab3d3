/*
 * Navigation events for order history; ToGenius3M is the only one.
 */
package ro.pelvibex.app.ui.account.orders.history

sealed class NavOrderHistory {
    object ToGenius3M: NavOrderHistory()
}
