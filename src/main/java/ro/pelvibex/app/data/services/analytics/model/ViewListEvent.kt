/*
 * Describes Products shown as a list on a page.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Category and promotion fields default to null; items and pageType must always be given.
 */
data class ViewListEvent(
    val items: List<Product>,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val promotionCode: String? = null,
    val promotionName: String? = null,
    val pageType: PageType,
) : IEvent, FirebaseEvent, AppsFlyerEvent
