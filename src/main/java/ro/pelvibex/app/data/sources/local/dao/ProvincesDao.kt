/*
 * Caches provinces: deleteAndInsertAll clears the table and writes a new list in one transaction;
 * getProvinces reads all rows once, loadProvinces observes them.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Provinces

@Dao
interface ProvincesDao: BaseDao<Provinces> {
    /**
     * REPLACE makes a row whose primary key already exists overwrite the stored one instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoProvinces(list: List<Provinces>)

    @Transaction
    suspend fun deleteAndInsertAll(list: List<Provinces>) {
        deleteAll()
        insertAllIntoProvinces(list)
    }

    @Query("SELECT * FROM provinces")
    suspend fun getProvinces(): List<Provinces>

    @Query("SELECT * FROM provinces")
    fun loadProvinces(): Flow<List<Provinces>>

    @Query("DELETE FROM provinces")
    suspend fun deleteAll()
}
