/*
 * Carries one account order from the remote layer, pairing identifiers and a total with a local
 * display state; deliveryDate, feedbackUrl and deliveryNotice may be null.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.OrderDisplayState

data class AccountOrderDto(
    val tokenValue: String,
    val number: String,
    val checkoutCompletedAt: String,
    val deliveryDate: String?,
    val total: Double,
    val currency: String,
    val state: OrderDisplayState,
    val canBeCancelled: Boolean,
    val reportProblemTypes: List<String>,
    val feedbackUrl: String?,
    val deliveryNotice: AnnouncementV2Dto?,
)
