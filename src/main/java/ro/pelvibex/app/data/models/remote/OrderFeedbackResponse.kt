/*
 * Carries one account order that may be null, so callers must handle its absence.
 */
package ro.pelvibex.app.data.models.remote

data class OrderFeedbackResponse(
    val order: AccountOrderDto?
)
