/*
 * Voucher-promotion selection event pairing the page type with a URL, both required.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SelectVouchersPromotionEvent(
    val pageType: PageType,
    val url: String
) : IEvent, FirebaseEvent
