/*
 * A predicate that is true only for the RateOrder variant of the rating state.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.ui.rate.order.RateOrderState

internal object RateOrderMatcher {

    fun isRateOrder(state: RateOrderState) = state is RateOrderState.RateOrder
}
