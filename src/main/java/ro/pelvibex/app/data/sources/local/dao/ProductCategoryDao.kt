/*
 * Caches product categories: deleteAndInsertAll swaps the whole table for a new list in one
 * transaction, so loadItems, a Flow over every row, never sees the cleared state between the two
 * steps.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.ProductCategory

@Dao
interface ProductCategoryDao : BaseDao<ProductCategory> {
    @Transaction
    suspend fun deleteAndInsertAll(list: List<ProductCategory>) {
        deleteAll()
        insertAll(list)
    }

    @Query("DELETE FROM product_categories")
    suspend fun deleteAll()

    @Query("SELECT * FROM product_categories")
    fun loadItems(): Flow<List<ProductCategory>>
}
