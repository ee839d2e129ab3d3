/*
 * Suspending call attaching a billing id to the order through the order repository.
 */
package ro.pelvibex.app.ui.checkout

class BillingUpdater(private val model: CheckoutViewModel, private val orderToken: String, private val billingId: Long) {
    suspend operator fun invoke() = model.orderRepository.setBillingOnOrder(orderToken, billingId)
}
