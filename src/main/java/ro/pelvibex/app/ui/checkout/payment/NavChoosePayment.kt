/*
 * Lists the navigation events the payment chooser can emit: going back to the previous screen with
 * a payment URI and id, or opening the voucher connect flow with a URL and a meal voucher code.
 */
package ro.pelvibex.app.ui.checkout.payment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class NavChoosePayment {
    @StabilityInferred(parameters = 1)
    class ToPreviousScreen(val paymentUri: String, val paymentId: Long) : NavChoosePayment()

    @StabilityInferred(parameters = 1)
    class ToAddEdenred(val connectUrl: String, val mealVoucherCode: String) : NavChoosePayment()
}
