/*
 * Pairs a sort list with filters for querying loyalty history.
 */
package ro.pelvibex.app.data.models.local.loyalty.history

import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Sort

data class LoyaltyHistoryExtras(
    val orderBy: List<Sort>?,
    val filters: Filters?
) {

    companion object {
        /**
         * Non-null defaults: an empty sort list and Filters.EMPTY.
         */
        val EMPTY = LoyaltyHistoryExtras(
            orderBy = emptyList(),
            filters = Filters.EMPTY
        )
    }
}
