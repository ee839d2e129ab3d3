package ro.pelvibex.app.data.repositories.order

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.CloseOrderFeedbackRequest
import ro.pelvibex.app.data.models.remote.CompleteOrderRequest
import ro.pelvibex.app.data.models.remote.OrderFeedbackResponse
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import androidx.work.WorkManager

class OrderRepositoryImpl constructor(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val orderDetailsDao: OrderDetailsDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService
) : OrderRepository {

    private var lastCacheTimestamp: Long = 0

    /**
     * The order state is mapped with the locally stored text mapping, not with text from the
     * response.
     */
    override suspend fun checkSendOrderFeedback(): Resource<AccountOrder?> {
        return handleRequest(apiRequest = {
            apiService.checkSendOrderFeedback()
        }, mapData = { response: OrderFeedbackResponse ->
            mapper.mapAccountOrder(
                response.order, textMappingDao.getOrderStateMapping()
            )
        })
    }

    override suspend fun checkShouldRetryPayment(orderToken: String): Resource<Boolean> {
        return handleRequest(apiRequest = {
            apiService.getOrderByToken(orderToken)
        }, mapData = { response ->
            mapper.mapToShouldRetryPayment(response)
        })
    }

    override suspend fun closeOrderFeedback(): Resource<*> {
        val date = Calendar.getInstance().time
        // The timestamp uses the device time zone, and Z writes the offset without a colon, giving
        // the shape yyyy-MM-ddTHH:mm:ss.SSS+0200.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val dateToString = sdf.format(date)

        return handleRequest(apiRequest = {
            apiService.closeOrderFeedback(
                CloseOrderFeedbackRequest(
                    shownAt = dateToString
                )
            )
        })
    }

    /**
     * callIndex counts attempts already made, so a caller passing 0 gets at most one retry after
     * an InternalServerError. On success the local current order is cleared and reloaded from the
     * server before the result is returned.
     */
    override suspend fun completeOrder(
        orderToken: String, requestData: String, callIndex: Int
    ): Resource<Order?> {
        val result = handleRequest(apiRequest = {
            apiService.completeOrder(orderToken, CompleteOrderRequest(requestData))
        }, mapData = { response: OrderResponse ->
            mapper.mapOrderResponse(response)
        })

        // Retry once on a server error; other failures are returned as they are.
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            return completeOrder(
                orderToken, requestData, callIndex + 1
            )
        } else if (result !is Resource.Success) {
            // Any non-success result, including a second server error, returns before local order
            // data is touched.
            return result
        }

        // Clear data
        orderDao.deleteCurrentItem()

        // Update current order
        updateCurrentOrderFromServer()

        return result
    }

    override suspend fun deleteCurrentOrder() {
        orderDao.deleteCurrentItem()
    }

    /**
     * Clears each product's selected problem and all selection groups for the stored order with
     * this token, then writes the order back.
     */
    override suspend fun deleteOrderDetailInformation(tokenValue: String) {
        val orderDetails = orderDetailsDao.getCurrentOrder(tokenValue)

        // Reset selected problem for products
        orderDetails.items.forEach { productSummary ->
            productSummary.selectedProblem = null
        }

        // Reset selection groups
        orderDetails.itemSelectionGroups = emptyList()

        orderDetailsDao.updateItems(orderDetails)
    }
}
