package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Add shipping info event.
 */
data class AddShippingInfoEvent(
  val currencyCode: String,
  val value: Double,
  val items: List<OrderItem>
): IEvent, FirebaseEvent
