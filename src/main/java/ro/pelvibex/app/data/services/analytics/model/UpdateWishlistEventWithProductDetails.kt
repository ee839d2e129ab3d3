/*
 * Holds a wishlist change made from a ProductDetails page, with the new favorite flag and page
 * type.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class UpdateWishlistEventWithProductDetails(
    val productPage: ProductDetails,
    val isFavorite: Boolean,
    val pageType: PageType,
) : IEvent, FirebaseEvent
