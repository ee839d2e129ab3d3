package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Account

@Dao
interface AccountDao : BaseDao<Account> {

    /**
     * Select the stored account.
     *
     * @return the account, if any.
     */
    @Query("SELECT * FROM account LIMIT 1")
    suspend fun getAccountDetails(): Account?

    /**
     * Observe the stored account.
     *
     * @return a flow of the account, null while none is stored.
     */
    @Query("SELECT * FROM account LIMIT 1")
    fun loadAccountDetails(): Flow<Account?>

    @Query("DELETE FROM account")
    suspend fun deleteAll()
}
