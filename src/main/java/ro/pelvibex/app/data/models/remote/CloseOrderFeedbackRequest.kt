/*
 * Carries feedbackReminderClosedAt as a plain String, so nothing here checks its format.
 */
package ro.pelvibex.app.data.models.remote

data class CloseOrderFeedbackRequest(
    val feedbackReminderClosedAt: String
)
