/*
 * Room access to a single current order stored under orderId 1; every query here reads or deletes
 * only that row, and writes come from BaseDao.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Order

@Dao
interface OrderDao : BaseDao<Order> {

    @Query("SELECT * FROM orders WHERE orderId = 1 LIMIT 1")
    fun loadCurrentOrder(): Flow<Order>

    @Query("SELECT * FROM orders WHERE orderId = 1 LIMIT 1")
    suspend fun getCurrentOrder(): Order

    @Query("SELECT tokenValue FROM orders WHERE orderId = 1 LIMIT 1")
    suspend fun getCurrentOrderToken(): String

    @Query("DELETE FROM orders WHERE orderId = 1")
    suspend fun deleteCurrentItem()
}
