package ro.pelvibex.app.data.repositories.order

import androidx.work.WorkManager
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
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

    override suspend fun setShippingAddress(selectedAddressId: Long): Resource<Order> {
        // A ServerError from the fetch is passed on unchanged. Any other non-success result
        // becomes null and ends in the generic error below.
        val currentOrder = getCurrentOrderFromLocal()
            ?: when (val result = getCurrentOrder(forceRefresh = false)) {
                is Resource.Success -> result.data
                is Resource.Error.ServerError -> return Resource.Error.ServerError(result)
                else -> null
            }

        val orderToken = currentOrder?.tokenValue
            ?: return Resource.Error.somethingWentWrong()

        return assignShippingAddress(orderToken, selectedAddressId)
    }

    /**
     * Fetches the current order and upserts it into local DB.
     * When the stored order token is not found on the server (404), the local order is dropped
     * and the order is fetched again.
     */
    override suspend fun updateCurrentOrderFromServer(): Resource<Order> {
        var result = if (hasStoredToken()) {
            getOrderFromServer()
        } else {
            val currentOrderToken = orderDao.getCurrentOrderToken()
            // A blank or missing local order token means there is nothing to look up by token, so
            // the order is fetched without one.
            if (currentOrderToken.isNullOrBlank()) {
                getOrderFromServer()
            } else {
                val orderResult = getOrderByToken(currentOrderToken)
                // Only a 404 discards the local order and fetches again. Any other error is
                // returned as is, and the local row is kept.
                if (orderResult is Resource.Error.NotFoundError) {
                    orderDao.deleteCurrentItem()
                    getOrderFromServer()
                } else {
                    orderResult
                }
            }
        }
        // Only a successful result is written locally, so a failed fetch never overwrites or
        // clears the cached order except in the 404 case above.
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
        return handleRequest(
            { apiService.updateGiftProducts(orderToken, buildGiftsRequest(variantCode, isGiftRemoved)) },
            { mapper.mapGiftsResponseToGifts(it) }
        )
    }

    override suspend fun updateOrderItemProblem(
        sku: String,
        selectedGroupEnum: SelectionGroupEnum?,
        tokenValue: String,
        type: String,
        expanded: Boolean
    ) {
        // The problem type is applied to the loaded order before the items change. The order is
        // saved even when no item matches the SKU.
        val orderDetail = applyProblemType(type, orderDetailsDao.getCurrentOrder(tokenValue))
        // Every item with a matching SKU is updated, not just the first one.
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
        // These arguments are positional, so their order must match the overload's parameter list.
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

    companion object

}
