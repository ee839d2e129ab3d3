/*
 * Holds the notes string for completing an order; callers may omit it.
 */
package ro.pelvibex.app.data.models.remote

data class CompleteOrderRequest(
    val notes: String = ""
)
