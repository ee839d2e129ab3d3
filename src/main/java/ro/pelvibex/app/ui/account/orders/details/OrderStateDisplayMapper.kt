/*
 * Maps an order's state to its display state through the given mapping; a null order or a null
 * state yields null.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderStateMapping

internal class OrderStateDisplayMapper {

    fun map(details: OrderDetails?, stateMapping: OrderStateMapping) =
        details?.state?.mapToDisplayMappingState(stateMapping)
}
