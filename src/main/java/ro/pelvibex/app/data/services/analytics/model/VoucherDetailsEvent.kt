/*
 * Analytics event that pairs a page type with a voucher code.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class VoucherDetailsEvent(
    val pageType: String, val code: String
) : IEvent, FirebaseEvent
