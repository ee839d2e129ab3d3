/*
 * Suspending call that sends the order's age-confirmation flag to the order repository.
 */
package ro.pelvibex.app.ui.checkout

class AgeConfirmationUpdater(private val model: CheckoutViewModel, private val orderToken: String, private val confirmed: Boolean) {
    suspend operator fun invoke() = model.orderRepository.setAgeConfirmation(orderToken, confirmed)
}
