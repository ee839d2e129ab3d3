package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Add payment info event.
 */
data class AddPaymentInfoEvent(
  val currencyCode: String,
  val value: Double,
  val items: List<OrderItem>,
  val paymentType: String
): IEvent, FirebaseEvent
