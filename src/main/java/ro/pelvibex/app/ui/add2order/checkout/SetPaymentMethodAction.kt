package ro.pelvibex.app.ui.add2order.checkout

/**
 * Action that sets order payment method into repository
 */
internal class SetPaymentMethodAction(
    private val model: AddToOrderCheckoutViewModel,
    private val orderId: String,
    private val methodId: Long,
    private val code: String
) {

    /**
     * The method id and code go to the repository together, exactly as given.
     */
    suspend operator fun invoke() = model.orderRepository.setPaymentMethod(orderId, methodId, code)
}
