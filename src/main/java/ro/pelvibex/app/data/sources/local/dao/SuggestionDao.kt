/*
 * Stores suggestion rows and reads them newest first, either as whole rows once or as a Flow of
 * just their phrases.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Suggestion

@Dao
interface SuggestionDao : BaseDao<Suggestion> {
    /**
     * Deletes by the old row's id, then inserts the new row, in one transaction so both happen or
     * neither does.
     */
    @Transaction
    suspend fun replaceSuggestion(oldSuggestion: Suggestion, newSuggestion: Suggestion) {
        deleteSuggestion(oldSuggestion.id)
        insertItem(newSuggestion)
    }

    @Query("DELETE FROM suggestion")
    suspend fun deleteAll()

    @Query("DELETE FROM suggestion WHERE id=:id")
    suspend fun deleteSuggestion(id: Long)

    @Query("SELECT * FROM suggestion ORDER BY timestamp DESC")
    suspend fun getSuggestionItems(): List<Suggestion>

    @Query("SELECT phrase FROM suggestion ORDER BY timestamp DESC")
    fun getSuggestionByTimestamp(): Flow<List<String>>
}
