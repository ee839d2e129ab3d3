/*
 * Event for removing an item from the cart. It carries the whole OrderItem and the page type, and
 * of the event interfaces here it implements only FirebaseEvent.
 */
package ro.pelvibex.app.data.services.analytics.model.cart

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

data class RemoveFromCartEvent(
    val orderItem: OrderItem,
    val pageType: PageType
) : IEvent, FirebaseEvent
