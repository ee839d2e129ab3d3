package ro.pelvibex.app.data.repositories.order

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.asProductInfoDto
import ro.pelvibex.app.data.models.remote.UpdateGiftsRequest
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import ro.pelvibex.app.data.workers.CartProductWorker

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

    private var lastCacheTimestamp: Long = 0

    /**
     * Apply problem type configuration from database to order detail
     */
    private suspend fun applyProblemType(type: String, orderDetail: OrderDetail): OrderDetail {
        // Mutates and returns the same instance. When no mapping exists for the type, every field
        // below is set to null, overwriting earlier values.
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

    private fun buildGiftsRequest(
        variantCode: String,
        isRemoved: Boolean
    ): UpdateGiftsRequest = UpdateGiftsRequest(
        mutableListOf<String>().apply {
            // Exactly one list holds the variant: for "v1" not removed the request is (["v1"],
            // []), and when removed it is ([], ["v1"]).
            if (!isRemoved) add(variantCode)
        },
        mutableListOf<String>().apply {
            if (isRemoved) add(variantCode)
        }
    )

    private suspend fun getOrderByToken(cartToken: String) = handleRequest(
        { apiService.getOrderByToken(cartToken) },
        { mapperOrder.mapOrderResponse(it) }
    )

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
        productBrand: String,
        productStock: Int,
        productPrice: Double,
        productCategories: List<BreadcrumbItem>,
        withDelay: Boolean,
        replaceProductVariant: String?,
    ) {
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
                // The delay leaves time for a quick follow-up change to the same variant to
                // replace this request before it runs, so rapid taps collapse into one call.
                if (withDelay) setInitialDelay(800, TimeUnit.MILLISECONDS)
            }
            .build()

        // Unique work is keyed by the variant with REPLACE, so a newer change for the same variant
        // cancels a pending one and only the latest quantity is sent.
        workManager.enqueueUniqueWork(
            productVariant,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    private fun enqueueMultipleProductsWork(cartToken: String, products: List<Product>) {
        // The work name comes from the list's hash, so a repeat of an equal product list replaces
        // the pending batch instead of queuing a second one.
        val workName = products.hashCode().toString()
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

    companion object
}
