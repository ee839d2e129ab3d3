package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class OrderRepositoryImpl(
    internal val apiService: ApiService,
    private val orderDao: OrderDao,
    private val orderDetailsDao: OrderDetailsDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    internal val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper
) : OrderRepository {

    // Time of the last forced server refresh of the current order
    private var lastCacheTimestamp: Long = 0L

    override suspend fun getCurrentOrder(forceRefresh: Boolean): Resource<Order> {
        val token = orderDao.getCurrentOrderToken()

        // A missing or blank token, or a forced refresh, always goes to the server and leaves the
        // stamp unchanged.
        if (token.isNullOrBlank() || forceRefresh) {
            return updateCurrentOrderFromServer()
        }

        val now = System.currentTimeMillis()

        // Refresh from the server at most once a minute. The stamp starts at 0, so the first
        // unforced call always goes to the server. For example, if the stamp is 10_000, a call at
        // 70_001 refreshes and a call at 70_000 does not.
        if (lastCacheTimestamp + 60_000 < now) {
            lastCacheTimestamp = now
            return updateCurrentOrderFromServer()
        }

        val orderFromLocal = getCurrentOrderFromLocal()
        orderFromLocal?.let {
            return Resource.Success(it)
        }

        // Nothing is stored locally, so the server is used even within the minute.
        return updateCurrentOrderFromServer()
    }

    override suspend fun getCurrentOrderFromLocal(): Order? {
        return orderDao.getCurrentOrder()
    }

    override suspend fun fetchAccountOrderDetails(token: String): Resource<OrderDetails> {
        val response = handleRequest(
            call = {
                apiService.getOrderDetails(token)
            },
            mapToLocal = {
                mapper.mapOrderDetailsResponse(it)
            }
        )

        return if (response !is Resource.Success) {
            response
        } else {
            val orderDetailsData = response.data
            val orderDetails = OrderDetail(
                tokenValue = orderDetailsData.tokenValue,
                number = orderDetailsData.number,
                summaryItems = orderDetailsData.summaryItems
            )
            // Details are stored only after a successful fetch, keeping just the token, number and
            // summary items. Errors return without touching the stored details.
            orderDetailsDao.deleteAndInsertAll(orderDetails)
            response
        }
    }

    override suspend fun getEligibleAddToOrders(token: String): Resource<List<AddToOrder>> {
        return handleRequest(
            call = {
                apiService.getAddToEligibleOrders(token)
            },
            mapToLocal = {
                mapper.mapAddToOrderList(it)
            }
        )
    }

    override suspend fun getGiftProducts(token: String): Resource<GiftProducts> {
        return handleRequest(
            call = {
                apiService.getGiftProducts(token)
            },
            mapToLocal = {
                mapper.mapGiftsResponseToGifts(it)
            }
        )
    }

    override suspend fun getDeliveryIntervals(orderToken: String, callIndex: Int): Resource<DeliveryIntervals> {
        val response = handleRequest(
            call = {
                apiService.getDeliveryIntervalsByOrder(orderToken)
            }
        )
        return if (response is Resource.Error.InternalServerError) {
            // Only an internal server error is retried, and only once. A first call with 0 retries
            // with 1, whose error is returned as is, so at most two requests are made. Other
            // errors and successes pass straight through.
            if (callIndex < 1) {
                getDeliveryIntervals(orderToken, callIndex + 1)
            } else {
                response
            }
        } else {
            response
        }
    }
}
