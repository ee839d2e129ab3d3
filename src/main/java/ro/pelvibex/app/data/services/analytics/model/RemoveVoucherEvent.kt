/*
 * Carries a voucher code and the page type as a Firebase event.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class RemoveVoucherEvent(val pageType: PageType, val code: String) : IEvent,
    FirebaseEvent
