/*
 * Holds one wishlist change for a Product, with the new favorite flag and the page type where it
 * occurred.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class UpdateWishlistEventWithProduct(
    val product: Product,
    val isFavorite: Boolean,
    val pageType: PageType,
) : IEvent, FirebaseEvent, AppsFlyerEvent
