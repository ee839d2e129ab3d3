package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.AgeConfirmationRequest
import ro.pelvibex.app.data.models.remote.AssignBillingRequest
import ro.pelvibex.app.data.models.remote.OrderItemsRequest
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

/**
 * Order operations against the API. Calls that return an order map it and store it locally only
 * when the request succeeds.
 */
class OrderRepositoryImpl(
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

    private var lastCacheTimestamp = 0L

    override suspend fun sendReportProblem(
        type: String,
        tokenValue: String,
        message: String?,
        reason: String?,
    ): Resource<Any> {
        val orderDetails = orderDetailsDao.getCurrentOrder(tokenValue)

        // An empty reason is sent as no reason
        val problemReason = if (reason == "") null else reason

        // Only items with a chosen problem are reported. When none have one, null is sent instead
        // of an empty list.
        val problems = orderDetails.items.filter { it.selectedProblem != null }
        val reportProblems = if (problems.isEmpty()) null else problems.map {
            OrderItemsRequest(
                it.id,
                it.productName,
                it.sku,
                it.productSlug,
                arrayListOf(it.selectedProblem?.value.toString())
            )
        }

        return handleRequest {
            apiService.reportProblem(
                tokenValue,
                type,
                message,
                reportProblems,
                problemReason
            )
        }
    }

    override suspend fun setAgeConfirmation(
        orderToken: String,
        ageValidation: Boolean,
        callIndex: Int
    ): Resource<Order> {
        // With callIndex 0, an internal server error leads to one more call with 1, whose result
        // is returned as is. Other errors, or a callIndex of 1 or more, return at once.
        val result = handleRequest(
            { apiService.setAgeConfirmation(orderToken, AgeConfirmationRequest(ageValidation)) },
            { mapper.mapOrderResponse(it) }
        )
        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) return setAgeConfirmation(
            orderToken,
            ageValidation,
            callIndex + 1
        )
        // A retried call stores its own success and returns early, so each successful result is
        // inserted once. Errors leave the stored order unchanged.
        if (result is Resource.Success) orderDao.insertItem(result.data)
        return result
    }

    override suspend fun setBillingOnOrder(
        token: String,
        billingAddressId: Long,
        callIndex: Int
    ): Resource<Order> {
        // -1 is sent as no billing address
        var addressId: Long? = billingAddressId
        if (addressId == -1L) addressId = null
        // The retry passes the original billingAddressId, so -1 is mapped to null again on the
        // second call.
        val result = handleRequest(
            { apiService.setBillingOnOrder(token, AssignBillingRequest(addressId)) },
            { mapper.mapOrderResponse(it) }
        )
        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) return setBillingOnOrder(
            token,
            billingAddressId,
            callIndex + 1
        )
        // As above, the stored order changes only on success.
        if (result is Resource.Success) orderDao.insertItem(result.data)
        return result
    }
}
