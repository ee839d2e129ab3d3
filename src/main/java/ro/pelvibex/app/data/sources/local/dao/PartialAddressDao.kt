package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.PartialAddress

@Dao
interface PartialAddressDao : BaseDao<PartialAddress> {
    @Query("DELETE FROM partialAddress")
    suspend fun deleteAll()

    @Query("DELETE FROM partialAddress WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * WIP rows default to id 1123 and confirmed rows to 2234; every WIP or confirmed get, load and
     * delete must keep the same default.
     */
    @Query("DELETE FROM partialAddress WHERE id = :id")
    suspend fun deletePartialWIPAddress(id: Int = 1123)

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    suspend fun getPartialConfirmedAddress(id: Int = 2234): PartialAddress?

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    suspend fun getPartialWIPAddress(id: Int = 1123): PartialAddress?

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    fun loadPartialConfirmedAddress(id: Int = 2234): Flow<PartialAddress>

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    fun loadPartialWIPAddress(id: Int = 1123): Flow<PartialAddress>
}
