/*
 * Fetches the voucher list from the account repository and returns its Resource unchanged. The
 * nullable Unit parameter is unused, so null and Unit behave alike.
 */
package ro.pelvibex.app.data.usecase.vouchers

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

class GetVouchersUseCase @Inject constructor(
    val accountRepository: AccountRepository
) : UseCase<Unit?, Resource<List<Voucher>>>() {

    override suspend operator fun invoke(params: Unit?): Resource<List<Voucher>> = accountRepository.getVouchers()
}
