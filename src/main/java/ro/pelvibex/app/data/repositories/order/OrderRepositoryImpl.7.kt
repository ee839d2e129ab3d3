package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.pelvibex.app.data.models.local.FreshPoints
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.PaymentMethod
import ro.pelvibex.app.data.models.local.RecommendedProductsResponse
import ro.pelvibex.app.data.models.local.RetryPayment
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.cart.RemoveFromCartEvent
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class OrderRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val orderDetailsDao: OrderDetailsDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,
) : OrderRepository {

    private var lastCacheTimestamp: Long = 0L

    override suspend fun getLoyaltyFreshPoints(orderToken: String): Resource<FreshPoints> {
        return handleRequest(
            { apiService.getLoyaltyFreshpoints(orderToken) },
            { freshPoints -> mapper.mapFreshPoints(freshPoints) }
        )
    }

    override suspend fun getOrderDetailsByToken(type: String, tokenValue: String): OrderDetail {
        return applyProblemType(type, orderDetailsDao.getCurrentOrder(tokenValue))
    }

    override fun loadOrderDetailsByToken(type: String, tokenValue: String): Flow<OrderDetail?> {
        // Each emitted value passes through applyProblemType with the same type.
        return orderDetailsDao.loadCurrentOrder(tokenValue).map { applyProblemType(type, it) }
    }

    override suspend fun getPaymentMethodsByOrder(orderToken: String): Resource<List<PaymentMethod>> {
        return handleRequest(
            { apiService.getPaymentMethodsByOrder(orderToken) }
        )
    }

    override suspend fun getRecommendedProducts(
        orderToken: String,
        listName: String?
    ): Resource<RecommendedProductsResponse> {
        // The response is passed through without mapping.
        return handleRequest(
            { apiService.getRecommendedProducts(orderToken, listName) },
            { response -> response }
        )
    }

    override suspend fun getRetryPaymentUrl(orderToken: String): Resource<RetryPayment> {
        return handleRequest(
            { apiService.getRetryPaymentUrl(orderToken) },
            { retryPaymentResponse -> mapper.mapToRetryPaymentUrl(retryPaymentResponse) }
        )
    }

    override fun loadCurrentOrderFromLocal(): Flow<Order?> {
        return orderDao.loadCurrentOrder()
    }

    override suspend fun removeProductFromOrder(orderToken: String, orderItemId: Long, callIndex: Int): Resource<Unit> {
        // Remove the item from the locally stored order before calling the server.
        getCurrentOrderFromLocal()?.let { localOrder ->
            val itemToRemove = localOrder.items.find { it.id == orderItemId }
            // The event is logged only when the item is found in the stored order.
            if (itemToRemove != null) {
                analyticsService.logEvent(
                    RemoveFromCartEvent(
                        itemToRemove,
                        pageTypeMapper.determinePageType(itemToRemove.analyticsListName)
                    )
                )
            }

            // Every item with this id is dropped. If none match, the same list is stored again.
            localOrder.items = localOrder.items.filter { it.id != orderItemId }
            orderDao.insertItem(localOrder)
        }

        val response = handleRequest(
            { apiService.removeProductFromOrder(orderToken, orderItemId) },
            { orderResponse -> mapper.mapOrder(orderResponse) }
        )
        // Only the first request can retry, because the retry passes callIndex 1 and fails the
        // callIndex < 1 check.
        return when {
            // Retry once on an internal server error.
            response is Resource.Error.InternalServerError && callIndex < 1 -> {
                // The retry repeats the local removal, but the item is already gone from the
                // stored order, so no second analytics event is logged and the filter changes
                // nothing. Starting from callIndex 0, at most two removal requests are sent.
                removeProductFromOrder(orderToken, orderItemId, callIndex + 1)
            }
            response is Resource.Error.ServerError -> {
                // Sync the order from the server; the removal fails only if that fetch fails too.
                val orderResponse = getOrderByToken(orderToken)
                if (orderResponse !is Resource.Success) {
                    // The error returned wraps the removal response, not the failed fetch.
                    Resource.Error.ServerError(response)
                } else {
                    // Ensure local DB matches server-side truth.
                    orderDao.insertItem(orderResponse.data)
                    Resource.Success(Unit)
                }
            }
            response is Resource.Success -> {
                orderDao.insertItem(response.data)
                Resource.Success(Unit)
            }
            else -> {
                Resource.Success(Unit)
            }
        }
    }

}
