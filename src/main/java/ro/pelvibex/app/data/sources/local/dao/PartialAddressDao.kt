/*
 * Manages partial address rows keyed by two fixed ids, PartialAddress.UNIQUE_WIP and
 * PartialAddress.UNIQUE_CONFIRMED; default arguments let callers read, observe or delete those
 * rows without passing an id.
 */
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
     * Runs the same statement as deleteById; only the default id differs.
     */
    @Query("DELETE FROM partialAddress WHERE id = :id")
    suspend fun deletePartialWIPAddress(id: Int = PartialAddress.UNIQUE_WIP)

    /**
     * Returns null when no row has the id; LIMIT 1 keeps the result to one row.
     */
    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    suspend fun getPartialConfirmedAddress(id: Int = PartialAddress.UNIQUE_CONFIRMED): PartialAddress?

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    suspend fun getPartialWIPAddress(id: Int = PartialAddress.UNIQUE_WIP): PartialAddress?

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    fun loadPartialConfirmedAddress(id: Int = PartialAddress.UNIQUE_CONFIRMED): Flow<PartialAddress>

    @Query("SELECT * FROM partialAddress WHERE id = :id LIMIT 1")
    fun loadPartialWIPAddress(id: Int = PartialAddress.UNIQUE_WIP): Flow<PartialAddress>
}
