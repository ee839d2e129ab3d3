/*
 * Fills each listing product with its quantity in the current order, its favorite flag and the
 * given analytics list id and name. The order, the favorites and the login state are read once
 * before the loop, and every item is then matched against them by variant code.
 */
package ro.pelvibex.app.data.services.products

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao
import ro.pelvibex.app.data.sources.local.dao.OrderDao

class ProductListServiceImpl @Inject constructor(
    private val orderDao: OrderDao,
    private val favoriteCodeDao: FavoriteCodeDao,
    private val tokenStorageService: TokenStorageService
) : ProductListService {
    override suspend fun updateProductsList(
        items: List<ListingData.ProductData>,
        analyticsListId: String,
        analyticsListName: String
    ): List<ListingData.ProductData> {
        val orderData = orderDao.getCurrentOrder()
        val favoriteData = favoriteCodeDao.getAllItems()
        val isLoggedIn = tokenStorageService.isLoggedIn()

        // Products are changed in place and the same list is returned, so callers holding these
        // objects see the new values.
        items.forEach { item ->
            item.product.apply {
                // If there is no current order or no line with this variant code, the quantity is
                // 0.
                this.quantity = orderData?.items?.firstOrNull { it.variantCode == this.variantCode }?.quantity ?: 0
                // Null when logged out, so a signed-out state can be told apart from a product
                // that is not a favorite.
                this.isFavorite = if (isLoggedIn) favoriteData.any { it.code == this.variantCode } else null
                this.analyticsListId = analyticsListId
                this.analyticsListName = analyticsListName
            }
        }

        return items
    }
}
