/*
 * Analytics event that bundles a product page response with a favorite flag and a page type, and
 * is typed as both IEvent and FirebaseEvent.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.remote.ProductPageResponse
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class UpdateWishlistEventWithProductPageResponse(
    val productPage: ProductPageResponse,
    val isFavorite: Boolean,
    val pageType: PageType,
): IEvent, FirebaseEvent
