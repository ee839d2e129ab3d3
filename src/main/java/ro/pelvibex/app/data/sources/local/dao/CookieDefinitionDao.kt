/*
 * Room access to cookie definitions keyed by slug, with reads of all rows, of chosen slugs or of
 * the slugs alone, and a sync step that prunes stale rows before upserting the incoming ones.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug

@Dao
interface CookieDefinitionDao : BaseDao<CookieDefinitionEntity> {

    @Query("SELECT * FROM cookies_definition")
    suspend fun getDefinitions(): List<CookieDefinitionEntity>

    @Query("SELECT slug FROM cookies_definition")
    suspend fun getAllSlugs(): List<CookieSlug>

    /**
     * Leaves out rows whose slug is the text NULL; rows with an SQL NULL slug drop out too,
     * because the comparison is not true for them.
     */
    @Query("SELECT * FROM cookies_definition WHERE slug != 'NULL'")
    fun loadDefinitions(): Flow<List<CookieDefinitionEntity>>

    @Query("SELECT * FROM cookies_definition where slug in (:slugs)")
    fun loadDefinitions(slugs: List<CookieSlug>): Flow<List<CookieDefinitionEntity>>

    @Query("DELETE FROM cookies_definition")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDefinitions(list: List<CookieDefinitionEntity>)

    @Query("DELETE FROM cookies_definition WHERE slug IN (:slugs)")
    suspend fun deleteBySlugs(slugs: List<CookieSlug>)

    @Transaction
    suspend fun insertAllWithDeletion(list: List<CookieDefinitionEntity>) {
        // Example: stored slugs A and B, incoming B and C; A is deleted, then B is replaced and C
        // inserted, all in one transaction.
        val currentSlugs = getAllSlugs()
        val slugsToDelete = currentSlugs.filter { current -> list.none { it.slug == current } }
        deleteBySlugs(slugsToDelete)
        insertAllDefinitions(list)
    }
}
