/*
 * Bundles a list of LoyaltyHistoryItemDto with page, limit, pages, count and total integers, plus
 * a Sort list and Filters.
 */
package ro.pelvibex.app.data.models.remote.loyalty.history

import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Sort

data class LoyaltyHistoryDto(
	val page: Int,
	val limit: Int,
	val pages: Int,
	val count: Int,
	val total: Int,
	val items: List<LoyaltyHistoryItemDto>,
	val orderBy: List<Sort>,
	val filters: Filters
)
