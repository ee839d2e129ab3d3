/*
 * Observes and clears the stored registration number.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.RegistrationNumber

@Dao
interface RegistrationNumberDao: BaseDao<RegistrationNumber> {

    /**
     * The query selects every row, but Room maps only the first.
     */
    @Query("SELECT * FROM registrationNumber")
    fun getRegistrationNumber(): Flow<RegistrationNumber>

    @Query("DELETE FROM registrationNumber")
    suspend fun deleteAll()
}
