/*
 * Single-field immutable record carrying a new integer quantity, with no range check.
 */
package ro.pelvibex.app.data.models.remote

data class ChangeProductQuantityRequest(
    val quantity: Int
)
