package ro.pelvibex.app.ui.add2order.checkout

/**
 * Action that updates courier tips in tip repository
 */
internal class UpdateTipsCourierAction(
    private val model: AddToOrderCheckoutViewModel, private val orderId: String, private val tip: Int?
) {

    /**
     * A null tip is sent as 0, so the repository never receives null.
     */
    suspend operator fun invoke() = model.tipRepository.updateTipsCourier(orderId, tip ?: 0)
}
