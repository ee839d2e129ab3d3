/*
 * Suspending call that loads the account's vouchers from the account repository.
 */
package ro.pelvibex.app.ui.checkout

class VouchersFetcher(private val model: CheckoutViewModel) {
    suspend operator fun invoke() = model.accountRepository.getVouchers()
}
