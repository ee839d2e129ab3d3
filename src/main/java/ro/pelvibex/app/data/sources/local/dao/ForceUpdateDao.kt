/*
 * Room access to the forceUpdate table: callers replace its contents with one record through
 * deleteAndInsertAll and read a single row back, or null when the table is empty.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ro.pelvibex.app.data.models.local.ForceUpdate

@Dao
interface ForceUpdateDao : BaseDao<ForceUpdate> {

    /**
     * Running both steps in one transaction means a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun deleteAndInsertAll(forceUpdate: ForceUpdate) {
        deleteAll()
        insertAllIntoAddress(forceUpdate)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoAddress(forceUpdate: ForceUpdate)

    @Query("SELECT * FROM forceUpdate")
    suspend fun loadForceUpdate(): ForceUpdate?

    @Query("DELETE FROM forceUpdate")
    suspend fun deleteAll()

}
