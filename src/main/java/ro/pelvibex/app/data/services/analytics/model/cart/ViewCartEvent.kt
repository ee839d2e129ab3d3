/*
 * Describes a cart-view analytics event carrying a currency code, a numeric value, the order items
 * and the page it occurred on.
 */
package ro.pelvibex.app.data.services.analytics.model.cart

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceEvent

/**
 * As a data class, its equality and copy cover all four fields.
 */
data class ViewCartEvent(
    val currencyCode: String,
    val value: Double,
    val items: List<OrderItem>,
    val pageType: PageType
) : IEvent, FirebaseEvent, SalesforceEvent
