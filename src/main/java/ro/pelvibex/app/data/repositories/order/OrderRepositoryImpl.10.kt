package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.AssignIntervalRequest
import ro.pelvibex.app.data.models.remote.AssignPaymentMethodRequest
import ro.pelvibex.app.data.models.remote.SetUseMealVoucherRequest
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

// The suspend calls that set the delivery interval, the meal voucher and the
// payment method on an order, each storing a successful result locally and the
// interval and payment ones retrying once on an internal server error.
class OrderRepositoryImpl(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapper: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,
) : OrderRepository {

    private var lastCacheTimestamp: Long = 0L

    override suspend fun setDeliveryIntervalOnOrder(
        orderToken: String,
        intervalId: Long,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            networkCall = { apiService.setDeliveryIntervalOnOrder(orderToken, AssignIntervalRequest(intervalId)) },
            mapper = { mapper.mapOrderResponse(it) },
        )
        return when {
            // The order is written locally only on success, and the same Resource is returned
            // after the insert.
            result is Resource.Success -> result.also { orderDao.insertItem(it.data) }
            // Only an internal server error is retried, and only while callIndex is below 1, so a
            // call starting at 0 makes at most two requests; a caller passing 1 or more gets no
            // retry.
            result is Resource.Error.InternalServerError && callIndex < 1 -> {
                setDeliveryIntervalOnOrder(orderToken, intervalId, callIndex + 1)
            }
            else -> result
        }
    }

    /**
     * There is no retry here; mealVoucher, null included, goes into the request as given, and only
     * a successful order is stored.
     */
    override suspend fun setMealVoucherByOrder(orderToken: String, mealVoucher: String?): Resource<Order> {
        return handleRequest(
            networkCall = {
                apiService.setMealVoucherByOrder(orderToken, SetUseMealVoucherRequest(mealVoucher))
            },
            mapper = { mapper.mapOrderResponse(it) },
        ).also { if (it is Resource.Success) orderDao.insertItem(it.data) }
    }

    override suspend fun setPaymentMethod(
        orderToken: String,
        paymentMethodId: Long,
        paymentMethod: String,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            networkCall = {
                apiService.setPaymentMethodOnOrder(orderToken, paymentMethodId, AssignPaymentMethodRequest(paymentMethod))
            },
            mapper = { mapper.mapOrderResponse(it) },
        )
        return when {
            result is Resource.Success -> result.also { orderDao.insertItem(it.data) }
            // This is the same single retry as for the delivery interval: one more request with
            // callIndex raised by one, and any other error is returned unchanged.
            result is Resource.Error.InternalServerError && callIndex < 1 -> {
                setPaymentMethod(orderToken, paymentMethodId, paymentMethod, callIndex + 1)
            }
            else -> result
        }
    }

}
