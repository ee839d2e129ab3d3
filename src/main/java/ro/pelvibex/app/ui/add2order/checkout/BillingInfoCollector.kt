/*
 * Turns each order details value into a pair of company name and VAT identifier for billing.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

class BillingInfoCollector(
        private val collector: FlowCollector<Pair<String?, String?>?>
): FlowCollector<OrderDetails?>{
    override suspend fun emit(value: OrderDetails?) {
        collector.emit(
                value?.billingAddress?.let {
                    // A billing address without a company name gives null; the VAT text joins
                    // country code and number, so RO and 123 give RO123.
                    if(it.companyName != null)
                        it.companyName to "${it.vatCountryCode}${it.vatNumber}"
                    else null
                }
        )
    }
}
