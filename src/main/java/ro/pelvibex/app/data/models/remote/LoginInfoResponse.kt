/*
 * Holds a server value, a client id and a scope as three required strings.
 */
package ro.pelvibex.app.data.models.remote

data class LoginInfoResponse(
    val server: String,
    val client_id: String,
    val scope: String
)
