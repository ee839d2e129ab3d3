/*
 * Room access to stored addresses: it inherits generic insert, update and delete from BaseDao,
 * adds one-shot and observable reads by id, by token, by the default flag or of all rows, and can
 * swap the whole table at once.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Address

@Dao
interface AddressDao : BaseDao<Address> {

    @Query("SELECT * FROM addresses WHERE id LIKE :id LIMIT 1")
    fun loadAddressById(id: Long): Flow<Address>

    @Query("SELECT * FROM addresses")
    fun loadAddresses(): Flow<List<Address>>

    @Query("SELECT * FROM addresses WHERE id LIKE :id LIMIT 1")
    suspend fun findById(id: Long): Address

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoAddress(list: List<Address>)

    @Query("SELECT * FROM addresses WHERE isDefault LIKE 1 LIMIT 1")
    fun loadDefaultAddress(): Flow<Address>

    @Query("SELECT * FROM addresses WHERE token LIKE :token LIMIT 1")
    suspend fun findByToken(token: String): Address

    /**
     * Runs deleteAll and then insertAllIntoAddress in one transaction, so collectors of the
     * address flows never see an empty table in between; an empty list leaves the table empty.
     */
    @Transaction
    suspend fun deleteAndInsertAll(list: List<Address>) {
        deleteAll()
        insertAllIntoAddress(list)
    }

    @Query("DELETE FROM addresses WHERE id = :id")
    suspend fun deleteAddressById(id: Long)

    @Query("DELETE FROM addresses")
    suspend fun deleteAll()

    @Query("SELECT * FROM addresses")
    suspend fun getAddresses(): List<Address>
}
