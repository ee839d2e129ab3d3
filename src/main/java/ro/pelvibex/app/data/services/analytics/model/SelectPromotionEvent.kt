/*
 * Immutable promotion-selection event with a code, a name, an optional nullable index and a page
 * type.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SelectPromotionEvent(
    val promotionCode: String,
    val promotionName: String,
    val index: Int?,
    val pageType: PageType,
) : IEvent, FirebaseEvent
