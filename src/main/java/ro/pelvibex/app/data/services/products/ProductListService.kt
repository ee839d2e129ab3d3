/*
 * Declares one suspending call that updates listing products with an analytics list id and name,
 * then returns them.
 */
package ro.pelvibex.app.data.services.products

import ro.pelvibex.app.data.models.local.ListingData

interface ProductListService {
    suspend fun updateProductsList(
        items: List<ListingData.ProductData>,
        analyticsListId: String,
        analyticsListName: String
    ): List<ListingData.ProductData>
}
