/*
 * Suspending call updating the order's tips courier through the tip repository; courierId may be
 * null.
 */
package ro.pelvibex.app.ui.checkout

class TipsCourierUpdater(private val model: CheckoutViewModel, private val orderToken: String, private val courierId: Int?) {
    suspend operator fun invoke() = model.tipRepository.updateTipsCourier(orderToken, courierId)
}
