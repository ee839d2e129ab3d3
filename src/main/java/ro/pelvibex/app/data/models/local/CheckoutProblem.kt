/*
 * A checkout problem given as a display name and a key.
 */
package ro.pelvibex.app.data.models.local

data class CheckoutProblem(val name: String, val key: String)
