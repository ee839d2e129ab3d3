/*
 * Fetches the account details through the account repository, which also stores them, and returns
 * that resource as is. On success it first records the account's user ID and whether it is a
 * genius account in analytics.
 */
package ro.pelvibex.app.data.usecase

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AccountTypeEvent
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent
import ro.pelvibex.app.data.sources.remote.config.Resource

class FetchAndSaveAccountDetailsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : UseCase<Unit?, Resource<Account>>() {
    /**
     * The params value is never read, so callers may pass null.
     */
    override suspend fun invoke(params: Unit?): Resource<Account> {
        val resource = accountRepository.fetchAndSaveAccountDetails()

        if (resource is Resource.Success) {
            val account = resource.data
            // Ids of zero or below map to a null user ID; for example, id 0 sends null and id 42
            // sends "42".
            analyticsService.logEvent(SetUserPropertyEvent("userID",if (account.id > 0) account.id.toString() else null))
            analyticsService.logEvent(AccountTypeEvent(account.isGenius))
        }

        return resource
    }
}
