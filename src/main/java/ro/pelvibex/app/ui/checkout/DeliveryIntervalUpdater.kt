/*
 * Suspending call setting the order's delivery interval id through the view model's order
 * repository.
 */
package ro.pelvibex.app.ui.checkout

class DeliveryIntervalUpdater(private val model: CheckoutViewModel, private val orderToken: String, private val intervalId: Long) {
    suspend operator fun invoke() = model.orderRepository.setDeliveryIntervalOnOrder(orderToken, intervalId)
}
