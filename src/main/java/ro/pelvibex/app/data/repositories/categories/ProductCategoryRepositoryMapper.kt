/*
 * Turns a category response into the list held in its children property, with no filtering or
 * conversion.
 */
package ro.pelvibex.app.data.repositories.categories

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.models.remote.CategoryResponse

class ProductCategoryRepositoryMapper @Inject constructor() {
    fun mapProductCategoryResponse(response: CategoryResponse): List<ProductCategory> {
        return response.children
    }
}
