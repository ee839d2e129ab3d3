package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.CancelOrderRequest
import ro.pelvibex.app.data.models.remote.ChangeProductQuantityRequest
import ro.pelvibex.app.data.models.remote.VoucherRequestBody
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

// Order-mutation calls: applying a voucher code, cancelling an order and changing the
// quantity of a product. Voucher and quantity changes retry once on an internal server
// error and store successful results locally.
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

    private var lastCacheTimestamp = 0L

    override suspend fun applyVoucherCode(
        orderToken: String,
        voucherCode: String?,
        callIndex: Int
    ): Resource<Order> {
        val response = handleRequest({
            apiService.applyVoucherCode(orderToken, VoucherRequestBody(voucherCode))
        }, {
            mapper.mapOrderResponse(it)
        })

        return when {
            // Only an internal server error is retried, and only while callIndex is below 1.
            // Starting from 0 gives one retry, and a second failure is returned as is. Starting
            // from 1 or higher gives no retry.
            response is Resource.Error.InternalServerError && callIndex < 1 -> applyVoucherCode(
                orderToken, voucherCode, callIndex + 1
            )
            response is Resource.Success -> {
                // Only a successful result is written to the local order store. Errors leave the
                // stored order untouched.
                orderDao.insertItem(response.data)
                response
            }
            else -> response
        }
    }

    /**
     * Unlike the other two calls, a cancellation is never retried and its result is not stored
     * locally.
     */
    override suspend fun cancelOrder(orderToken: String, reason: String) = handleRequest({
        apiService.cancelOrder(orderToken, CancelOrderRequest(reason))
    }, {
        mapper.mapOrderResponse(it)
    })

    override suspend fun changeProductQuantity(
        orderToken: String,
        orderItemId: Long,
        quantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        categories: Array<String>,
        callIndex: Int
    ): Resource<Order> {
        val changeQuantity = handleRequest({
            apiService.changeProductQuantity(
                orderToken, orderItemId, ChangeProductQuantityRequest(quantity)
            )
        }, {
            mapper.mapOrderResponse(it)
        })

        return when {
            // Same single-retry rule as applyVoucherCode. Every product argument is passed
            // unchanged so that the retried call is identical.
            changeQuantity is Resource.Error.InternalServerError && callIndex < 1 -> {
                changeProductQuantity(
                    orderToken,
                    orderItemId,
                    quantity,
                    productSku,
                    productName,
                    productBrand,
                    productStock,
                    productPrice,
                    categories,
                    callIndex + 1
                )
            }
            changeQuantity is Resource.Success -> {
                // A successful quantity change replaces the locally stored order with the server's
                // version.
                orderDao.insertItem(changeQuantity.data)
                changeQuantity
            }
            else -> changeQuantity
        }
    }

}
