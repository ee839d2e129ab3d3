/*
 * Fetches categories through handleRequest and maps each response to its child list. On success it
 * replaces the rows held by the DAO. The Flow from loadProductCategoriesFromLocal comes straight
 * from the DAO, so it reflects whatever the last successful fetch saved.
 */
package ro.pelvibex.app.data.repositories.categories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class ProductCategoryRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val productCategoryDao: ProductCategoryDao,
    private val mapper: ProductCategoryRepositoryMapper,
) : ProductCategoryRepository {

    override suspend fun fetchAndSaveProductCategories(): Resource<List<ProductCategory>> {
        val productCategoryResponse = handleRequest(
            { apiService.getCategory() },
            { mapper.mapProductCategoryResponse(it) },
        )

        // Only a Success reaches deleteAndInsertAll, so a failed request leaves the previously
        // stored rows untouched.
        if (productCategoryResponse is Resource.Success) {
            productCategoryDao.deleteAndInsertAll(productCategoryResponse.data)
        }

        // The same Resource is returned whether or not it was saved, so callers see errors
        // directly.
        return productCategoryResponse
    }

    override fun loadProductCategoriesFromLocal(): Flow<List<ProductCategory>> {
        return productCategoryDao.loadItems()
    }
}
