/*
 * Holds the token pair, a signup flag and a customer id from one response.
 */
package ro.pelvibex.app.data.models.remote

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    val token: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    val isSignup: Boolean,
    val customerId: Int
)
