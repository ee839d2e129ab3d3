/*
 * Adds a voucher by passing its string parameter straight to the account repository and returning
 * the repository's Resource result unchanged, with no checks or mapping.
 */
package ro.pelvibex.app.data.usecase.vouchers

import javax.inject.Inject
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

class AddVoucherUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
): UseCase<String, Resource<Unit>>() {

    override suspend operator fun invoke(params: String): Resource<Unit> = accountRepository.addNewVoucher(params)
}
