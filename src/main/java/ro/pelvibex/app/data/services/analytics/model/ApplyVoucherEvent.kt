/*
 * Analytics event recording an applied voucher code and its page type, marked for Firebase.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class ApplyVoucherEvent(
    val pageType: String,
    val code: String
) : IEvent, FirebaseEvent
