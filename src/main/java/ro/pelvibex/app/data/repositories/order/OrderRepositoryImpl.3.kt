package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.AddProductToOrderRequest
import ro.pelvibex.app.data.models.remote.ApplyInstructionRequest
import ro.pelvibex.app.data.models.remote.order.AddToOrderRequest
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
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
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,
) : OrderRepository {

    private var lastCacheTimestamp: Long = 0

    override suspend fun addProductToOrder(
        orderToken: String,
        productId: String,
        quantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        categories: Array<String>,
        callIndex: Int,
        note: String?
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.addProductToOrder(orderToken, AddProductToOrderRequest(productId, quantity, note)) },
            { mapper.mapOrderResponse(it) },
        )

        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            // The retried call writes to the cache itself, so returning here keeps a success from
            // being stored twice. A caller passing 1 or more for callIndex gets no retry at all.
            return addProductToOrder(orderToken, productId, quantity, productSku, productName, productBrand, productStock, productPrice, categories, callIndex + 1, note)
        }

        if (result is Resource.Success) {
            // Only a successful response replaces the cached order. On any error the local copy is
            // left unchanged.
            orderDao.insertItem(result.data)
        }

        return result
    }

    /**
     * Unlike the other two calls, this one is never retried on an internal server error. A null
     * productId is passed through to the request unchanged.
     */
    override suspend fun addToOrder(
        orderToken: String,
        productId: String?,
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.addToOrder(orderToken, AddToOrderRequest(productId)) },
            { mapper.mapOrderResponse(it) },
        )

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    override suspend fun applyInstruction(
        orderToken: String,
        orderId: Long,
        instruction: String,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.applyInstruction(orderToken, orderId, ApplyInstructionRequest(instruction)) },
            { mapper.mapOrderResponse(it) },
        )

        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            // As in addProductToOrder, the recursive call does its own cache write. callIndex
            // stops the chain after a single retry.
            return applyInstruction(orderToken, orderId, instruction, callIndex + 1)
        }

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

}
