/*
 * Reads and clears the token table as a one-row store: loadToken emits through a Flow when the
 * table changes, getTokenSync blocks the caller, and getToken suspends.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ro.pelvibex.app.data.models.local.Token

@Dao
interface TokenDao : BaseDao<Token> {

    @Query("SELECT * FROM token LIMIT 1")
    fun loadToken(): Flow<Token>

    @Query("SELECT * FROM token LIMIT 1")
    fun getTokenSync(): Token?

    @Query("SELECT * FROM token LIMIT 1")
    suspend fun getToken(): Token?

    @Query("DELETE FROM token")
    suspend fun deleteAll()
}
