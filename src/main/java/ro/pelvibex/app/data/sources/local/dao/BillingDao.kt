/*
 * Room access to billing records, with observable and one-shot reads, lookup and deletion by id,
 * and a full-table swap.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Billing

@Dao
interface BillingDao : BaseDao<Billing> {

    @Query("SELECT * FROM billings")
    fun getBillings(): Flow<List<Billing>>

    @Query("SELECT * FROM billings")
    suspend fun getBillingsAsync(): List<Billing>

    @Query("SELECT * FROM billings WHERE id = :id")
    suspend fun findById(id: Long): Billing

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoBilling(list: List<Billing>)

    /**
     * Clears the table and then inserts the given list inside one transaction, so flow collectors
     * get the final state once and never an empty intermediate table.
     */
    @Transaction
    suspend fun deleteAndInsertAll(list: List<Billing>) {
        deleteAll()
        insertAllIntoBilling(list)
    }

    @Query("DELETE FROM billings WHERE id = :id")
    suspend fun deleteBillingById(id: Long)

    @Query("DELETE FROM billings")
    suspend fun deleteAll()
}
