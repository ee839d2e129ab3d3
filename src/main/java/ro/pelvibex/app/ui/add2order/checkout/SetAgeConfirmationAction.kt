package ro.pelvibex.app.ui.add2order.checkout

/**
 * Action that sets age confirmation into order repository
 */
internal class SetAgeConfirmationAction(
    private val model: AddToOrderCheckoutViewModel, private val orderId: String, private val confirmed: Boolean
) {

    /**
     * Each invocation calls the repository again and returns its result unchanged.
     */
    suspend operator fun invoke() = model.orderRepository.setAgeConfirmation(orderId, confirmed)
}
