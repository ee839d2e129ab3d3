/*
 * Loads one voucher's details by handing the string parameter to the account repository and
 * returning its Resource result as is, with no mapping or validation here.
 */
package ro.pelvibex.app.data.usecase.vouchers

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

class GetVoucherDetailsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
) : UseCase<String, Resource<Voucher>>() {

    override suspend operator fun invoke(params: String): Resource<Voucher> = accountRepository.getVoucherDetails(params)
}
