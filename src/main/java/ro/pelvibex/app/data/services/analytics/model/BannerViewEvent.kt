/*
 * Banner impression analytics event; unlike the click events, every field must be supplied by the
 * caller.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class BannerViewEvent(
    val bannerName: String,
    val pageType: String,
    val type: String,
    val index: Int
) : IEvent, FirebaseEvent
