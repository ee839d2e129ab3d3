/*
 * Runs one cart change in the background on the IO dispatcher, taking all its input from the
 * work's input data. That input selects one of three paths: a JSON batch of products, a quantity
 * change or removal of an existing order item, or adding a single product variant. Each path calls
 * OrderRepository. When the repository returns an error, the add and change paths first resync the
 * current order from the server. The error is then turned into a failure Result whose output holds
 * a message, the product variant and the caller, so an observer of the work can report it.
 */
package ro.pelvibex.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.pelvibex.app.data.models.local.Violation
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.Resource

@HiltWorker
class CartProductWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Field-injected rather than constructor-injected, and every path in doWork goes through it,
     * so it must be set before doWork runs.
     */
    @Inject
    lateinit var orderRepository: OrderRepository

    /**
     * Keys shared with the code that builds the input Data and the code that reads the output;
     * ERROR_MESSAGE, PRODUCT_VARIANT and CALLER are the keys written on failure.
     */
    companion object {
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
        const val CALLER = "CALLER"
        const val PRODUCT_ALREADY_EXISTS_IN_CART = "PRODUCT_ALREADY_EXISTS_IN_CART"

        // inputs
        const val PRODUCT_VARIANT = "PRODUCT_VARIANT"
        const val CART_TOKEN = "CART_TOKEN"
        const val QUANTITY = "QUANTITY"
        const val PRODUCT_STOCK = "PRODUCT_STOCK"
        const val PRODUCT_PRICE = "PRODUCT_PRICE"
        const val ORDER_ITEM_ID = "ORDER_ITEM_ID"
        const val PRODUCT_NAME = "PRODUCT_NAME"
        const val PRODUCT_BRAND = "PRODUCT_BRAND"
        const val PRODUCT_SKU = "PRODUCT_SKU"
        const val CATEGORIES = "CATEGORIES"
        const val MULTIPLE_PRODUCTS = "MULTIPLE_PRODUCTS"
        const val REPLACEMENT_VARIANT = "REPLACEMENT_VARIANT"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // An absent flag reads as false, which leads to the single-product add path unless a batch
        // is present.
        val productAlradyExistsInCart =
            inputData.getBoolean(PRODUCT_ALREADY_EXISTS_IN_CART, false)
        // No path can run without a cart token, so the work fails with empty output data.
        val cartToken = inputData.getString(CART_TOKEN) ?: return@withContext Result.failure()
        // An absent quantity reads as 0, which in the existing-item path means removal.
        val quantity = inputData.getInt(QUANTITY, 0)

        val multipleProductsString = inputData.getString(MULTIPLE_PRODUCTS)
        // A null or empty string means there is no batch.
        val multipleProducts = if (multipleProductsString?.isNotEmpty() == true) {
            Gson().fromJson(multipleProductsString, AddMultipleProductsToOrderDto::class.java)!!
        } else null

        // A batch wins over the existing-item flag, so both flags set still runs the batch add.
        if (multipleProducts != null) {
            return@withContext addMultipleProducts(cartToken, multipleProducts)
        } else if (productAlradyExistsInCart) {
            // An absent item id reads as 0 and is passed on to the repository as is.
            val orderItemId = inputData.getLong(ORDER_ITEM_ID, 0)
            // Quantity 0 removes the item; any other value, for example 3, becomes
            // changeQuantity(cartToken, orderItemId, 3).
            return@withContext if (quantity == 0) removeProduct(cartToken, orderItemId)
            else changeQuantity(cartToken, orderItemId, quantity)
        } else {
            // Adding a single product requires a variant; without one the work fails with empty
            // output data.
            val productVariant =
                inputData.getString(PRODUCT_VARIANT) ?: return@withContext Result.failure()
            return@withContext addProduct(cartToken, productVariant, quantity)
        }
    }

    private suspend fun addMultipleProducts(
        cardToken: String,
        multipleProductsToOrderDto: AddMultipleProductsToOrderDto
    ): Result {
        val resource = orderRepository.addMultipleProductsToOrder(cardToken, multipleProductsToOrderDto)
        // Any resource that is not an Error counts as success, so only errors reach the resync and
        // the error mapping below.
        if (resource !is Resource.Error) return Result.success()

        // On failure, resync the current order with the server
        orderRepository.updateCurrentOrderFromServer()
        return resource.toWorkResult()
    }

    private suspend fun addProduct(
        cardToken: String,
        productVariant: String,
        quantity: Int,
    ): Result {
        // Missing product details get defaults: empty strings for SKU and name, -1 for stock and
        // price, and an empty array for categories. Brand and replacement variant stay null.
        val productSku = inputData.getString(PRODUCT_SKU) ?: ""
        val productName = inputData.getString(PRODUCT_NAME) ?: ""
        val productBrand = inputData.getString(PRODUCT_BRAND)
        val productStock = inputData.getInt(PRODUCT_STOCK, -1)
        val productPrice = inputData.getDouble(PRODUCT_PRICE, -1.0)
        val categories = inputData.getStringArray(CATEGORIES) ?: emptyArray()
        val replacementVariant = inputData.getString(REPLACEMENT_VARIANT)

        val resource = orderRepository.addProductToOrder(
            cardToken,
            productVariant,
            quantity,
            productSku,
            productName,
            productBrand,
            productStock,
            productPrice,
            categories,
            replacementVariant = replacementVariant
        )
        if (resource !is Resource.Error) return Result.success()

        // On failure, resync the current order with the server
        orderRepository.updateCurrentOrderFromServer()
        return resource.toWorkResult()
    }

    private suspend fun changeQuantity(
        cartToken: String,
        orderItemId: Long,
        quantity: Int,
    ): Result {
        // Uses the same defaults as addProduct, but no replacement variant is read here.
        val productSku = inputData.getString(PRODUCT_SKU) ?: ""
        val productName = inputData.getString(PRODUCT_NAME) ?: ""
        val productBrand = inputData.getString(PRODUCT_BRAND)
        val productStock = inputData.getInt(PRODUCT_STOCK, -1)
        val productPrice = inputData.getDouble(PRODUCT_PRICE, -1.0)
        val categories = inputData.getStringArray(CATEGORIES) ?: emptyArray()

        val resource = orderRepository.changeProductQuantity(
            cartToken,
            orderItemId,
            quantity,
            productSku,
            productName,
            productBrand,
            productStock,
            productPrice,
            categories
        )
        if (resource !is Resource.Error) return Result.success()

        // On failure, resync the current order with the server
        orderRepository.updateCurrentOrderFromServer()
        return resource.toWorkResult()
    }

    /**
     * Unlike the add and change paths, a failed removal is mapped straight to a Result without
     * resyncing the current order.
     */
    private suspend fun removeProduct(cartToken: String, orderItemId: Long): Result =
        orderRepository.removeProductFromOrder(cartToken, orderItemId).toWorkResult()

    /**
     * Success maps to Result.success and violations go to violationsResult. Connection,
     * internal-server, session and maintenance errors share the generic message. Not-found and
     * server errors carry their own error text, and a local error resolves its string resource
     * through the context.
     */
    private fun Resource<*>.toWorkResult(): Result {
        val errorMessage = when (this) {
            is Resource.Success<*> -> return Result.success()
            is Resource.Error.ViolationError -> return violationsResult(this.violations)
            is Resource.Error.NoInternetConnection -> Resource.Error.somethingWentWrongMessage
            is Resource.Error.InternalServerError -> Resource.Error.somethingWentWrongMessage
            is Resource.Error.NotFoundError -> error
            is Resource.Error.ServerError -> error
            is Resource.Error.SessionExpired -> Resource.Error.somethingWentWrongMessage
            is Resource.Error.MaintenanceServer -> Resource.Error.somethingWentWrongMessage
            is Resource.Error.LocalError -> context.getString(stringId)
        }
        // The failure output also echoes the input variant and caller, using an empty string where
        // either is absent, so an observer can match the failure to its request.
        val data = Data.Builder()
            .putString(ERROR_MESSAGE, errorMessage)
            .putString(PRODUCT_VARIANT, inputData.getString(PRODUCT_VARIANT) ?: "")
            .putString(CALLER, inputData.getString(CALLER) ?: "")
            .build()

        return Result.failure(data)
    }

    private fun violationsResult(violations: List<Violation>): Result {
        // Only the first violation's message is reported; an empty list leaves the message null.
        val violationMessage = violations.firstOrNull()?.message
        val data = Data.Builder()
            .putString(ERROR_MESSAGE, violationMessage)
            .putString(PRODUCT_VARIANT, inputData.getString(PRODUCT_VARIANT) ?: "")
            .putString(CALLER, inputData.getString(CALLER) ?: "")
            .build()

        return Result.failure(data)
    }
}
