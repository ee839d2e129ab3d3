/*
 * Declares the contract for working with the shopper's current order and past orders: adding,
 * changing and removing products, setting delivery, billing, payment, vouchers and points,
 * completing or cancelling, and handling feedback, problem reports and retried payments. The
 * current order is shared state that can be observed as a Flow, read once, saved and deleted
 * locally, or refreshed through a Resource-returning call. Most changes need the order's token, so
 * a caller first needs an order to read it from. Most mutators hand back the updated Order wrapped
 * in Resource, while the updateProductToOrder family returns nothing.
 */
package ro.pelvibex.app.data.repositories.order

import kotlinx.coroutines.flow.Flow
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
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.sources.remote.config.Resource

interface OrderRepository {

    /**
     * Observable form of the locally held current order; getCurrentOrderFromLocal gives a single
     * snapshot instead, and both types allow null, so callers must handle having no stored order.
     */
    fun loadCurrentOrderFromLocal(): Flow<Order?>

    suspend fun getCurrentOrderFromLocal(): Order?

    suspend fun updateCurrentOrderFromServer(): Resource<Order>

    suspend fun getCurrentOrder(forceRefresh: Boolean): Resource<Order>

    suspend fun saveOrderOnLocal(data: Order)

    /**
     * callIndex defaults to 0 here and in many later methods, so ordinary callers leave it out.
     * The later replacementVariant has no default, so a caller that skips callIndex must pass
     * replacementVariant by name, even when it is null.
     */
    suspend fun addProductToOrder(
        orderToken: String,
        productVariant: String,
        quantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        categories: Array<String>,
        callIndex: Int = 0,
        replacementVariant: String?
    ): Resource<Order>

    /**
     * This overload returns Unit, so any failure is not reported back to the caller. The
     * token-and-DTO overload below returns a Resource<Order> instead.
     */
    suspend fun addMultipleProductsToOrder(products: List<Product>, pageType: PageType? = null)

    suspend fun addMultipleProductsToOrder(tokenValue: String, items: AddMultipleProductsToOrderDto): Resource<Order>

    suspend fun repeatOrder(orderToken: String): Resource<Order>

    /**
     * Returns Resource<Unit> rather than an updated Order, so a caller that needs the new order
     * state must read it again, for example with getCurrentOrder.
     */
    suspend fun removeProductFromOrder(orderToken: String, orderItemId: Long, callIndex: Int = 0): Resource<Unit>

    suspend fun changeProductQuantity(
        orderToken: String,
        orderItemId: Long,
        quantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        categories: Array<String>,
        callIndex: Int = 0
    ): Resource<Order>

    suspend fun setDeliveryIntervalOnOrder(orderToken: String, scheduleId: Long, callIndex: Int = 0): Resource<Order>

    suspend fun setBillingOnOrder(orderToken: String, billingAddressId: Long, callIndex: Int = 0): Resource<Order>

    suspend fun getDeliveryIntervals(orderToken: String, callIndex: Int = 0): Resource<DeliveryIntervals>

    suspend fun setPaymentMethod(orderToken: String, paymentId: Long, paymentMethodUri: String, callIndex: Int = 0): Resource<Order>

    /**
     * voucherCode is nullable, as mealVoucherCode is in setMealVoucherByOrder, so null is an
     * accepted argument for both.
     */
    suspend fun applyVoucherCode(orderToken: String, voucherCode: String?, callIndex: Int = 0): Resource<Order>

    suspend fun setAgeConfirmation(orderToken: String, ageValidation: Boolean, callIndex: Int = 0): Resource<Order>

    suspend fun setShippingAddress(selectedAddressId: Long): Resource<Order>

    suspend fun setMealVoucherByOrder(orderToken: String, mealVoucherCode: String?): Resource<Order>

    suspend fun applyInstruction(orderToken: String, orderItemId: Long, instructions: String, callIndex: Int = 0): Resource<Order>

    suspend fun getPaymentMethodsByOrder(orderToken: String): Resource<List<PaymentMethod>>

    suspend fun removeVoucherFromList(tokenValue: String): Resource<Order>

    suspend fun removeVoucherFromSummary(url: String): Resource<Order>

    /**
     * The Order inside the Resource is nullable here and in completeOrder, so a successful result
     * may carry no order.
     */
    suspend fun cancelOrder(orderToken: String, reason: String): Resource<Order?>

    suspend fun checkShouldRetryPayment(orderId: String): Resource<Boolean>

    suspend fun getRetryPaymentUrl(tokenValue: String): Resource<RetryPayment>

    suspend fun checkSendOrderFeedback(): Resource<AccountOrder?>

    suspend fun sendOrderFeedback(orderToken: String, orderRating: Int, testimonial: String? = null, formSubmitted: Boolean? = null): Resource<RateOrderResponse>

    suspend fun closeOrderFeedback(): Resource<Any?>

    /**
     * Flow counterpart of getOrderDetailsByToken, keyed by the same type and tokenValue pair.
     */
    fun loadOrderDetailsByToken(type: String, tokenValue: String): Flow<OrderDetail?>

    suspend fun fetchAccountOrderDetails(orderId: String): Resource<OrderDetails>

    suspend fun getEligibleAddToOrders(token: String): Resource<List<AddToOrder>>

    suspend fun sendReportProblem(type: String, tokenValue: String, message: String?, reason: String?): Resource<Any?>

    suspend fun getRecommendedProducts(place: String, abVariant: String?): Resource<RecommendedProductsResponse>

    suspend fun getGiftProducts(tokenValue: String): Resource<GiftProducts>

    suspend fun completeOrder(orderToken: String, courierNotes: String, callIndex: Int = 0): Resource<Order?>

    /**
     * Returns Unit, like its three overloads, so results are not passed back to the caller.
     * withDelay defaults to true, but replacementVariant, sponsored and the two analytics fields
     * after it have no defaults. Positional callers must therefore also supply withDelay; callers
     * can instead name the later arguments.
     */
    suspend fun updateProductToOrder(
        caller: String,
        productVariant: String,
        productQuantity: Int,
        productSku: String,
        productName: String,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        breadcrumbs: List<BreadcrumbItem>,
        withDelay: Boolean = true,
        replacementVariant: String?,
        sponsored: SponsoredDTO?,
        analyticsListId: String?,
        analyticsListName: String?,
        pageType: PageType? = null,
    )

    /**
     * Overload taking a whole Product; the variant currently chosen and an optional replacement
     * are passed separately.
     */
    suspend fun updateProductToOrder(callerScreen: String, product: Product, currentVariant: String, replacementVariant: String?, withDelay: Boolean = true, pageType: PageType? = null)

    /**
     * Overload for an existing OrderItem, with no variant or delay arguments.
     */
    suspend fun updateProductToOrder(callerScreen: String, product: OrderItem)

    suspend fun updateProductToOrder(callerScreen: String, product: ProductDetails, quantity: Int, currentVariant: String, replacementVariant: String?)

    suspend fun useFreshPoints(tokenValue: String, points: Int): Resource<Order>

    suspend fun getLoyaltyFreshPoints(tokenValue: String): Resource<FreshPoints>

    /**
     * expanded defaults to false, and selectedGroupEnum may be null.
     */
    suspend fun updateOrderItemProblem(sku: String, selectedGroupEnum: SelectionGroupEnum?, tokenValue: String, type: String, expanded: Boolean = false)

    suspend fun updateGiftStatus(tokenValue: String, variantCode: String, isGiftRemoved: Boolean): Resource<GiftProducts?>

    suspend fun deleteCurrentOrder()

    suspend fun getOrderDetailsByToken(type: String, tokenValue: String): OrderDetail?

    suspend fun deleteOrderDetailInformation(tokenValue: String)

    /**
     * addToOrderToken is nullable, while the current order's token is required.
     */
    suspend fun addToOrder(currentOrderToken: String, addToOrderToken: String?): Resource<Order>
}
