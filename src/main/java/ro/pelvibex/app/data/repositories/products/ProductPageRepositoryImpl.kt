/*
 * Fetches product data through ApiService inside handleRequest: the first lambda makes the call,
 * the second converts its result.
 */
package ro.pelvibex.app.data.repositories.products

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class ProductPageRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val mapper: ProductPageRepositoryMapper
) : ProductPageRepository {
    /**
     * The slug returned by getProductSlugByBarcode can be passed here to load the full page.
     */
    override suspend fun getProductPage(slug: String): Resource<ProductDetails> = handleRequest(
        {
            apiService.getProductPage(slug)
        },
        {
            // Mapping the response is left to ProductPageRepositoryMapper, so this class only
            // pairs each request with its conversion.
            mapper.mapProductPageResponse(it)
        }
    )

    override suspend fun getProductSlugByBarcode(barcode: String): Resource<String> = handleRequest(
        {
            apiService.getProductSlugByBarcode(barcode)
        },
        {
            // Only the slug field of the barcode response is kept.
            it.slug
        }
    )
}
