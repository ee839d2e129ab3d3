/*
 * Wraps an Order as one event that implements the Firebase, Salesforce, Facebook and AppsFlyer
 * event interfaces, so the same instance can be handed to each of those channels.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceEvent

data class PurchaseEvent(val order: Order) : IEvent,
    FirebaseEvent,
    SalesforceEvent,
    FacebookEvent,
    AppsFlyerEvent
