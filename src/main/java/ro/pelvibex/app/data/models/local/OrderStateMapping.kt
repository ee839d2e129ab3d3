/*
 * Holds the display text for each order state, read from a JSON object whose snake_case keys name
 * the states, one TextState per key.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

data class OrderStateMapping(
        @SerializedName("cart")
        val cart: TextState,
        @SerializedName("new")
        val newState: TextState,
        @SerializedName("payment_not_authorized")
        val paymentUnauthorized: TextState,
        @SerializedName("payment_partially_authorized")
        val paymentPartiallyAuthorized: TextState,
        @SerializedName("payment_authorized")
        val paymentAuthorized: TextState,
        @SerializedName("payment_pending")
        val paymentPending: TextState,
        @SerializedName("processing")
        val processing: TextState,
        @SerializedName("delivering")
        val delivering: TextState,
        @SerializedName("shipped")
        val shipped: TextState,
        @SerializedName("cancelled")
        val cancelled: TextState
)
