/*
 * Converts each order's items total discount from HTML to plain text; a null order or a null
 * discount emits null.
 */
package ro.pelvibex.app.ui.cart

import android.text.Html
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class CartDiscountFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) = collector.emit(value?.itemsTotalDiscount?.let { Html.fromHtml(it, 63).toString() })
}
