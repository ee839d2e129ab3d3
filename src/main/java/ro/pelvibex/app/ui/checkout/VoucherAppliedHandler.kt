package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.services.analytics.model.ApplyVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

class VoucherAppliedHandler(private val model: CheckoutViewModel, private val code: String) {
    /**
     * Voucher state and the analytics event both use the code given at construction; success is
     * signalled last.
     */
    fun onVoucherApplied(order: Order) {
        // Update pe stare applied pentru cardul vizat
        model.updateVouchersState(code)

        // Analytics event
        model.analyticsService.logEvent(ApplyVoucherEvent(PageType.VOUCHERS_DETAILS.displayName, code))

        // Semnalează UI-ul pentru succes
        model.voucherSuccessEvent.postValue(true)
    }
}
