/*
 * Declares cookie-consent operations: loading consent data, clearing stored records and streaming
 * new consent entries.
 */
package ro.pelvibex.app.data.interactors.cookies

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity

interface CookiesInteractor {
    suspend fun getCookiesData()
    suspend fun clearAll()
    suspend fun loadNewCookies(): Flow<List<CookieConsentEntity>>
}
