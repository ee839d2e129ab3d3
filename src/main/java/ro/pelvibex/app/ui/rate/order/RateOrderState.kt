/*
 * Four singleton states of the order-rating flow, each one object instance.
 */
package ro.pelvibex.app.ui.rate.order

sealed class RateOrderState {
    object NoRateOrder : RateOrderState()
    object RateOrder : RateOrderState()
    object SendFeedback : RateOrderState()
    object ThanksState : RateOrderState()
}
