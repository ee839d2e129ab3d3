/*
 * Contract for loading product details by slug, and for resolving a barcode to that slug.
 */
package ro.pelvibex.app.data.repositories.products

import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.sources.remote.config.Resource

interface ProductPageRepository {
    suspend fun getProductPage(slug: String): Resource<ProductDetails>
    suspend fun getProductSlugByBarcode(barcode: String): Resource<String>
}
