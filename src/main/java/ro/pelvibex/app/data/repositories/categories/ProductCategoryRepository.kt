/*
 * Contract for product categories: a suspend remote fetch that also stores the result, and a Flow
 * that reads the stored list.
 */
package ro.pelvibex.app.data.repositories.categories

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.sources.remote.config.Resource

interface ProductCategoryRepository {
    suspend fun fetchAndSaveProductCategories(): Resource<List<ProductCategory>>
    fun loadProductCategoriesFromLocal(): Flow<List<ProductCategory>>
}
