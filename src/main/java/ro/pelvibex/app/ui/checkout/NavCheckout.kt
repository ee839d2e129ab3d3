/*
 * Lists every place the checkout flow can navigate to, as a sealed class, so a `when` over it can
 * cover all cases. Targets that need no input are singleton objects. The others are classes that
 * carry the values their destination is opened with.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice

sealed class NavCheckout {
    object ToCartContent : NavCheckout()
    object ToCompleteAddress : NavCheckout()
    object ToChooseAddress : NavCheckout()
    object ToApplyFreshpoints : NavCheckout()
    /**
     * These are plain classes, not data classes, so two instances with equal fields are still
     * unequal.
     */
    class ToChooseBilling(val billingAddressId: Long) : NavCheckout()
    class ToChooseInterval(val scheduleId: Long, val isAvailable: Boolean) : NavCheckout()
    class ToChoosePayment(
        val paymentMethodCodes: Array<String>,
        val triedToPlace: Boolean
    ) : NavCheckout()

    class ToChat(
        val fullName: String,
        val email: String,
        val phone: String?,
        val problems: List<CheckoutProblem>
    ) : NavCheckout()

    class ToVoucherDetails(val code: String) : NavCheckout()
    object ToAddVoucher : NavCheckout()
    class ToThankYou(val orderToken: String, val orderNotice: OrderNotice?) : NavCheckout()
    object ToPhoneValidation : NavCheckout()
    class ToPayWithCard(
        val orderToken: String,
        val paymentUrl: String,
        val orderNotice: OrderNotice?
    ) : NavCheckout()

    class ToSummaryModal(val modal: SummaryModal) : NavCheckout()

    object ToAddTip : NavCheckout()
    object ToGenius3MTrial : NavCheckout()
}
