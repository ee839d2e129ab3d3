/*
 * Keeps the force-update record in the forceUpdate table; deleteAndInsertAll replaces it by
 * clearing the table and then inserting, both in one Room transaction.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ro.pelvibex.app.data.models.local.UpdateApp

@Dao
interface UpdateAppDao : BaseDao<UpdateApp> {

    @Query("SELECT * FROM forceUpdate")
    suspend fun loadForceUpdate(): UpdateApp

    @Query("DELETE FROM forceUpdate")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoAddress(updateApp: UpdateApp)

    @Transaction
    suspend fun deleteAndInsertAll(updateApp: UpdateApp) {
        // Clearing first leaves only the new row, and a failed insert rolls back the delete.
        deleteAll()
        insertAllIntoAddress(updateApp)
    }
}
