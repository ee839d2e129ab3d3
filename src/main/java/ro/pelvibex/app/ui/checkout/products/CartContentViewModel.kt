/*
 * Backs the checkout cart-content screen by merging the locally stored current order, the product
 * categories and the gift products for the order token into grouped UI items, then appending a
 * pending section built from the initial order products passed as navigation arguments. That
 * pending section lives in productItems, and the header action toggles it between a header with
 * images and a header followed by one row per product. Cart edits go through updateCartUseCase,
 * and a removed item is remembered so that addLastRemovedToCart can add it back at its old
 * quantity. Navigation and removal notices reach the view through SingleLiveEvent, and
 * max-quantity notices through a StateFlow.
 */
package ro.pelvibex.app.ui.checkout.products

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.toUpdateCartParams
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.UndoDeleteProductEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.group.products.GroupCartContentUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.cart.UpdateCartResponse
import ro.pelvibex.app.ui.cart.UpdateCartUseCase
import ro.pelvibex.app.ui.cart.UpdateCartUseCaseParams

@HiltViewModel
class CartContentViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    productsCategoryRepository: ProductCategoryRepository,
    private val groupProductsUseCase: GroupCartContentUseCase,
    internal val updateCartUseCase: UpdateCartUseCase,
    private val addToCartInteractor: AddToCartInteractor,
    private val analytics: AnalyticsService,
    private val dispatcher: CoroutineDispatcherProvider,
) : ViewModel(), DefaultLifecycleObserver {

    private val source = "checkout"
    /**
     * Set only when an update reports ProductRemoved, from a coroutine on the io dispatcher, and
     * read by addLastRemovedToCart.
     */
    private var lastRemovedItem: OrderItem? = null

    internal val args: CartContentFragmentArgs = CartContentFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val uiEvents = UILiveEvent()

    private val categoriesFlow = productsCategoryRepository.loadProductCategoriesFromLocal()
    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()
    /**
     * Calls getGiftProducts again each time the current order emits, always with args.orderToken;
     * a null result counts as having no gifts.
     */
    private val currentOrderMapped = currentOrderFlow.map { fetchGiftProducts(args.orderToken) }

    /**
     * combine emits only after all three flows have emitted at least once. A null order or null
     * items gives an empty list, and sortedBy on the Boolean isOk puts items with false before
     * those with true.
     */
    private val combinedProductsFlow = combine(currentOrderFlow, categoriesFlow, currentOrderMapped) { order, categories, giftProducts ->
        val products = order?.items?.sortedBy { it.isOk } ?: emptyList()
        groupProductsUseCase(Triple(products, categories, giftProducts?.gifts ?: emptyList()))
    }

    /**
     * Holds the pending section that follows the grouped cart items. It stays empty when there are
     * no initial order products.
     */
    private val productItems = MutableStateFlow<List<OrderItemUi>>(emptyList())

    private val cartItemRemovedEvent = SingleLiveEvent<UpdateCartUseCaseParams>()
    val cartItemRemoved: LiveData<UpdateCartUseCaseParams> = cartItemRemovedEvent

    private val navigationEvent = SingleLiveEvent<NavCartContent>()
    val navigator: LiveData<NavCartContent> = navigationEvent

    private val maxQuantityInfoEvent = MutableStateFlow<String?>(null)
    val showMaxQuantityInfo: Flow<String?> = maxQuantityInfoEvent

    /**
     * Grouped cart items always come first, followed by the pending section. Because of
     * asLiveData, the flows run only while this LiveData has active observers.
     */
    val products = combine(
        combinedProductsFlow,
        productItems
    ) { cartProducts, initialProducts ->
        buildList {
            addAll(cartProducts)
            addAll(initialProducts)
        }
    }.onEach { products ->
        // Nothing but gift entries left: send the user back to the cart
        if (products.all { it is OrderItemUi.GiftsHeader || it is OrderItemUi.GiftProduct }) {
            // all() also returns true for an empty list, so an empty screen navigates to the cart
            // as well, after the 200 ms pause.
            delay(200)
            navigationEvent.postValue(NavCartContent.ToCart)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    init {
        loadInitialProducts()
    }

    /**
     * Takes every image from args.initialOrderProducts and passes false, the flag value that
     * onInitialOrderHeaderAction treats as the collapsed state.
     */
    internal fun buildInitialHeader(): OrderItemUi.PendingHeader {
        val products = args.initialOrderProducts?.toList() ?: emptyList()
        val images = collectImages(products)
        return OrderItemUi.PendingHeader(false, images)
    }

    /**
     * Skips products that have no image and keeps the order of the rest.
     */
    private fun collectImages(products: List<ProductSummary>): List<SimpleImage> {
        val imgs = mutableListOf<SimpleImage>()
        products.forEach {
            it.image?.let {
                imgs.add(it)
            }
        }
        return imgs
    }

    /**
     * Any Resource other than Success maps to null.
     */
    private suspend fun fetchGiftProducts(orderToken: String): GiftProducts? {
        return when (val giftsResult = orderRepository.getGiftProducts(orderToken)) {
            is Resource.Success -> giftsResult.data
            else -> null
        }
    }

    /**
     * Runs once from init. An empty or null initial product array leaves only an empty list, so
     * the screen shows no pending header.
     */
    private fun loadInitialProducts() = viewModelScope.launch(dispatcher.main) {
        if (!args.initialOrderProducts.isNullOrEmpty()) {
            productItems.emit(listOf(buildInitialHeader()))
        } else {
            productItems.emit(emptyList())
        }
    }

    /**
     * Builds the expanded form: a header with true and no images, then one PendingProduct per
     * summary. sortedByDescending on isGift == true puts gifts first and keeps the original order
     * within each group.
     */
    private fun mapProductSummaryToUI(products: List<ProductSummary>): List<OrderItemUi> {
        val result = mutableListOf<OrderItemUi>()
        result.add(OrderItemUi.PendingHeader(true, listOf()))
        products
            .sortedByDescending { it.isGift == true }
            .forEach {
                result.add(
                    OrderItemUi.PendingProduct(it)
                )
            }
        return result
    }

    /**
     * Does nothing until an item has been removed. Otherwise it sends the stored item back with
     * its own quantity.
     */
    fun addLastRemovedToCart() {
        lastRemovedItem?.let {
            analytics.logEvent(UndoDeleteProductEvent(source))
            updateProductToCartListener(it, it.quantity)
        }
    }

    fun navigateToAddDeliveryInstruction(item: OrderItem) {
        navigationEvent.postValue(NavCartContent.ToDeliveryInstruction(item.id, item.comment))
    }

    fun navigateToAddToCartInput(item: OrderItem) {
        navigationEvent.postValue(NavCartContent.ToAddToCartInput(item))
    }

    fun navigateToCheckout() {
        navigationEvent.postValue(NavCartContent.ToCheckout)
    }

    fun navigateToSimilarProducts(item: OrderItem) {
        navigationEvent.postValue(NavCartContent.ToSimilarProducts(item.productSlug, item.variantCode))
    }

    /**
     * Reads the latest value of products, so this does nothing if products has not emitted yet or
     * if it holds no PendingHeader. It swaps the pending section for its other form, and the
     * products flow then re-emits.
     */
    fun onInitialOrderHeaderAction() {
        viewModelScope.launch(dispatcher.io) {
            products.value
                ?.firstOrNull { it is OrderItemUi.PendingHeader }
                ?.let { header ->
                    val header = header as OrderItemUi.PendingHeader
                    if (header.isExpaned) {
                        viewModelScope.launch(dispatcher.main) {
                            productItems.emit(listOf(buildInitialHeader()))
                        }
                    } else {
                        viewModelScope.launch(dispatcher.main) {
                            productItems.emit(mapProductSummaryToUI(args.initialOrderProducts?.toList() ?: emptyList() ))
                        }
                    }
                }
        }
    }

    /**
     * Lets addToCartInteractor build the message. StateFlow skips a value equal to the current
     * one, so the same message twice in a row reaches collectors only once.
     */
    fun onMaxAllowedQuantityReached(
        unitMeasuredProductQuantity: Int,
        unitMeasurePrice: Int,
        quantity: Int,
        currentProductSku: String?
    ) {
        viewModelScope.launch(dispatcher.io) {
            val maxAllowedQuantity = addToCartInteractor.onMaxAllowedQuantityReached(
                unitMeasuredProductQuantity,
                unitMeasurePrice,
                quantity,
                currentProductSku
            )

            maxQuantityInfoEvent.emit(maxAllowedQuantity)
        }
    }

    /**
     * Logs a screen view on every resume of the owner that registers this view model as its
     * observer.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.CheckoutProductList)
    }

    /**
     * Only a ProductRemoved response has any effect: it records the item for undo and posts the
     * parameters that were used. Every other response is ignored.
     */
    fun updateProductToCartListener(
        item: OrderItem,
        newQuantity: Int
    ) = viewModelScope.launch(dispatcher.io) {
        val updateCartUseCaseParams = item.toUpdateCartParams(newQuantity)
        when (updateCartUseCase(updateCartUseCaseParams)) {
            is UpdateCartResponse.ProductRemoved -> {
                lastRemovedItem = item
                cartItemRemovedEvent.postValue(updateCartUseCaseParams)
            }
            else -> {
            }
        }
    }
}
