/*
 * Implements token storage by passing each call straight to TokenDao, keeping no state or cache of
 * its own. Suspend methods suit coroutines, while the Sync variants block and must run on IO.
 */
package ro.pelvibex.app.data.services.token

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.sources.local.dao.TokenDao

/**
 * Used to store or fetch token
 */
class TokenStorageServiceImpl @Inject constructor(
    private val tokenDao: TokenDao
) : TokenStorageService {

    override suspend fun saveTokenLocal(token: ro.pelvibex.app.data.models.local.Token) {
        tokenDao.insertItem(token)
    }

    override fun saveTokenLocalSync(token: ro.pelvibex.app.data.models.local.Token) {
        tokenDao.insertItemSync(token)
    }

    /**
     * Removes every stored row through deleteAll, not only one token.
     */
    override suspend fun deleteToken() {
        tokenDao.deleteAll()
    }

    /**
     * Any stored token counts as logged in, whatever its contents.
     */
    override suspend fun isLoggedIn(): Boolean {
        return tokenDao.getToken() != null
    }

    override suspend fun getToken(): ro.pelvibex.app.data.models.local.Token? {
        return tokenDao.getToken()
    }

    override fun getTokenSync(): ro.pelvibex.app.data.models.local.Token? {
        return tokenDao.getTokenSync()
    }

    override fun loadToken(): Flow<ro.pelvibex.app.data.models.local.Token> {
        return tokenDao.loadToken()
    }
}
