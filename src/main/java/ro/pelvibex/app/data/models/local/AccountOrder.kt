/*
 * Holds one customer order for local display: its token and number, checkout and delivery dates as
 * strings, total and currency, a mutable text state, and cancel, problem-report, feedback and
 * delivery-notice data.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.AnnouncementV2Dto

data class AccountOrder(
    val tokenValue: String,
    val number: String,
    val checkoutCompletedAt: String,
    val deliveryDate: String?,
    val total: Double,
    val currency: String,
    var stateMapping: TextState,
    val canBeCancelled: Boolean,
    val reportProblemTypes: List<String>,
    val feedbackUrl: String?,
    val deliveryNotice: AnnouncementV2Dto?,
)
