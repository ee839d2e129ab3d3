package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.remote.AssignShippingRequest
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartMultipleEvent
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

/**
 * Each successful order response is written to orderDao, so the local order follows the server's
 * latest copy.
 */
class OrderRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper
) : OrderRepository {

    private var lastCacheTimestamp: Long = 0L

    /**
     * Assigns a shipping address to an existing order.
     * An internal server error is retried once.
     *
     * @param orderToken The token of the order to update
     * @param addressId The ID of the address to assign
     * @return Resource wrapping the updated Order entity
     */
    private suspend fun assignShippingAddress(
        orderToken: String,
        addressId: Long,
        callIndex: Int = 0
    ): Resource<Order> {
        val orderResource = handleRequest(
            request = { apiService.setShippingAddressOnOrder(orderToken, AssignShippingRequest(addressId)) },
            mapping = { orderResponse ->
                mapper.mapOrderResponse(orderResponse)
            }
        )

        // callIndex counts earlier retries, so an internal server error on the first attempt leads
        // to exactly one more call. An error on that retry, or any other error type, is returned
        // unchanged.
        if (orderResource is Resource.Error.InternalServerError && callIndex < 1) {
            return assignShippingAddress(orderToken, addressId, callIndex = callIndex + 1)
        }

        // Update cached order on success
        if (orderResource is Resource.Success) {
            orderDao.insertItem(orderResource.data)
        }

        return orderResource
    }

    /**
     * An explicit pageType wins. Otherwise the page type comes from the first product that has an
     * analyticsListName, and determinePageType receives null when no product has one or the list
     * is empty.
     */
    private fun logAddToCartEvent(products: List<Product>, pageType: PageType?) {
        analyticsService.logEvent(
            AddToCartMultipleEvent(
                products = products,
                pageType = pageType ?: pageTypeMapper.determinePageType(
                    products.firstOrNull { it.analyticsListName != null }?.analyticsListName
                )
            )
        )
    }

    override suspend fun addMultipleProductsToOrder(
        orderToken: String,
        dto: AddMultipleProductsToOrderDto
    ): Resource<Order> {
        val orderResource = handleRequest(
            request = { apiService.addMultipleProductsToOrder(orderToken, dto) },
            mapping = { orderResponse -> mapper.mapOrderResponse(orderResponse) }
        )

        // Only a successful response replaces the cached order; on error the local copy stays as
        // it was.
        if (orderResource is Resource.Success) {
            orderDao.insertItem(orderResource.data)
        }

        return orderResource
    }
}
