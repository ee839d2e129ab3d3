/*
 * Suspending call that sets the order's payment id and method name through the order repository.
 */
package ro.pelvibex.app.ui.checkout

class PaymentMethodUpdater(private val model: CheckoutViewModel, private val orderToken: String, private val paymentId: Long, private val paymentMethod: String) {
    suspend operator fun invoke() = model.orderRepository.setPaymentMethod(orderToken, paymentId, paymentMethod)
}
