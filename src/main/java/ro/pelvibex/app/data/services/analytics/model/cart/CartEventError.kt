/*
 * Event reporting a cart failure on a page. Message defaults to null, but because it comes first,
 * leaving it out requires pageType to be passed by name.
 */
package ro.pelvibex.app.data.services.analytics.model.cart

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

data class CartEventError(
    val message: String? = null,
    val pageType: PageType,
) :
    IEvent,
    FirebaseEvent
