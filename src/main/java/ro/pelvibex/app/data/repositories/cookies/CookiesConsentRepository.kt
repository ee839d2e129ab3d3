/*
 * Declares the cookie-consent data operations: reading stored consents and cookie definitions as
 * one-shot lists or as flows, fetching both from the remote API, sending consent choices to the
 * server, and clearing local data.
 */
package ro.pelvibex.app.data.repositories.cookies

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity
import ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentDTO

interface CookiesConsentRepository {

    suspend fun deleteAllCookies()

    suspend fun deleteAllDefinitions()

    suspend fun fetchAllCookies(): List<CookieConsentEntity>

    suspend fun fetchAndSaveCookiesDefinitions(): List<CookieDefinitionEntity>

    suspend fun getAllCookies(): List<CookieConsentEntity>

    suspend fun getCookiesDefinitions(): List<CookieDefinitionEntity>

    fun loadCookies(): Flow<List<CookieConsentEntity>>

    /**
     * The suspend modifier lets an implementation read current state before it builds the returned
     * flow.
     */
    suspend fun loadCookiesDefinitions(showOnlyNew: Boolean): Flow<List<CookieDefinitionEntity>>

    fun loadNewCookies(): Flow<List<CookieConsentEntity>>

    suspend fun saveCookiesLocally(cookiesConsent: List<CookieConsentEntity>)

    suspend fun saveCookiesRemote(cookies: SetCookieConsentDTO)
}
