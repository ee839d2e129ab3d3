/*
 * Lists the states an order can be in, as Gson reads them from JSON. Each state can be looked up
 * in a separate state-mapping object to get the value shown for it.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

enum class OrderDisplayState {

    /**
     * Gson matches the JSON string "cart" to CART. A string that no constant lists turns into
     * null, not an error.
     */
    @SerializedName("cart")
    CART,

    @SerializedName("new")
    NEW,

    @SerializedName("payment_pending")
    PAYMENT_PENDING,

    @SerializedName("payment_not_authorized")
    PAYMENT_UNAUTHORIZED,

    @SerializedName("payment_partially_authorized")
    PAYMENT_PARTIALLY_AUTHORIZED,

    @SerializedName("payment_authorized")
    PAYMENT_AUTHORIZED,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("delivering")
    DELIVERING,

    @SerializedName("shipped")
    SHIPPED,

    @SerializedName("cancelled")
    CANCELLED;

    /**
     * Returns the field of the mapping that belongs to this state. For example, NEW gives
     * mapping.newState. The when is exhaustive, so a new constant will not compile until it gets
     * its own branch here.
     */
    fun mapToDisplayMappingState(mapping: OrderStateMapping) = when (this) {
        CART -> mapping.cart
        NEW -> mapping.newState
        PAYMENT_PENDING -> mapping.paymentPending
        PAYMENT_UNAUTHORIZED -> mapping.paymentUnauthorized
        PAYMENT_PARTIALLY_AUTHORIZED -> mapping.paymentPartiallyAuthorized
        PAYMENT_AUTHORIZED -> mapping.paymentAuthorized
        PROCESSING -> mapping.processing
        DELIVERING -> mapping.delivering
        SHIPPED -> mapping.shipped
        CANCELLED -> mapping.cancelled
    }
}
