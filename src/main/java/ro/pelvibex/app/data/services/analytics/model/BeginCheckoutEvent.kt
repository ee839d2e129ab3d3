/*
 * Checkout-start analytics event carrying a currency code, total value and order items. It is
 * marked for Firebase, Facebook and AppsFlyer.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class BeginCheckoutEvent(
    val currencyCode: String,
    val value: Double,
    val items: List<OrderItem>
) : IEvent, FirebaseEvent, FacebookEvent, AppsFlyerEvent
