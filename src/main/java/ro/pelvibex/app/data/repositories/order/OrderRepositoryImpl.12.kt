package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.remote.loyalty.UseFreshpointsDTO
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.buildSponsoredAddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class OrderRepositoryImpl @Inject constructor(

    private val apiService: ApiService,

    private val orderDao: OrderDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,

    ) : OrderRepository {
    private var lastCacheTimestamp: Long = 0

    override suspend fun useFreshPoints(orderToken: String, points: Int): Resource<Order> {
        val result = handleRequest({
            // A zero or negative point count is sent as null rather than as a number, so with
            // points = 0 the request carries no value.
            apiService.setUsedPoints(orderToken, UseFreshpointsDTO(points = points.takeIf {
                it > 0
            }))
        }) {
            mapper.mapOrderResponse(it)
        }

        // Only a successful response is written to the local order; on failure the stored order
        // stays as it was.
        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    override suspend fun addMultipleProductsToOrder(
        products: List<Product>,
        pageType: PageType?,
    ) {
        // Without a current order nothing is cancelled, enqueued or logged.
        val currentOrder = orderDao.getCurrentOrder() ?: return // Return if there is no current order

        // The pending work to cancel is named by the list's hash code, so an equal product list
        // (same hash) cancels any of its own work that is still queued.
        workManager.cancelUniqueWork(products.hashCode().toString())

        enqueueMultipleProductsWork(currentOrder.tokenValue, products)

        // Log the add to cart events for the products
        logAddToCartEvent(products, pageType)
    }

    override suspend fun updateProductToOrder(
        callerScreen: String,
        product: Product,
        currentVariant: String,
        replacementVariant: String?,
        withDelay: Boolean,
        pageType: PageType?,
    ) {
        updateProductToOrder(
            caller = callerScreen,
            productVariant = currentVariant,
            productQuantity = product.quantity,
            productSku = product.sku,
            productName = product.name,
            productBrand = product.brand,
            productStock = product.maxAvailableQuantity,
            productPrice = product.price,
            breadcrumbs = product.breadcrumbs,
            withDelay = withDelay,
            replacementVariant = replacementVariant,
            sponsored = product.sponsored,
            analyticsListId = product.analyticsListId,
            analyticsListName = product.analyticsListName,
            pageType = pageType
        )
    }

    override suspend fun updateProductToOrder(
        callerScreen: String,
        product: ProductDetails,
        quantity: Int,
        currentVariant: String,
        replacementVariant: String?,
    ) {
        // This path never delays and never logs a sponsored event.
        updateProductToOrder(
            caller = callerScreen,
            productVariant = currentVariant,
            productQuantity = quantity,
            productSku = product.sku,
            productName = product.name,
            productBrand = product.brand,
            productStock = product.maxAvailableQuantity,
            productPrice = product.price,
            breadcrumbs = product.breadcrumbs,
            withDelay = false,
            replacementVariant = replacementVariant,
            sponsored = null,
            analyticsListId = product.analyticsListId,
            analyticsListName = product.analyticsListName
        )
    }

    override suspend fun updateProductToOrder(
        caller: String,
        productVariant: String,
        productQuantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        breadcrumbs: List<BreadcrumbItem>,
        withDelay: Boolean,
        replacementVariant: String?,
        sponsored: SponsoredDTO?,
        analyticsListId: String?,
        analyticsListName: String?,
        pageType: PageType?,
    ) {
        // Without a current order nothing is cancelled, saved, logged or enqueued.
        val currentOrder = orderDao.getCurrentOrder() ?: return // Return if there is no current order

        // Any still-queued work for this variant is cancelled first, so the latest quantity change
        // is the one that remains pending.
        workManager.cancelUniqueWork(productVariant)

        val oldProduct = currentOrder.items.find { it.variantCode == productVariant }
        // The local copy changes only for a positive quantity. Zero leaves the stored item as is,
        // and the enqueued work gets the request either way.
        if (oldProduct != null && productQuantity > 0) {
            // Changing the item found inside currentOrder changes the order itself, so saving
            // currentOrder keeps the new quantity.
            oldProduct.quantity = productQuantity
            orderDao.insertItem(currentOrder) // Save the updated order
        }

        // A quantity of zero is never delayed, even when withDelay is true.
        val delay = withDelay && productQuantity != 0

        // Log the add to cart event only if the quantity is greater than zero
        if (productQuantity > 0) {
            val categories = breadcrumbs.map { it.name }.toTypedArray()
            // An explicit pageType takes priority. Otherwise it is derived from the list name.
            val type = pageType ?: pageTypeMapper.determinePageType(analyticsListName)
            analyticsService.logEvent(
                AddToCartEvent(
                    productId = productSku,
                    productName = productName,
                    productBrand = productBrand,
                    stock = productStock,
                    price = productPrice,
                    quantity = productQuantity,
                    listId = analyticsListId,
                    listName = analyticsListName,
                    categories = categories,
                    pageType = type,
                )
            )

            // If this is a sponsored product, also log a sponsored add to cart event
            sponsored?.let {
                analyticsService.logEvent(
                    buildSponsoredAddToCartEvent(
                        productId = productSku,
                        position = it.position,
                        listId = analyticsListId,
                        sponsoredType = if (it.billed == true) "billed" else "internal",
                        productIdList = productSku,
                        productNameList = productName,
                        listIdList = analyticsListId,
                        listNameList = analyticsListName,
                    )
                )
            }
        }

        // Work is enqueued for every quantity, zero included. oldProduct is null when the variant
        // is not yet in the order.
        enqueueCartProductWork(caller, currentOrder, oldProduct,
            productVariant, productQuantity, productSku, productName,
            productBrand, productStock, productPrice, breadcrumbs,
            delay, replacementVariant)
    }

    companion object
}
