/*
 * Stores order detail rows locally: deleteAndInsertAll clears the table and writes one order in a
 * single transaction, and reads look an order up by its token, once as a suspend call or as a Flow
 * that Room re-emits on each table change.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.OrderDetail

@Dao
interface OrderDetailsDao: BaseDao<OrderDetail> {
    @Transaction
    suspend fun deleteAndInsertAll(orderDetail: OrderDetail) {
        deleteAll()
        insertIntoOrderDetails(orderDetail)
    }

    @Query("DELETE FROM orderDetail")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntoOrderDetails(order: OrderDetail)

    @Query("SELECT * FROM orderDetail WHERE tokenValue = :orderToken")
    suspend fun getCurrentOrder(orderToken: String): OrderDetail

    @Query("SELECT * FROM orderDetail WHERE tokenValue = :orderToken")
    fun loadCurrentOrder(orderToken: String): Flow<OrderDetail>
}
