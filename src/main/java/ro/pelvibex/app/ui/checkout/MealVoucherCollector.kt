/*
 * Decides for each upstream order whether the meal voucher new label should show, and emits that
 * flag. Feature flags come first, then the order's payment methods fetched by token, both through
 * the view model's repositories.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.sources.remote.config.Resource

internal class MealVoucherCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: CheckoutViewModel,
) : FlowCollector<Order?> {

    override suspend fun emit(value: Order?) {
        val showNewLabel = when {
            // No order means no label and no repository calls at all.
            value == null -> false
            else -> {
                val featureFlags = model.textMappingRepository.getFeatureFlags()
                when {
                    featureFlags == null -> false
                    // The meal voucher feature and its new-label flag must both be on.
                    !featureFlags.mealVouchers || !featureFlags.mealVouchersShowNewLabel -> false
                    // The label is shown only while no payment method has a configured meal voucher
                    else -> when (val orderMethods =
                        model.orderRepository.getPaymentMethodsByOrder(value.tokenValue)) {
                        is Resource.Success -> {
                            // A null payment list counts as empty, so the label shows; any result
                            // other than Success hides it.
                            orderMethods.data.orEmpty().none { it.mealVoucher?.configured == true }
                        }
                        else -> false
                    }
                }
            }
        }
        collector.emit(showNewLabel)
    }
}
