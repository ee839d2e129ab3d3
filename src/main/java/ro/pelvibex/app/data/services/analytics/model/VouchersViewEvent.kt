/*
 * Analytics event that records a vouchers page action and its page type.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class VouchersViewEvent(
    val action: String,
    val pageType: String
) : IEvent, FirebaseEvent
