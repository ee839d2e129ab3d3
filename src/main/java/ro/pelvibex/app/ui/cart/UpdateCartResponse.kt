/*
 * Reports whether a cart update removed the product or only changed it.
 */
package ro.pelvibex.app.ui.cart

sealed class UpdateCartResponse {
    object ProductRemoved : UpdateCartResponse()
    object ProductUpdated : UpdateCartResponse()
}
