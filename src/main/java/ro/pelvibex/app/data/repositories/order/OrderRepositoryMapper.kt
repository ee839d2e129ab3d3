/*
 * Declares the conversions the order repository uses to turn remote responses and DTOs into local
 * models. Some of the conversions are suspend functions, so they must be called from a coroutine.
 * The rest are plain calls. Each method takes one remote value, plus a text mapping for account
 * orders, and returns its local counterpart.
 */
package ro.pelvibex.app.data.repositories.order

import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.FreshPoints
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.RetryPayment
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.remote.AccountOrderDto
import ro.pelvibex.app.data.models.remote.GiftProductsResponse
import ro.pelvibex.app.data.models.remote.OrderDetailsResponse
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.models.remote.RetryPaymentResponse
import ro.pelvibex.app.data.models.remote.loyalty.FreshPointsDataDTO
import ro.pelvibex.app.data.models.remote.order.AddToOrderDto

interface OrderRepositoryMapper {
    suspend fun mapOrderResponse(response: OrderResponse): Order
    suspend fun mapOrderDetailsResponse(response: OrderDetailsResponse): OrderDetails
    /**
     * Both the DTO and the result are nullable. The OrderStateMapping is passed beside the DTO to
     * supply state text.
     */
    fun mapAccountOrder(accountOrder: AccountOrderDto?, textMapping: OrderStateMapping): AccountOrder?
    fun mapGiftsResponseToGifts(giftResponse: GiftProductsResponse): GiftProducts
    fun mapFreshPoints(freshpointsDataDTO: FreshPointsDataDTO): FreshPoints
    /**
     * Takes a whole list of DTOs, while mapAddToOrder below converts a single one.
     */
    fun mapAddToOrderList(addToOrderDto: List<AddToOrderDto>): List<AddToOrder>
    fun mapAddToOrder(addToOrderDto: AddToOrderDto): AddToOrder
    suspend fun mapToRetryPaymentUrl(response: RetryPaymentResponse): RetryPayment
    /**
     * Reduces an order response to a yes/no decision about retrying payment.
     */
    suspend fun mapToShouldRetryPayment(response: OrderResponse): Boolean
}
