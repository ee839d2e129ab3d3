/*
 * Wraps one PromotionItemUI together with the page type on which the promotion was viewed.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

data class ViewPromotionEvent(
    val data: PromotionItemUI,
    val pageType: PageType,
) : IEvent, FirebaseEvent
