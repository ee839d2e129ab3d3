/*
 * Carries a required type string, plus a message, order items and a second type that may each be
 * null.
 */
package ro.pelvibex.app.data.models.remote

data class ReportProblemRequest(
    val type: String,
    val message: String?,
    val orderItems: List<OrderItemsRequest>?,
    val secondType: String?,
)
