package ro.pelvibex.app.data.services.token

import kotlinx.coroutines.flow.Flow

/**
 * Used to store or fetch token
 */
interface TokenStorageService {

    /**
     * Store given [ro.pelvibex.app.data.models.local.Token] to local
     *
     * @param token to store
     */
    suspend fun saveTokenLocal(token: ro.pelvibex.app.data.models.local.Token)

    /**
     * Store given [ro.pelvibex.app.data.models.local.Token] to local. Must be called on IO
     *
     * @param token to store
     */
    fun saveTokenLocalSync(token: ro.pelvibex.app.data.models.local.Token)

    /**
     * Delete current [ro.pelvibex.app.data.models.local.Token]
     */
    suspend fun deleteToken()

    /**
     * Check if user is logged in
     *
     * @return `true` if [ro.pelvibex.app.data.models.local.Token] is stored locally
     */
    suspend fun isLoggedIn(): Boolean

    /**
     * Will fetch [ro.pelvibex.app.data.models.local.Token] from local storage
     *
     * @return [ro.pelvibex.app.data.models.local.Token] or null if not found
     */
    suspend fun getToken(): ro.pelvibex.app.data.models.local.Token?

    /**
     * Will fetch [ro.pelvibex.app.data.models.local.Token] from local storage. Must be called on IO
     *
     * @return [ro.pelvibex.app.data.models.local.Token] or null if not found
     */
    fun getTokenSync(): ro.pelvibex.app.data.models.local.Token?

    /**
     * Will load [ro.pelvibex.app.data.models.local.Token] from local storage
     *
     * @return flow of [ro.pelvibex.app.data.models.local.Token]
     */
    fun loadToken(): Flow<ro.pelvibex.app.data.models.local.Token>
}
