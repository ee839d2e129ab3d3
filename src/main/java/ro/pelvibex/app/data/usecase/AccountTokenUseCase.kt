/*
 * Fetches an account token for the given auth token through the account repository and returns
 * that resource unchanged. When the fetch succeeds and the token marks a signup, it first logs a
 * user-ID property and a sign-up event to analytics.
 */
package ro.pelvibex.app.data.usecase

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent
import ro.pelvibex.app.data.services.analytics.model.SignUpEvent
import ro.pelvibex.app.data.sources.remote.config.Resource

class AccountTokenUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : UseCase<String, Resource<Token>>() {
    override suspend fun invoke(authToken: String): Resource<Token> {
        val resource = accountRepository.fetchAccountToken(authToken)

        if (resource is Resource.Success) {
            val token = resource.data
            if (token.isSignup) {
                // A token id of zero or below is sent as a null property value, so id 0 sends null
                // and id 15 sends "15".
                analyticsService.logEvent(SetUserPropertyEvent("userID",if (token.id > 0) token.id.toString() else null))
                analyticsService.logEvent(SignUpEvent(token.customerId))
            }
        }

        // Error or loading resources, and successful non-signup tokens, pass through without any
        // analytics.
        return resource
    }
}
