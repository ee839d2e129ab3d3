/*
 * Wraps a single list of order responses in the field items.
 */
package ro.pelvibex.app.data.models.remote

data class AccountOrderResponse (val items: List<OrderResponse>)
