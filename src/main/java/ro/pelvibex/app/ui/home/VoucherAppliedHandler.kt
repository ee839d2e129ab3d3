/*
 * Runs once a voucher has been applied to an order, logging the event and navigating from home to
 * the cart.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.services.analytics.model.ApplyVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

internal class VoucherAppliedHandler(
	private val model: HomeViewModel,
	private val pageType: String,
	private val voucherCode: String
) : (Order) -> Unit {

	override fun invoke(order: Order) {
		with (model) {
			// An empty page type falls back to the home page's display name.
			analytics.logEvent(ApplyVoucherEvent(pageType.ifEmpty { PageType.HOME.displayName }, voucherCode))
			navigatorEvents.postValue(NavHomepage.ToCart)
		}
	}
}
