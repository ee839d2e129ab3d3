/*
 * Builds the list of cookie consents to save locally from cookie definitions and account state,
 * with CookiesConsentRepository doing the storage and fetch work. getCookiesData reads the stored
 * definitions, then fetches updated ones, then picks consents based on whether account details
 * exist.
 */
package ro.pelvibex.app.data.interactors.cookies

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository

class CookiesInteractorImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val cookiesConsentRepository: CookiesConsentRepository,
) : CookiesInteractor {

    override suspend fun clearAll() {
        cookiesConsentRepository.deleteAllCookies()
        cookiesConsentRepository.deleteAllDefinitions()
    }

    override suspend fun getCookiesData() {
        // This is read before fetchAndSaveCookiesDefinitions is called, so the slug comparison
        // below works against this earlier snapshot.
        val definitions = cookiesConsentRepository.getCookiesDefinitions()

        val updatedDefinitions = cookiesConsentRepository.fetchAndSaveCookiesDefinitions()

        val accountDetails = accountRepository.getAccountDetails()

        // With no account details, only entries for new definitions are built, unaccepted and
        // flagged new; otherwise the consents come from fetchAllCookies.
        val cookies = if (accountDetails == null) {
            if (definitions.isEmpty()) {
                updatedDefinitions.map { definition ->
                    CookieConsentEntity(
                        slug = definition.slug,
                        isAccepted = false,
                        isNew = true,
                    )
                }
            } else {
                // Keeps definitions whose slug is absent from the earlier snapshot: stored a, b
                // and updated a, b, c yield one entity, for c.
                updatedDefinitions.filter { definition ->
                    definitions.find { d -> definition.slug == d.slug } == null
                }.map { newDefinition ->
                    CookieConsentEntity(
                        slug = newDefinition.slug,
                        isAccepted = false,
                        isNew = true,
                    )
                }
            }
        } else {
            cookiesConsentRepository.fetchAllCookies()
        }

        cookiesConsentRepository.saveCookiesLocally(
            cookiesConsent = cookies
        )
    }

    override suspend fun loadNewCookies() = cookiesConsentRepository.loadNewCookies()
}
