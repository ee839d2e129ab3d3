/*
 * Caches static content entries: deleteAndInsertAll replaces the whole table in one transaction,
 * loadStaticContent observes all rows, and getStaticContentByName reads one entry on demand.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.StaticContent

@Dao
interface StaticContentDao : BaseDao<StaticContent> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIntoStaticContent(list: List<StaticContent>)

    @Transaction
    suspend fun deleteAndInsertAll(list: List<StaticContent>) {
        deleteAll()
        insertAllIntoStaticContent(list)
    }

    @Query("DELETE FROM staticContent")
    suspend fun deleteAll()

    @Query("SELECT * FROM staticContent")
    fun loadStaticContent(): Flow<List<StaticContent>>

    /**
     * Returns null when no entry has the name; if several match, Room returns the first.
     */
    @Query("SELECT * FROM staticContent WHERE name=:name")
    suspend fun getStaticContentByName(name: String): StaticContent?
}
