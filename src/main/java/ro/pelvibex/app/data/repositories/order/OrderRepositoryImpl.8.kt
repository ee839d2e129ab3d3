package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.models.remote.RateOrderRequest
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.models.remote.RepeatOrderRequest
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class OrderRepositoryImpl(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
) : OrderRepository {

    override suspend fun removeVoucherFromList(orderToken: String): Resource<Order> {
        val result = handleRequest(
            makeRequest = { apiService.removeVoucherFromList(orderToken = orderToken) },
            transform = { response: OrderResponse -> mapper.mapOrderResponse(response) }
        )

        // The order is cached only on success, so a failed removal leaves the stored order as it
        // was.
        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    override suspend fun removeVoucherFromSummary(orderToken: String): Resource<Order> {
        val result = handleRequest(
            makeRequest = { apiService.removeVoucherFromSummary(orderToken = orderToken) },
            transform = { response: OrderResponse -> mapper.mapOrderResponse(response) }
        )

        // As with the list variant, only a successful result overwrites the stored order.
        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    /**
     * The same token is passed both as the call argument and inside the request body.
     */
    override suspend fun repeatOrder(token: String): Resource<Order> {
        val result = handleRequest(
            makeRequest = {
                val repeatOrderRequest = RepeatOrderRequest(orderToken = token)
                apiService.repeatOrder(token = token, repeatOrderRequest = repeatOrderRequest)
            },
            transform = { response: OrderResponse -> mapper.mapOrderResponse(response = response) }
        )

        // Unlike the voucher removals, the returned order is not stored here; the current order is
        // fetched from the server only after a successful repeat.
        if (result is Resource.Success) {
            updateCurrentOrderFromServer()
        }

        return result
    }

    override suspend fun saveOrderOnLocal(order: Order) {
        orderDao.insertItem(item = order)
    }

    override suspend fun sendOrderFeedback(
        orderToken: String,
        rating: Int,
        comment: String?,
        isAnonymous: Boolean?
    ): Resource<RateOrderResponse> {
        // Feedback writes nothing locally; the result is handed straight back to the caller.
        val response = handleRequest(makeRequest = {
            val request = RateOrderRequest(
                orderToken = orderToken,
                rating = rating,
                comment = comment,
                isAnonymous = isAnonymous
            )
            apiService.sendOrderFeedback(rateOrderRequest = request)
        })

        return response
    }
}
