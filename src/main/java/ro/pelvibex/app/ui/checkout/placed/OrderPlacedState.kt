/*
 * The three screen states; RetryPayment comes only from payment polling.
 */
package ro.pelvibex.app.ui.checkout.placed

sealed class OrderPlacedState {
  object CompletedOrder : OrderPlacedState()

  object PendingPayment : OrderPlacedState()

  object RetryPayment : OrderPlacedState()
}
