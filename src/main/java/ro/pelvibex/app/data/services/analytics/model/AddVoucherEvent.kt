package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Add voucher event.
 */
data class AddVoucherEvent(val pageType: String, val code: String): IEvent, FirebaseEvent
