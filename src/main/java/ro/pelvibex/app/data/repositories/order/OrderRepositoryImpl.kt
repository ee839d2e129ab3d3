/*
 * Implements the order repository: each server call goes through handleRequest, which yields a
 * Resource, and most Order responses are mapped by OrderRepositoryMapper and, on success, written
 * to OrderDao as the stored current order that getCurrentOrder and loadCurrentOrderFromLocal read
 * back. Many mutating calls take a callIndex and call themselves once more when the first attempt
 * ends in an internal server error. Order details used for problem reports are kept in
 * OrderDetailsDao and combined with report-problem settings from TextMappingDao before they are
 * returned or saved. Cart quantity changes do not call the server directly: they update the stored
 * order, log analytics events and enqueue a CartProductWorker through WorkManager, keyed so that a
 * newer change replaces a pending one. getCurrentOrder chooses between the stored order and a
 * server refresh using a timestamp kept on the instance.
 */
package ro.pelvibex.app.data.repositories.order

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.local.FreshPoints
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.PaymentMethod
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.RecommendedProductsResponse
import ro.pelvibex.app.data.models.local.RetryPayment
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.asProductInfoDto
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.remote.AddProductToOrderRequest
import ro.pelvibex.app.data.models.remote.AgeConfirmationRequest
import ro.pelvibex.app.data.models.remote.ApplyInstructionRequest
import ro.pelvibex.app.data.models.remote.AssignBillingRequest
import ro.pelvibex.app.data.models.remote.AssignIntervalRequest
import ro.pelvibex.app.data.models.remote.AssignPaymentMethodRequest
import ro.pelvibex.app.data.models.remote.AssignShippingRequest
import ro.pelvibex.app.data.models.remote.CancelOrderRequest
import ro.pelvibex.app.data.models.remote.ChangeProductQuantityRequest
import ro.pelvibex.app.data.models.remote.CloseOrderFeedbackRequest
import ro.pelvibex.app.data.models.remote.CompleteOrderRequest
import ro.pelvibex.app.data.models.remote.OrderFeedbackResponse
import ro.pelvibex.app.data.models.remote.OrderItemsRequest
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.models.remote.RateOrderRequest
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.models.remote.RepeatOrderRequest
import ro.pelvibex.app.data.models.remote.ReportProblemRequest
import ro.pelvibex.app.data.models.remote.SetUseMealVoucherRequest
import ro.pelvibex.app.data.models.remote.UpdateGiftsRequest
import ro.pelvibex.app.data.models.remote.VoucherRequestBody
import ro.pelvibex.app.data.models.remote.loyalty.UseFreshpointsDTO
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.models.remote.order.AddToOrderRequest
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.buildSponsoredAddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartMultipleEvent
import ro.pelvibex.app.data.services.analytics.model.cart.RemoveFromCartEvent
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import ro.pelvibex.app.data.workers.CartProductWorker

/**
 * Holds one piece of mutable state, lastCacheTimestamp, so the refresh window in getCurrentOrder
 * is tracked separately by each instance the injector creates; everything else is read from or
 * written to the injected DAOs, WorkManager and services.
 */
class OrderRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val orderDao: OrderDao,
    private val orderDetailsDao: OrderDetailsDao,
    private val tokenStorageService: TokenStorageService,
    private val textMappingDao: TextMappingDao,
    private val mapperOrder: OrderRepositoryMapper,
    private val workManager: WorkManager,
    private val analyticsService: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,
) : OrderRepository {

    /**
     * Set only by getCurrentOrder when it refreshes because 60 seconds have passed; forced
     * refreshes and refreshes caused by a missing token leave it as it is. Starting at 0 means the
     * first non-forced call with a stored token goes to the server, since 0 + 60_000 is below any
     * current epoch time in milliseconds.
     */
    private var lastCacheTimestamp: Long = 0

    /**
     * Apply problem type configuration from database to order detail
     */
    private suspend fun applyProblemType(type: String, orderDetail: OrderDetail): OrderDetail {
        // Mutates the passed OrderDetail in place and returns that same object, so a caller that
        // later saves it also persists these fields. When no report-problem entry exists for type,
        // every copied field is set to null rather than left as it was.
        return orderDetail.apply {
            val reportProblemType = textMappingDao.loadReportProblemByType(type)
            this.type = reportProblemType?.type
            this.itemSelectionGroups = reportProblemType?.itemSelectionGroups
            this.itemSelectionTitle = reportProblemType?.itemSelectionTitle
            this.itemSelectionMultiple = reportProblemType?.itemSelectionMultiple
            this.secondTypes = reportProblemType?.secondTypes
            this.itemSelectionName = reportProblemType?.name
            this.secondTypeLabel = reportProblemType?.secondTypeLabel
        }
    }

    /**
     * Builds the gift update body with the code in exactly one of the two lists: the first list
     * argument when the gift is kept or added, the second when it is removed; for example
     * isRemoved = true with code X gives an empty first list and [X] as the second.
     */
    private fun buildGiftsRequest(
        variantCode: String,
        isRemoved: Boolean
    ): UpdateGiftsRequest = UpdateGiftsRequest(
        mutableListOf<String>().apply {
            if (!isRemoved) add(variantCode)
        },
        mutableListOf<String>().apply {
            if (isRemoved) add(variantCode)
        }
    )

    /**
     * Fetches one order by its token; used when no stored token exists but a current order token
     * is cached, and when a failed removal needs the server's copy. It does not write to the local
     * store itself.
     */
    private suspend fun getOrderByToken(cartToken: String) = handleRequest(
        { apiService.getOrderByToken(cartToken) },
        { mapperOrder.mapOrderResponse(it) }
    )

    /**
     * Fetches the server's current order without naming a token; callers decide whether to cache
     * the result.
     */
    private suspend fun getOrderFromServer() = handleRequest(
        { apiService.getOrderFromServer() },
        { mapperOrder.mapOrderResponse(it) }
    )

    /**
     * Enqueues a CartProductWorker with the given args
     */
    private fun enqueueCartProductWork(
        caller: String,
        currentOrder: Order,
        oldProduct: OrderItem?,
        productVariant: String,
        productQuantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        productCategories: List<BreadcrumbItem>,
        withDelay: Boolean,
        replaceProductVariant: String?,
    ) {
        // Packs every argument into the worker's input Data under fixed keys.
        // PRODUCT_ALREADY_EXISTS_IN_CART and ORDER_ITEM_ID both come from oldProduct, so for a
        // product not yet in the order the flag is false and the id is null. Categories are passed
        // as an array of breadcrumb names.
        val workRequest = OneTimeWorkRequestBuilder<CartProductWorker>()
            .setInputData(
                workDataOf(
                    "CALLER" to caller,
                    "PRODUCT_ALREADY_EXISTS_IN_CART" to (oldProduct != null),
                    "CART_TOKEN" to currentOrder.tokenValue,
                    "ORDER_ITEM_ID" to oldProduct?.id,
                    "PRODUCT_VARIANT" to productVariant,
                    "QUANTITY" to productQuantity,
                    "PRODUCT_SKU" to productSku,
                    "PRODUCT_NAME" to productName,
                    "PRODUCT_BRAND" to productBrand,
                    "PRODUCT_STOCK" to productStock,
                    "PRODUCT_PRICE" to productPrice,
                    "REPLACEMENT_VARIANT" to replaceProductVariant,
                    "CATEGORIES" to productCategories.map { it.name }.toTypedArray(),
                )
            )
            .addTag(productVariant)
            .apply {
                // With the 800 ms delay, a second change for the same variant inside that window
                // replaces this request before it runs, because the work is unique per variant
                // with the REPLACE policy; only the latest quantity then reaches the worker.
                if (withDelay) setInitialDelay(800, TimeUnit.MILLISECONDS)
            }
            .build()

        // The unique work name is the variant code, so at most one pending cart job exists per
        // variant; REPLACE cancels any unfinished job with that name before this one is queued.
        workManager.enqueueUniqueWork(
            productVariant,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    private fun enqueueMultipleProductsWork(cartToken: String, products: List<Product>) {
        // The work name comes from the list's hashCode, so a later call with a list of equal
        // hashCode replaces the pending job instead of adding another; lists whose hash codes
        // differ run as separate jobs.
        val workName = products.hashCode().toString()
        // Unlike single-product work, the products are sent as one JSON string under
        // MULTIPLE_PRODUCTS, built with Gson from the result of asProductInfoDto for each product,
        // and no delay is applied.
        val workRequest = OneTimeWorkRequestBuilder<CartProductWorker>()
            .setInputData(
                Data.Builder()
                    .putString("CART_TOKEN", cartToken)
                    .putString(
                        "MULTIPLE_PRODUCTS",
                        Gson().toJson(AddMultipleProductsToOrderDto(products.map {
                            it.asProductInfoDto()
                        }))
                    )
                    .build()
            )
            .addTag(workName)
            .build()

        workManager.enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Whether a token is currently stored
     */
    private suspend fun hasStoredToken(): Boolean = tokenStorageService.getToken() != null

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
        // Only a successful result replaces the cached order; errors leave the stored order as it
        // was.
        val orderResource = handleRequest(
            requestFunc = { apiService.setShippingAddressOnOrder(orderToken, AssignShippingRequest(addressId)) },
            convertRsp = { orderResponse ->
                mapperOrder.mapOrderResponse(orderResponse)
            }
        )

        // callIndex starts at 0 by default and the recursive call passes 1, so the check stops a
        // third attempt: at most two requests are made per call.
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
     * The page type passed in wins; otherwise it is derived from the first product that has an
     * analytics list name, and if no product has one, determinePageType receives null. One
     * AddToCartMultipleEvent is logged for the whole list.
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

    /**
     * Sends the products in one request right away, unlike the List<Product> overload further
     * down, which queues a worker; this variant has no retry and caches the order only on success.
     */
    override suspend fun addMultipleProductsToOrder(
        orderToken: String,
        dto: AddMultipleProductsToOrderDto
    ): Resource<Order> {
        val orderResource = handleRequest(
            requestFunc = { apiService.addMultipleProductsToOrder(orderToken, dto) },
            convertRsp = { orderResponse -> mapperOrder.mapOrderResponse(orderResponse) }
        )

        if (orderResource is Resource.Success) {
            orderDao.insertItem(orderResource.data)
        }

        return orderResource
    }

    /**
     * A caller that passes callIndex 0 gets at most two attempts, while passing 1 or more disables
     * the retry. The retry repeats every argument unchanged, and only a success replaces the
     * cached order.
     */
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
            { mapperOrder.mapOrderResponse(it) },
        )

        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            return addProductToOrder(orderToken, productId, quantity, productSku, productName, productBrand, productStock, productPrice, categories, callIndex + 1, note)
        }

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    /**
     * Single attempt with no retry; productId may be null and is put into AddToOrderRequest as it
     * is. A successful order replaces the cached one.
     */
    override suspend fun addToOrder(
        orderToken: String,
        productId: String?,
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.addToOrder(orderToken, AddToOrderRequest(productId)) },
            { mapperOrder.mapOrderResponse(it) },
        )

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    /**
     * Sends the instruction together with both orderToken and orderId; a caller starting at
     * callIndex 0 gets one retry on an internal server error, and only a success replaces the
     * cached order.
     */
    override suspend fun applyInstruction(
        orderToken: String,
        orderId: Long,
        instruction: String,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.applyInstruction(orderToken, orderId, ApplyInstructionRequest(instruction)) },
            { mapperOrder.mapOrderResponse(it) },
        )

        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            return applyInstruction(orderToken, orderId, instruction, callIndex + 1)
        }

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    // Order-mutation calls: applying a voucher code, cancelling an order and changing the
    // quantity of a product. Voucher and quantity changes retry once on an internal server
    // error and store successful results locally.
    override suspend fun applyVoucherCode(
        orderToken: String,
        voucherCode: String?,
        callIndex: Int
    ): Resource<Order> {
        val response = handleRequest({
            apiService.applyVoucherCode(orderToken, VoucherRequestBody(voucherCode))
        }, {
            mapperOrder.mapOrderResponse(it)
        })

        // The retry case is checked before success, so the recursive call's result, success or
        // error, is returned as it is; the cache write for that success happens inside the
        // recursive call. A null voucherCode is sent in VoucherRequestBody unchanged.
        return when {
            response is Resource.Error.InternalServerError && callIndex < 1 -> applyVoucherCode(
                orderToken, voucherCode, callIndex + 1
            )
            response is Resource.Success -> {
                orderDao.insertItem(response.data)
                response
            }
            else -> response
        }
    }

    /**
     * Single attempt that returns the mapped order without caching it, so the stored current order
     * is not changed by a cancellation.
     */
    override suspend fun cancelOrder(orderToken: String, reason: String) = handleRequest({
        apiService.cancelOrder(orderToken, CancelOrderRequest(reason))
    }, {
        mapperOrder.mapOrderResponse(it)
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
            mapperOrder.mapOrderResponse(it)
        })

        // Same structure as applyVoucherCode: one retry with callIndex + 1, a cache write on
        // success, and other errors returned unchanged.
        return when {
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
                orderDao.insertItem(changeQuantity.data)
                changeQuantity
            }
            else -> changeQuantity
        }
    }

    /**
     * The order state is mapped with the locally stored text mapping, not with text from the
     * response. With no mapping stored, no order is given.
     */
    override suspend fun checkSendOrderFeedback(): Resource<AccountOrder?> {
        return handleRequest(requestFunc = {
            apiService.checkSendOrderFeedback()
        }, convertRsp = { response: OrderFeedbackResponse ->
            textMappingDao.getOrderStateMapping()?.let {
                mapperOrder.mapAccountOrder(response.order, it)
            }
        })
    }

    /**
     * Reuses the order-by-token endpoint but keeps only the Boolean produced by
     * mapToShouldRetryPayment; the fetched order is not cached.
     */
    override suspend fun checkShouldRetryPayment(orderToken: String): Resource<Boolean> {
        return handleRequest(requestFunc = {
            apiService.getOrderByToken(orderToken)
        }, convertRsp = { response ->
            mapperOrder.mapToShouldRetryPayment(response)
        })
    }

    override suspend fun closeOrderFeedback(): Resource<*> {
        val date = Calendar.getInstance().time
        // The pattern yields local time with milliseconds and a numeric zone offset such as +0200,
        // formatted with the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val dateToString = sdf.format(date)

        // No converter is passed, so the response is left as the API call returns it.
        return handleRequest(requestFunc = {
            apiService.closeOrderFeedback(
                CloseOrderFeedbackRequest(
                    feedbackReminderClosedAt = dateToString
                )
            )
        })
    }

    override suspend fun completeOrder(
        orderToken: String, requestData: String, callIndex: Int
    ): Resource<Order?> {
        val result = handleRequest(requestFunc = {
            apiService.completeOrder(orderToken, CompleteOrderRequest(requestData))
        }, convertRsp = { response: OrderResponse ->
            mapperOrder.mapOrderResponse(response)
        })

        // Retry once on a server error; other failures are returned as they are.
        if (result is Resource.Error.InternalServerError && callIndex < 1) {
            return completeOrder(
                orderToken, requestData, callIndex + 1
            )
        } else if (result !is Resource.Success) {
            return result
        }

        // Clear data
        orderDao.deleteCurrentItem()

        // Update current order
        updateCurrentOrderFromServer()

        // The returned value is the completed order; the refresh before it fetches the next
        // current order, and if that refresh fails nothing is cached in place of the deleted one.
        return result
    }

    /**
     * Clears only the locally stored current order; no server call is made.
     */
    override suspend fun deleteCurrentOrder() {
        orderDao.deleteCurrentItem()
    }

    /**
     * Reads the stored details for the token, clears every item's selected problem and the
     * selection groups, then writes the same object back; other fields keep their stored values.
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

    // Time of the last forced server refresh of the current order

    override suspend fun getCurrentOrder(forceRefresh: Boolean): Resource<Order> {
        // The token is read from the stored order; a missing or blank token means nothing usable
        // is cached, so the server is asked directly.
        val token = orderDao.getCurrentOrderToken()

        if (token.isNullOrBlank() || forceRefresh) {
            return updateCurrentOrderFromServer()
        }

        val now = System.currentTimeMillis()

        // Refreshes at most once per 60-second window: with lastCacheTimestamp at 1_000_000, a
        // call at 1_030_000 falls through to the local order (1_060_000 is not below it), while a
        // call at 1_070_000 refreshes and moves the timestamp there. The timestamp is set before
        // the request, so a failed refresh still starts a new window.
        if (lastCacheTimestamp + 60_000 < now) {
            lastCacheTimestamp = now
            return updateCurrentOrderFromServer()
        }

        // Reached only inside the window; if the DAO has no order despite having a token, the
        // server is asked as a fallback.
        val orderFromLocal = getCurrentOrderFromLocal()
        orderFromLocal?.let {
            return Resource.Success(it)
        }

        return updateCurrentOrderFromServer()
    }

    override suspend fun getCurrentOrderFromLocal(): Order? {
        return orderDao.getCurrentOrder()
    }

    override suspend fun fetchAccountOrderDetails(token: String): Resource<OrderDetails> {
        val response = handleRequest(
            requestFunc = {
                apiService.getOrderDetails(token)
            },
            convertRsp = {
                mapperOrder.mapOrderDetailsResponse(it)
            }
        )

        // Only a successful response is stored; errors are returned untouched and the stored
        // details stay as they were.
        return if (response !is Resource.Success) {
            response
        } else {
            val orderDetailsData = response.data
            // Builds a fresh OrderDetail with just the token, number and summary items, so
            // problem-report fields set on an earlier record are not carried over; the caller
            // still receives the mapped OrderDetails.
            val orderDetails = OrderDetail(
                tokenValue = orderDetailsData.tokenValue,
                orderNumber = orderDetailsData.number,
                items = orderDetailsData.summaryItems
            )
            // getOrderDetailsByToken, loadOrderDetailsByToken, updateOrderItemProblem,
            // deleteOrderDetailInformation and sendReportProblem later read this record back by
            // token.
            orderDetailsDao.deleteAndInsertAll(orderDetails)
            response
        }
    }

    /**
     * Read-only lookup: the mapped list is returned and nothing is cached.
     */
    override suspend fun getEligibleAddToOrders(token: String): Resource<List<AddToOrder>> {
        return handleRequest(
            requestFunc = {
                apiService.getAddToEligibleOrders(token)
            },
            convertRsp = {
                mapperOrder.mapAddToOrderList(it)
            }
        )
    }

    /**
     * Read-only; gift changes go through updateGiftStatus, which returns the mapped gifts without
     * caching them either.
     */
    override suspend fun getGiftProducts(token: String): Resource<GiftProducts> {
        return handleRequest(
            requestFunc = {
                apiService.getGiftProducts(token)
            },
            convertRsp = {
                mapperOrder.mapGiftsResponseToGifts(it)
            }
        )
    }

    /**
     * No converter is given, so the response is returned as the API delivers it, and nothing is
     * cached.
     */
    override suspend fun getDeliveryIntervals(orderToken: String, callIndex: Int): Resource<DeliveryIntervals> {
        val response = handleRequest(
            requestFunc = {
                apiService.getDeliveryIntervalsByOrder(orderToken)
            }
        )
        // Only an internal server error is retried, once when callIndex is 0; every other outcome,
        // including other errors, is returned at once.
        return if (response is Resource.Error.InternalServerError) {
            if (callIndex < 1) {
                getDeliveryIntervals(orderToken, callIndex + 1)
            } else {
                response
            }
        } else {
            response
        }
    }

    /**
     * Read-only: returns the points mapped by mapFreshPoints; spending them goes through
     * useFreshPoints.
     */
    override suspend fun getLoyaltyFreshPoints(orderToken: String): Resource<FreshPoints> {
        return handleRequest(
            { apiService.getLoyaltyFreshpoints(orderToken) },
            { freshPoints -> mapperOrder.mapFreshPoints(freshPoints) }
        )
    }

    /**
     * Reads the stored details and fills in the problem settings for type before returning; the
     * DAO record itself is not rewritten here.
     */
    override suspend fun getOrderDetailsByToken(type: String, tokenValue: String): OrderDetail {
        return applyProblemType(type, orderDetailsDao.getCurrentOrder(tokenValue))
    }

    /**
     * Each emission from the DAO flow passes through applyProblemType, so the settings for type
     * are applied again every time the stored details change.
     */
    override fun loadOrderDetailsByToken(type: String, tokenValue: String): Flow<OrderDetail?> {
        return orderDetailsDao.loadCurrentOrder(tokenValue).map { applyProblemType(type, it) }
    }

    /**
     * Read-only, with no converter and no retry.
     */
    override suspend fun getPaymentMethodsByOrder(orderToken: String): Resource<List<PaymentMethod>> {
        return handleRequest(
            { apiService.getPaymentMethodsByOrder(orderToken) }
        )
    }

    override suspend fun getRecommendedProducts(
        orderToken: String,
        listName: String?
    ): Resource<RecommendedProductsResponse> {
        // The identity converter returns the response itself as the result; listName may be null
        // and is passed on unchanged.
        return handleRequest(
            { apiService.getRecommendedProducts(orderToken, listName) },
            { response -> response }
        )
    }

    /**
     * Read-only; the mapped RetryPayment is returned without caching.
     */
    override suspend fun getRetryPaymentUrl(orderToken: String): Resource<RetryPayment> {
        return handleRequest(
            { apiService.getRetryPaymentUrl(orderToken) },
            { retryPaymentResponse -> mapperOrder.mapToRetryPaymentUrl(retryPaymentResponse) }
        )
    }

    /**
     * Observes the same stored order that the mutation calls above overwrite on success.
     */
    override fun loadCurrentOrderFromLocal(): Flow<Order?> {
        return orderDao.loadCurrentOrder()
    }

    /**
     * The stored order is changed before the server answers, so observers of
     * loadCurrentOrderFromLocal see the item disappear at once, and the removal event is logged
     * only when the item is found there. With no stored order this step is skipped and only the
     * server call runs. A retry runs this whole method again, including the local step.
     */
    override suspend fun removeProductFromOrder(orderToken: String, orderItemId: Long, callIndex: Int): Resource<Unit> {
        // Remove the item from the locally stored order before calling the server.
        getCurrentOrderFromLocal()?.let { localOrder ->
            val itemToRemove = localOrder.items.find { it.id == orderItemId }
            if (itemToRemove != null) {
                analyticsService.logEvent(
                    RemoveFromCartEvent(
                        itemToRemove,
                        pageTypeMapper.determinePageType(itemToRemove.analyticsListName)
                    )
                )
            }

            // Replaces the item list with a copy lacking the item and saves the order; on success
            // or after the resync below, the server's order overwrites it again.
            localOrder.items = localOrder.items.filter { it.id != orderItemId }
            orderDao.insertItem(localOrder)
        }

        val response = handleRequest(
            { apiService.removeProductFromOrder(orderToken, orderItemId.toString()) },
            { orderResponse -> mapperOrder.mapOrderResponse(orderResponse) }
        )
        return when {
            // Retry once on an internal server error.
            response is Resource.Error.InternalServerError && callIndex < 1 -> {
                removeProductFromOrder(orderToken, orderItemId, callIndex + 1)
            }
            response is Resource.Error.ServerError -> {
                // Sync the order from the server; the removal fails only if that fetch fails too.
                val orderResponse = getOrderByToken(orderToken)
                if (orderResponse !is Resource.Success) {
                    // The new ServerError is built from the original removal response, not from
                    // the failed fetch, so the caller sees the removal failure.
                    Resource.Error.ServerError(response)
                } else {
                    // Ensure local DB matches server-side truth.
                    orderDao.insertItem(orderResponse.data)
                    // Success is reported because the stored order now matches the server, whether
                    // or not the item was removed there.
                    Resource.Success(Unit)
                }
            }
            response is Resource.Success -> {
                orderDao.insertItem(response.data)
                Resource.Success(Unit)
            }
            else -> {
                // Other errors, including a second internal server error, are turned into a
                // Resource<Unit> by toUnitResponse.
                response.toUnitResponse()
            }
        }
    }

    /**
     * Single attempt with a cache write on success; removeVoucherFromSummary behaves the same and
     * differs only in the endpoint and the parameter name the token is passed under.
     */
    override suspend fun removeVoucherFromList(orderToken: String): Resource<Order> {
        val result = handleRequest(
            requestFunc = { apiService.removeVoucherFromList(tokenValue = orderToken) },
            convertRsp = { response: OrderResponse -> mapperOrder.mapOrderResponse(response) }
        )

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    override suspend fun removeVoucherFromSummary(orderToken: String): Resource<Order> {
        val result = handleRequest(
            requestFunc = { apiService.removeVoucherFromSummary(url = orderToken) },
            convertRsp = { response: OrderResponse -> mapperOrder.mapOrderResponse(response) }
        )

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    /**
     * The token goes into both the orderToken argument and the RepeatOrderRequest body. On success
     * the returned order is not cached directly; the current order is refetched instead, and the
     * refetch result is discarded while the repeat result is returned.
     */
    override suspend fun repeatOrder(token: String): Resource<Order> {
        val result = handleRequest(
            requestFunc = {
                val repeatOrderRequest = RepeatOrderRequest(tokenValue = token)
                apiService.repeatOrder(orderToken = token, requestBody = repeatOrderRequest)
            },
            convertRsp = { response: OrderResponse -> mapperOrder.mapOrderResponse(response = response) }
        )

        if (result is Resource.Success) {
            updateCurrentOrderFromServer()
        }

        return result
    }

    /**
     * Writes the given order as the stored current order without any server call.
     */
    override suspend fun saveOrderOnLocal(order: Order) {
        orderDao.insertItem(item = order)
    }

    /**
     * Single attempt with no converter; the RateOrderResponse is returned as received and no local
     * state changes.
     */
    override suspend fun sendOrderFeedback(
        orderToken: String,
        rating: Int,
        comment: String?,
        isAnonymous: Boolean?
    ): Resource<RateOrderResponse> {
        val response = handleRequest(requestFunc = {
            val request = RateOrderRequest(
                orderToken = orderToken,
                rating = rating,
                testimonial = comment,
                formSubmitted = isAnonymous
            )
            apiService.sendOrderFeedback(requestBody = request)
        })

        return response
    }

    override suspend fun sendReportProblem(
        type: String,
        tokenValue: String,
        message: String?,
        reason: String?,
    ): Resource<Any?> {
        // Reads the problems chosen earlier through updateOrderItemProblem from the stored details
        // for tokenValue.
        val orderDetails = orderDetailsDao.getCurrentOrder(tokenValue)

        // An empty reason is sent as no reason
        val problemReason = if (reason == "") null else reason

        val problems = orderDetails.items.filter { it.selectedProblem != null }
        // Only items with a selected problem are sent, and with none the list is null rather than
        // empty; for example, three items of which one has a problem give a one-entry list.
        val reportProblems = if (problems.isEmpty()) null else problems.map {
            // Each entry carries the item's id, name, sku and slug plus a one-element list holding
            // the problem value converted with toString.
            OrderItemsRequest(
                it.id,
                it.productName,
                it.sku,
                it.productSlug,
                arrayListOf(it.selectedProblem?.value.toString())
            )
        }

        // handleRequest gets only the request lambda, so the response is returned without mapping.
        return handleRequest {
            apiService.sentReportProblem(
                tokenValue,
                ReportProblemRequest(
                    type,
                    message,
                    reportProblems,
                    problemReason
                )
            )
        }
    }

    /**
     * Same retry-once and cache-on-success rules as the other setters; ageValidation goes
     * unchanged into AgeConfirmationRequest.
     */
    override suspend fun setAgeConfirmation(
        orderToken: String,
        ageValidation: Boolean,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            { apiService.setAgeConfirmation(orderToken, AgeConfirmationRequest(ageValidation)) },
            { mapperOrder.mapOrderResponse(it) }
        )
        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) return setAgeConfirmation(
            orderToken,
            ageValidation,
            callIndex + 1
        )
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
        // The converted addressId is used only in this request; the retry passes the original
        // billingAddressId, so the conversion runs again inside it.
        val result = handleRequest(
            { apiService.setBillingOnOrder(token, AssignBillingRequest(addressId)) },
            { mapperOrder.mapOrderResponse(it) }
        )
        // Retry once on an internal server error
        if (result is Resource.Error.InternalServerError && callIndex < 1) return setBillingOnOrder(
            token,
            billingAddressId,
            callIndex + 1
        )
        if (result is Resource.Success) orderDao.insertItem(result.data)
        return result
    }

    // The suspend calls that set the delivery interval, the meal voucher and the
    // payment method on an order, each storing a successful result locally and the
    // interval and payment ones retrying once on an internal server error.
    override suspend fun setDeliveryIntervalOnOrder(
        orderToken: String,
        intervalId: Long,
        callIndex: Int
    ): Resource<Order> {
        val result = handleRequest(
            requestFunc = { apiService.setDeliveryIntervalOnOrder(orderToken, AssignIntervalRequest(intervalId)) },
            convertRsp = { mapperOrder.mapOrderResponse(it) },
        )
        // Success is tested before the retry case, so this call caches its own success and a
        // retried call caches the success it gets.
        return when {
            result is Resource.Success -> result.also { orderDao.insertItem(it.data) }
            result is Resource.Error.InternalServerError && callIndex < 1 -> {
                setDeliveryIntervalOnOrder(orderToken, intervalId, callIndex + 1)
            }
            else -> result
        }
    }

    /**
     * No callIndex and so no retry; a null mealVoucher is sent as it is, and only a success
     * replaces the cached order.
     */
    override suspend fun setMealVoucherByOrder(orderToken: String, mealVoucher: String?): Resource<Order> {
        return handleRequest(
            requestFunc = {
                apiService.setMealVoucherByOrder(orderToken, SetUseMealVoucherRequest(mealVoucher))
            },
            convertRsp = { mapperOrder.mapOrderResponse(it) },
        ).also { if (it is Resource.Success) orderDao.insertItem(it.data) }
    }

    override suspend fun setPaymentMethod(
        orderToken: String,
        paymentMethodId: Long,
        paymentMethod: String,
        callIndex: Int
    ): Resource<Order> {
        // paymentMethodId and the paymentMethod string both go to the API, the string inside
        // AssignPaymentMethodRequest; the retry repeats both.
        val result = handleRequest(
            requestFunc = {
                apiService.setPaymentMethodOnOrder(orderToken, paymentMethodId, AssignPaymentMethodRequest(paymentMethod))
            },
            convertRsp = { mapperOrder.mapOrderResponse(it) },
        )
        return when {
            result is Resource.Success -> result.also { orderDao.insertItem(it.data) }
            result is Resource.Error.InternalServerError && callIndex < 1 -> {
                setPaymentMethod(orderToken, paymentMethodId, paymentMethod, callIndex + 1)
            }
            else -> result
        }
    }

    override suspend fun setShippingAddress(selectedAddressId: Long): Resource<Order> {
        // Prefers the stored order; only when none is stored does it call getCurrentOrder, which
        // may itself ask the server. A ServerError from that call is wrapped and returned, while
        // any other failure leaves currentOrder null.
        val currentOrder = getCurrentOrderFromLocal()
            ?: when (val result = getCurrentOrder(forceRefresh = false)) {
                is Resource.Success -> result.data
                is Resource.Error.ServerError -> return Resource.Error.ServerError(result)
                else -> null
            }

        // Getting no order from either source ends in a generic error before any address request
        // is made.
        val orderToken = currentOrder?.tokenValue
            ?: return Resource.Error.somethingWentWrong()

        // assignShippingAddress starts with callIndex 0, so one retry applies and a success
        // replaces the cached order.
        return assignShippingAddress(orderToken, selectedAddressId)
    }

    /**
     * Fetches the current order and upserts it into local DB.
     * When the stored order token is not found on the server (404), the local order is dropped
     * and the order is fetched again.
     */
    override suspend fun updateCurrentOrderFromServer(): Resource<Order> {
        // With a stored token the server's current order is fetched without naming a token;
        // without one, the cached order's token is used if present, otherwise the current order is
        // fetched the same tokenless way.
        var result = if (hasStoredToken()) {
            getOrderFromServer()
        } else {
            val currentOrderToken = orderDao.getCurrentOrderToken()
            if (currentOrderToken.isNullOrBlank()) {
                getOrderFromServer()
            } else {
                val orderResult = getOrderByToken(currentOrderToken)
                // Removing the cached order before the follow-up fetch means that, if that fetch
                // also fails, the order the server no longer knows is not left behind.
                if (orderResult is Resource.Error.NotFoundError) {
                    orderDao.deleteCurrentItem()
                    getOrderFromServer()
                } else {
                    // Other errors from the token lookup are returned as they are, and the cached
                    // order is kept.
                    orderResult
                }
            }
        }
        // Every successful path, including the fallback after a 404, is cached here.
        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }
        return result
    }

    override suspend fun updateGiftStatus(
        orderToken: String,
        variantCode: String,
        isGiftRemoved: Boolean,
    ): Resource<GiftProducts?> {
        // Sends exactly one variant code, in the added or removed list depending on isGiftRemoved,
        // and returns the mapped gifts without caching them.
        return handleRequest(
            { apiService.updateGiftProducts(orderToken, buildGiftsRequest(variantCode, isGiftRemoved)) },
            { mapperOrder.mapGiftsResponseToGifts(it) }
        )
    }

    override suspend fun updateOrderItemProblem(
        sku: String,
        selectedGroupEnum: SelectionGroupEnum?,
        tokenValue: String,
        type: String,
        expanded: Boolean
    ) {
        // applyProblemType runs before the update, so the saved record also holds the problem
        // settings for type.
        val orderDetail = applyProblemType(type, orderDetailsDao.getCurrentOrder(tokenValue))
        // Every item with a matching sku is updated, not only the first; with no match the record
        // is still written back, changed only by those settings.
        orderDetail.items.forEach { item ->
            if (item.sku == sku) {
                item.selectedProblem = selectedGroupEnum
                item.expanded = expanded
            }
        }
        orderDetailsDao.updateItems(orderDetail)
    }

    /**
     * Updates the product in the order, passing along the screen it was changed from.
     */
    override suspend fun updateProductToOrder(callerScreen: String, product: OrderItem) {
        // Forwards with the order item's maxAvailableQuantity as stock and its subtotal as price,
        // no delay, no replacement variant and no sponsorship data; pageType is not passed.
        updateProductToOrder(
            callerScreen,
            product.variantCode,
            product.quantity,
            product.sku,
            product.productName,
            product.brand,
            product.maxAvailableQuantity,
            product.subtotal,
            product.breadcrumbs,
            false,
            null,
            null,
            product.analyticsListId,
            product.analyticsListName
        )
    }

    override suspend fun useFreshPoints(orderToken: String, points: Int): Resource<Order> {
        val result = handleRequest({
            // Zero or negative points are sent as null, so 0 becomes null while 150 stays 150; no
            // retry is made and a success replaces the cached order.
            apiService.setUsedPoints(orderToken, UseFreshpointsDTO(points = points.takeIf {
                it > 0
            }))
        }) {
            mapperOrder.mapOrderResponse(it)
        }

        if (result is Resource.Success) {
            orderDao.insertItem(result.data)
        }

        return result
    }

    override suspend fun addMultipleProductsToOrder(
        products: List<Product>,
        pageType: PageType?,
    ) {
        // Without a stored current order nothing is queued and no event is logged.
        val currentOrder = orderDao.getCurrentOrder() ?: return // Return if there is no current order

        // Cancels a pending job with the same hash-based name first, so only the newest request
        // for that list remains queued.
        workManager.cancelUniqueWork(products.hashCode().toString())

        // The stored order is not updated here; only the queued work carries the products.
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
        // currentVariant, not a field of product, is the variant key, so the queued job and its
        // cancellation are keyed by that value; quantity, price, stock and sponsorship all come
        // from product.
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
        // Quantity comes from the argument instead of the product, withDelay is false and
        // sponsored is null, so no sponsored event is logged on this path; pageType is not passed.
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
        // With no stored order the call does nothing: no cancellation, no event and no queued
        // work.
        val currentOrder = orderDao.getCurrentOrder() ?: return // Return if there is no current order

        // Drops any pending job for this variant so that the job queued at the end carries the
        // newest quantity.
        workManager.cancelUniqueWork(productVariant)

        val oldProduct = currentOrder.items.find { it.variantCode == productVariant }
        // Only an item already in the stored order is updated locally, and only for a positive
        // quantity; a new product or a quantity of 0 leaves the stored order as it is and is left
        // to the queued work.
        if (oldProduct != null && productQuantity > 0) {
            oldProduct.quantity = productQuantity
            orderDao.insertItem(currentOrder) // Save the updated order
        }

        // Removals never wait: with withDelay true, quantity 3 gives the job its 800 ms delay,
        // while quantity 0 gives none.
        val delay = withDelay && productQuantity != 0

        // Log the add to cart event only if the quantity is greater than zero
        if (productQuantity > 0) {
            val categories = breadcrumbs.map { it.name }.toTypedArray()
            // Category names keep the breadcrumb order; without a given page type, one is derived
            // from analyticsListName.
            val type = pageType ?: pageTypeMapper.determinePageType(analyticsListName)
            analyticsService.logEvent(
                AddToCartEvent(
                    productSku = productSku,
                    productName = productName,
                    productBrand = productBrand,
                    productStock = productStock,
                    productPrice = productPrice,
                    productQuantity = productQuantity,
                    analyticsListId = analyticsListId,
                    analyticsListName = analyticsListName,
                    categories = categories,
                    pageType = type,
                )
            )

            // If this is a sponsored product, also log a sponsored add to cart event
            sponsored?.let {
                // A billed value of true gives the category "billed", while false or null gives
                // "internal"; pageIndex is the sponsored position.
                analyticsService.logEvent(
                    buildSponsoredAddToCartEvent(
                        productSku = productSku,
                        pageIndex = it.position,
                        itemBrand = analyticsListId,
                        itemCategory = if (it.billed == true) "billed" else "internal",
                        itemId = productSku,
                        itemName = productName,
                        itemListName = analyticsListName,
                        itemListId = analyticsListId,
                    )
                )
            }
        }

        // Queued last, after the local update and the analytics, with oldProduct telling the
        // worker whether the variant was already in the order and which item id it had.
        enqueueCartProductWork(caller, currentOrder, oldProduct,
            productVariant, productQuantity, productSku, productName,
            productBrand, productStock, productPrice, breadcrumbs,
            delay, replacementVariant)
    }

    companion object
}
