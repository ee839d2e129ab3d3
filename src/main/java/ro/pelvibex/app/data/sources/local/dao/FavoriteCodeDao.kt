package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.FavoriteCode

@Dao
interface FavoriteCodeDao : BaseDao<FavoriteCode> {

    @Query("SELECT * FROM favorite_code ORDER BY createdAt DESC")
    fun loadAllItems(): Flow<List<FavoriteCode>>

    @Query("SELECT * FROM favorite_code")
    suspend fun getAllItems(): List<FavoriteCode>

    @Query("DELETE FROM favorite_code WHERE code = :code")
    suspend fun deleteCode(code: String)

    @Query("DELETE FROM favorite_code")
    suspend fun deleteAll()

    @Transaction
    suspend fun refreshList(list: List<FavoriteCode>) {
        // 1. Get the currently cached codes from the DB.
        val existingCodes = getAllItems()

        // 2. Identify which codes are new by removing the existing ones from the incoming codes.
        val newCodes = list - existingCodes.toSet()

        // 3. Insert only the new codes.
        newCodes.forEach {
            // Only the code is kept; other fields take constructor defaults, and stored codes
            // missing from the list are never deleted.
            insertItem(FavoriteCode(code = it.code))
        }
    }
}
