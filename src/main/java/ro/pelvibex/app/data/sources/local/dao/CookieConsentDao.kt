/*
 * Room access to stored cookie consents; each read comes both as a one-shot suspend call and as a
 * Flow that re-emits when the table changes, and the isNew queries return only rows flagged with
 * 1.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity

@Dao
interface CookieConsentDao : BaseDao<CookieConsentEntity> {

    @Query("SELECT * FROM cookies_consent")
    suspend fun getAllCookies(): List<CookieConsentEntity>

    @Query("SELECT * FROM cookies_consent")
    fun loadCookies(): Flow<List<CookieConsentEntity>>

    @Query("SELECT * FROM cookies_consent WHERE isNew = 1")
    suspend fun getNewCookies(): List<CookieConsentEntity>

    @Query("SELECT * FROM cookies_consent WHERE isNew = 1")
    fun loadNewCookies(): Flow<List<CookieConsentEntity>>

    @Query("DELETE FROM cookies_consent")
    suspend fun deleteAll()
}
