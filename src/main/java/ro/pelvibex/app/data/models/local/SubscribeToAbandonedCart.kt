/*
 * Wraps one flag stating whether the abandoned-cart subscription is on.
 */
package ro.pelvibex.app.data.models.local

data class SubscribeToAbandonedCart(
    val subscribedToAbandonedCart: Boolean
)
