/*
 * Order-cancellation analytics event holding the reason, marked for both Firebase and AppsFlyer.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class CancelOrderEvent(
    val reason: String
) : IEvent, FirebaseEvent, AppsFlyerEvent
