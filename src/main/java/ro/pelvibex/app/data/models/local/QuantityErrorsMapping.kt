/*
 * Holds one message string for each of three cart-quantity error cases.
 */
package ro.pelvibex.app.data.models.local

data class QuantityErrorsMapping(
    val CART_ADD_NOT_IN_STOCK: String,
    val CART_ADD_MAX_AVAILABLE_QUANTITY: String,
    val CART_ADD_MAX_ALLOWED_QUANTITY: String,
)
