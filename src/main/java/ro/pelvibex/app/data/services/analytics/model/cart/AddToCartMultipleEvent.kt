/*
 * Event for adding several products to the cart in one step, carrying the product list and page
 * type. Unlike AddToCartEvent, it is not typed as an AppsFlyerEvent.
 */
package ro.pelvibex.app.data.services.analytics.model.cart

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

data class AddToCartMultipleEvent(
    val products: List<Product>,
    val pageType: PageType
) : IEvent,
    FirebaseEvent,
    FacebookEvent
