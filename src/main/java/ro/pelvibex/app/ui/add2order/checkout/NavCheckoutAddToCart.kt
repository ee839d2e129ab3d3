/*
 * Sealed set of destinations the checkout can move to, so a `when` over it can cover every case;
 * singleton objects stand for targets with no arguments, and plain classes carry the values each
 * target needs, compared by identity rather than by value.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice

sealed class NavCheckoutAddToCart {

    /**
     * The list is shared by reference, so later changes to it by the sender stay visible to the
     * receiver.
     */
    class ToCartContent(val products: MutableList<ProductSummary>) : NavCheckoutAddToCart()

    object Dismiss : NavCheckoutAddToCart()

    object ToPhoneValidation : NavCheckoutAddToCart()

    object ToAddTip : NavCheckoutAddToCart()

    object ToApplyDiscount : NavCheckoutAddToCart()

    object ToGenius3MTrial : NavCheckoutAddToCart()

    class ToGeniusFastCheckout(val url: String) : NavCheckoutAddToCart()

    class ToPayWithCard(
        val tokenValue: String,
        val paymentRedirectURL: String,
        val orderNotice: OrderNotice?
    ) : NavCheckoutAddToCart()

    /**
     * The notice is nullable, so the destination must cope with its absence.
     */
    class ToThankYou(val tokenValue: String, val orderNotice: OrderNotice?) : NavCheckoutAddToCart()

    class ToSummaryModal(val modal: SummaryModal) : NavCheckoutAddToCart()

    /**
     * Among the contact fields only the phone may be null; problems passes along the checkout
     * problems found.
     */
    class ToChat(
        val fullName: String, val email: String, val phone: String?, val problems: List<CheckoutProblem>
    ) : NavCheckoutAddToCart()

    class ToFullCheckout(val errorMessage: String) : NavCheckoutAddToCart()

    class ToChoosePayment(val paymentMethodCodes: Array<String>, val triedToPlace: Boolean) : NavCheckoutAddToCart()
}
