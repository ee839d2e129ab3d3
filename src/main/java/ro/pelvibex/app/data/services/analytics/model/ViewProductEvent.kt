/*
 * Describes one viewed product as flat values, with its page type and optional list position.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * categories is an Array, so the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class ViewProductEvent(
    val sku: String,
    val name: String,
    val brand: String?,
    val stock: Int,
    val price: Double,
    val quantity: Int,
    val categories: Array<String>,
    val currencyCode: String,
    val index: Int? = null,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val pageType: PageType,
) : IEvent, FirebaseEvent, FacebookEvent, AppsFlyerEvent
