/*
 * Invoking this removes the bound voucher code from the summary through the order repository.
 */
package ro.pelvibex.app.ui.checkout

internal class RemoveVoucherFromSummary(
    private val viewModel: CheckoutViewModel,
    private val code: String
) {
    suspend operator fun invoke() = viewModel.orderRepository.removeVoucherFromSummary(code)
}
