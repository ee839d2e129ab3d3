package ro.pelvibex.app.ui.add2order.checkout

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase
import timber.log.Timber

class AddToOrderCheckoutViewModel(
    private val application: Application,
    private val orderRepository: OrderRepository,
    private val geniusValueRepository: GeniusValueRepository,
    private val accountRepository: AccountRepository,
    private val genius3MBannerUseCase: Genius3MBannerUseCase
) : ViewModel() {

    val geniusBannerFlow = accountRepository.accountFlow.map { account ->
        val isGeniusEligible = account != null && account.isGeniusEligible3M10 == true
        genius3MBannerUseCase.invoke(isGeniusEligible)
    }

    /**
     * No replay and no buffer, so an order emitted while nothing collects is dropped, and the
     * derived flows below only see orders emitted while they are collected.
     */
    val orderFlow = MutableSharedFlow<Order?>()

    val productsStatusFlow = orderFlow.map { order ->
        if (order != null) {
            val numProductImages = extractProductImages(order.items)

            // Items that did not make it into the image list are shown as a hidden count
            val numHiddenProductImages = order.items.size - numProductImages.size
            // Two decimals are always shown, so 12.5 is formatted as "12.50", with the separator
            // taken from the default locale.
            val numProductsAndPrice = application.getString(
                R.string.placeholder_num_products_and_price,
                order.items.size,
                DecimalFormat("0.00").format(order.itemsTotal),
                order.currency
            )

            // True if any item is not ok.
            val unavailableProductsPresent = order.items.any { it.isOk.not() }

            ProductsStatus(
                numProductImages,
                numProductsAndPrice,
                numHiddenProductImages,
                unavailableProductsPresent
            )
        } else null
    }

    val orderTotalFlow = orderFlow.map { order ->
        if (order != null) order.itemsTotal to order.currency else null
    }

    fun fetchAccountOrderDetails(order: Order) {
        viewModelScope.launch {
            request { orderRepository.fetchAccountOrderDetails(order.addTo) }
                .onError { Timber.e(it) }
                .onSuccess { result ->
                    orderFlow.emit(result)
                    // Gift products load only after order details arrive, not after addToOrder or
                    // completeOrder.
                    loadGiftProducts()
                }
        }
    }

    fun addToOrderRequest(value: String) {
        viewModelScope.launch {
            request { orderRepository.addToOrder(value, null) }
                .onError { Timber.e(it) }
                .onSuccess { result -> orderFlow.emit(result) }
        }
    }

    fun completeOrderRequest(order: Order, value: String) {
        viewModelScope.launch {
            // On success the order flow is not updated.
            request { orderRepository.completeOrder(order.tokenValue, value) }
                .onError { Timber.e(it) }
        }
    }

    private suspend fun loadGiftProducts() {
        geniusValueRepository.getGiftProductsRequest()
            .onSuccess(
                value = object : FlowableCollector<GiftProductIdsResult?> {
                    override suspend fun emit(giftProductIdsResult: GiftProductIdsResult?) {
                        if (giftProductIdsResult != null) {
                            onGiftProductIdsLoadSuccess(giftProductIdsResult)
                        } else {
                            // A null result is handled as a load error with no throwable.
                            onGiftProductIdsLoadError(null)
                        }
                    }
                }
            )
            .onError(
                value = object : FlowableCollector<Throwable?> {
                    override suspend fun emit(th: Throwable?) {
                        onGiftProductIdsLoadError(th)
                    }
                }
            )
    }
}
