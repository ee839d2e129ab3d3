/*
 * Generic Room writes shared by the DAOs here; every insert uses REPLACE, so a row whose key
 * already exists is replaced rather than failing.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: T): Long

    /**
     * Non-suspending variant; Room rejects it on the main thread unless main-thread queries are
     * allowed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemSync(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(vararg items: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<T>)

    @Update
    suspend fun updateItems(vararg items: T)

    @Delete
    suspend fun deleteItems(vararg items: T)
}
