/*
 * Wraps a downstream collector and rewrites each emitted page of home sections before passing it
 * on. In voucher carousels, a voucher whose code equals the search term is flagged as added.
 * Product carousels are logged as viewed lists and passed through unchanged.
 */
package ro.pelvibex.app.ui.home

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ContentSection

class ResponseMapCollector(
	private val collector: FlowCollector<PagingData<ContentSection>>,
	private val model: HomeViewModel,
	private val searchTerm: String
) : FlowCollector<PagingData<ContentSection>> {

	override suspend fun emit(value: PagingData<ContentSection>) {
		collector.emit(value.map {
			it.run {
				when (this) {
					is ContentSection.VouchersCarousel -> copy(
						vouchers = vouchers.map { voucher ->
							when (voucher.code) {
								searchTerm -> voucher.copy(isAdded = true)
								else -> voucher.copy(isAdded = false)
							}
						}.sortedByDescending {
							it.isAdded
						}
					)
					is ContentSection.ProductsCarousel -> apply {
						model.logViewList(products, title)
					}
					else -> this
				}
			}
		})
	}
}
