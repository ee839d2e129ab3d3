/*
 * Backs the cart screen. It combines the locally stored current order, the product categories and
 * gift products fetched by the order's token into one grouped list, and derives totals, discount
 * and notices from the same order flow. User actions become either cart updates through
 * UpdateCartUseCase or navigation targets emitted on a shared flow. Checkout first requires a
 * logged-in user, then may offer adding to an existing order. When an update sets an item's
 * quantity to zero or below, the item is remembered so an undo can send it back with its previous
 * quantity.
 */
package ro.pelvibex.app.ui.cart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.local.toUpdateCartParams
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.mappers.OrderItemToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.UndoDeleteProductEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.group.products.GroupCartProductsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor

/**
 * Injected by Hilt; as a DefaultLifecycleObserver it also logs a cart screen view on each resume
 * of whatever lifecycle it is registered with.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    productsCategoryRepository: ProductCategoryRepository,
    internal val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    internal val productsRepository: ProductsRepository,
    internal val analyticsService: AnalyticsService,
    private val groupCartProductsUseCase: GroupCartProductsUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val updateCartUseCase: UpdateCartUseCase,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set around reloadCart so that a reload requested while another is still running returns at
     * once instead of issuing a second forced refresh.
     */
    private var reloadInProgress = false
    private val screenName: String = "cart"
    /**
     * Written by updateProductToCartListener on every call: the item when the new quantity is zero
     * or below, otherwise null. It is read by addLastRemovedToCart.
     */
    private var lastRemovedItem: OrderItem? = null

    /** Cart content combined from the current order, the categories and the gift products. */
    private val currentOrderFlow: Flow<Order?> = orderRepository.loadCurrentOrderFromLocal()
    private val categoriesFlow: Flow<List<ProductCategory>> = productsCategoryRepository.loadProductCategoriesFromLocal()
    /**
     * Every order emission triggers a gift products request keyed by that order's token, so a
     * changed order also refreshes the gifts section.
     */
    private val addToOrderFlow: Flow<GiftProducts?> = currentOrderFlow.map { fetchGiftProducts(it) }
    /**
     * combine emits only after all three flows have produced a value, then rebuilds the list
     * whenever any of them changes.
     */
    val uiItems: LiveData<CartContent> = combine(
        currentOrderFlow,
        categoriesFlow,
        addToOrderFlow,
        ::buildCartContent
    ).asLiveData(viewModelScope.coroutineContext)


    /** Values derived from the current order; they update whenever the order changes. */
    val totalCart: LiveData<String?> = CartTotalFlow(currentOrderFlow)
        .asLiveData(viewModelScope.coroutineContext)
    val totalDiscount: LiveData<String?> = CartDiscountFlow(currentOrderFlow)
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Null notice lists are dropped, so observers keep the last non-null list instead of receiving
     * null.
     */
    val cartNotes: LiveData<List<OrderNotice>> = CartNoticesFlow(currentOrderFlow)
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)
    val additionalCartInfo: LiveData<Pair<Int?, OrderNotice?>> = CartNoticePairFlow(currentOrderFlow)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Receives the params of an update that the use case reported as a removal, letting the screen
     * react, for example by offering undo.
     */
    internal val cartItemRemovedEvent = SingleLiveEvent<UpdateCartUseCaseParams>()
    val cartItemRemoved: LiveData<UpdateCartUseCaseParams> = cartItemRemovedEvent

    /**
     * Created with no replay or buffer, so a navigation event emitted while nothing collects is
     * lost, and emit waits for collectors that are present.
     */
    private val navigatorEvents = MutableSharedFlow<NavCart>()
    val navigator: Flow<NavCart> = navigatorEvents

    /**
     * A null or empty token returns null without any request; otherwise a Success response yields
     * its data and every other resource state yields null.
     */
    internal suspend fun fetchGiftProducts(order: Order?): GiftProducts? {
        val token = order?.tokenValue
        return if (token.isNullOrEmpty()) {
            null
        } else {
            when (val response = orderRepository.getGiftProducts(token)) {
                is Resource.Success -> response.data
                else -> null
            }
        }
    }

    /**
     * Items are sorted by id before grouping so the list order does not depend on the order the
     * repository returns them in.
     */
    private suspend fun buildCartContent(
        cartProducts: Order?,
        categories: List<ProductCategory>,
        giftProducts: GiftProducts?
    ): CartContent {
        val rawItems = cartProducts?.items?.sortedBy { it.id } ?: emptyList()
        val items = groupCartProductsUseCase(
            GroupCartProductsUseCase.Params(
                rawItems,
                categories,
                giftProducts,
                remoteConfiguration.cartRecommendedContent
            )
        )
        // If grouping yields no product rows and no gifts section, the whole list is replaced by a
        // single EmptyCart item. For example, an order with no items and no gifts shows only
        // EmptyCart, even if grouping produced recommended content.
        val hasCartItems = items.any { it is CartListingItem.CartProduct }
        val hasGiftsSection = items.any { it is CartListingItem.GiftsSection }
        return if (hasCartItems || hasGiftsSection) {
            CartContent(items)
        } else {
            CartContent(listOf(CartListingItem.EmptyCart))
        }
    }

    val uiEvents = UILiveEvent()

    private val mutableScrollPosition = MutableLiveData(0)
    val scrollPosition: LiveData<Int> = mutableScrollPosition

    val orderToken: Flow<String?> = currentOrderFlow.map { it?.tokenValue }


    /**
     * Wraps the emit in a coroutine so non-suspending callers can request navigation.
     */
    private fun launchNavigation(cart: NavCart) {
        viewModelScope.launch {
            navigatorEvents.emit(cart)
        }
    }


    /**
     * Returns null when there is no entry. Otherwise it builds the popup prefix (empty if no popup
     * settings exist) followed by each error plus a newline; errors A and B give prefix +
     * "A\nB\n".
     */
    private suspend fun buildAddToOrderMessage(addToOrder: AddToOrder?): String? {
        return addToOrder?.let {
            buildString {
                val popupSettings = textMappingRepository.getAddToOrderPopup()
                append(popupSettings?.dissociationPrefix ?: "")
                it.errors.forEach { errorMessage ->
                    append(errorMessage + "\n")
                }
            }
        }
    }

    /**
     * Resolves the navigation target for checkout.
     * If the addTo flag is enabled, loads the eligible orders and either offers adding to an existing order or places a new one.
     * If the flag is disabled or the request fails, goes to checkout directly.
     */
    private suspend fun resolveCheckoutNavigation(): NavCart {
        // Each early exit falls back to plain checkout: flag disabled, no token, failed request,
        // or an empty eligible list.
        if (!isAddToOrderEnabled()) return NavCart.ToCheckout()

        val orderToken = orderToken.first() ?: return NavCart.ToCheckout()
        return when (val available = orderRepository.getEligibleAddToOrders(orderToken)) {
            is Resource.Success -> when {
                available.data.isEmpty() -> NavCart.ToCheckout()
                // With this flag set, any non-empty list is offered for adding to an existing
                // order, even when no entry is eligible.
                textMappingRepository.getFeatureFlags()?.showEmptyEligibleOrderList == true ->
                    NavCart.ToAddToOrder(list = available.data, token = orderToken)

                hasEligibleItem(available.data) -> NavCart.ToAddToOrder(
                    list = available.data,
                    token = orderToken
                )

                // A selected entry that is no longer eligible is cleared from the current order
                // (only if it has an addTo value), and checkout opens with the errors of the first
                // selected entry.
                hasSelectedIneligibleItem(available.data) -> {
                    currentOrderFlow.first()?.addTo?.let {
                        orderRepository.addToOrder(orderToken, null)
                    }
                    val addToOrder = available.data.firstOrNull { it.isSelected }
                    NavCart.ToCheckout(errorMessage = buildAddToOrderMessage(addToOrder))
                }

                else -> NavCart.ToCheckout()
            }

            else -> NavCart.ToCheckout()
        }
    }

    /**
     * True when at least one entry is both selected and not eligible.
     */
    private fun hasSelectedIneligibleItem(data: List<AddToOrder>): Boolean =
        when {
            data.isEmpty() -> false
            else -> data.any { !it.eligible && it.isSelected }
        }

    /**
     * True when at least one entry is eligible, whether or not it is selected.
     */
    private fun hasEligibleItem(data: List<AddToOrder>): Boolean =
        when {
            data.isEmpty() -> false
            else -> data.any { it.eligible }
        }

    /** Whether the add-to-order feature flag is enabled. */
    private suspend fun isAddToOrderEnabled(): Boolean {
        return textMappingRepository.getFeatureFlags()?.addToOrder ?: false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.Cart)
    }

    /**
     * Accepts any list type; only OrderItem elements produce a product view event, other elements
     * are ignored.
     */
    fun <T> onViewEvent(items: List<T>) {
        items.forEach {
            if (it is OrderItem) {
                analyticsService.logEvent(OrderItemToViewProductEventMapper(PageType.CART).apply(it))
            }
        }
    }

    /**
     * The refresh writes the order to the local source, and the flows built on currentOrderFlow
     * then emit the new content; handleCall routes the call through uiEvents.
     */
    private suspend fun reloadCart() {
        if (reloadInProgress) return
        reloadInProgress = true
        uiEvents.handleCall {
            orderRepository.getCurrentOrder(forceRefresh = true)
        }
        reloadInProgress = false
    }

    /**
     * A plain quantity change needs no further action; only a removal is announced through
     * cartItemRemovedEvent.
     */
    private suspend fun applyCartUpdate(params: UpdateCartUseCaseParams) {
        when (updateCartUseCase(params)) {
            is UpdateCartResponse.ProductUpdated -> Unit
            is UpdateCartResponse.ProductRemoved -> cartItemRemovedEvent.postValue(params)
        }
    }

    /**
     * Does nothing when no item was removed; otherwise it logs the undo and resends the item with
     * the quantity it carried when it was removed.
     */
    fun addLastRemovedToCart() {
        lastRemovedItem?.also {
            analyticsService.logEvent(UndoDeleteProductEvent(screenName))
            updateProductToCartListener(it, it.quantity)
        }
    }

    /**
     * After the reload, the current scroll position is posted again so observers can restore it
     * over the refreshed list.
     */
    fun loadData() = viewModelScope.launch(dispatcher.io) {
        reloadCart()
        mutableScrollPosition.postValue(scrollPosition.value)
    }

    fun navigateToAddDeliveryInstruction(item: OrderItem) {
        launchNavigation(
            NavCart.ToDeliveryInstruction(
                orderItemId = item.id,
                comment = item.comment
            )
        )
    }

    fun navigateToAddToCartInput(item: OrderItem) {
        launchNavigation(NavCart.ToAddToCartInput(item))
    }

    fun navigateToCartProductDetails(item: OrderItem) {
        launchNavigation(
            NavCart.ToProductDetails(
                slug = item.productSlug,
                variantCode = item.variantCode
            )
        )
    }

    /**
     * A user who is not logged in only gets the login dialog; the add-to-order checks run only for
     * logged-in users.
     */
    fun navigateToCheckout() = viewModelScope.launch(dispatcher.io) {
        if (!accountRepository.isLoggedInUser()) {
            launchNavigation(NavCart.ToLoginDialog)
            return@launch
        }
        launchNavigation(resolveCheckoutNavigation())
    }

    fun navigateToGiftsDetails() {
        viewModelScope.launch {
            // Reads a single order value and uses its token, as a string, for the gifts screen.
            currentOrderFlow.first().let {
                launchNavigation(NavCart.ToGifts(orderToken = it?.tokenValue.toString()))
            }
        }
    }

    fun navigateToOffers() {
        viewModelScope.launch {
            launchNavigation(NavCart.ToOffers)
        }
    }

    fun navigateToPromotionCart() {
        viewModelScope.launch(dispatcher.io) {
            // Same single-read pattern as the gifts navigation, run on the io dispatcher.
            currentOrderFlow.first().let {
                launchNavigation(NavCart.ToPromotionCart(tokenValue = it?.tokenValue.toString()))
            }
        }
    }

    fun navigateToQuantityVariants(product: Product, user: Boolean) =
        viewModelScope.launch(dispatcher.io) {
            launchNavigation(NavCart.ToQuantityVariants(isGeniusUser = user, item = product))
        }

    fun navigateToRecommendedProductDetails(item: Product) {
        val saveMe = item.saveMe
        // Unavailable products with an available replacement open the replacement's variant
        val variantCode = if (!item.isAvailable && saveMe != null && saveMe.isAvailable) {
            saveMe.variantCode
        } else {
            item.variantCode
        }

        launchNavigation(
            NavCart.ToProductDetails(
                slug = item.slug,
                variantCode = variantCode
            )
        )
    }

    fun navigateToSimilarProducts(item: OrderItem) {
        launchNavigation(
            NavCart.ToSimilarProducts(
                slug = item.productSlug,
                variantCode = item.variantCode
            )
        )
    }

    /**
     * The interactor decides whether the limit warrants a message; only a non-null result is
     * posted as a single error event.
     */
    fun onMaxAllowedQuantityReached(
        cartQuantity: Int,
        additionalQuantity: Int,
        allowedQuantity: Int,
        productName: String?
    ) {
        viewModelScope.launch(dispatcher.io) {
            addToCartInteractor
                .onMaxAllowedQuantityReached(
                    cartQuantity,
                    additionalQuantity,
                    allowedQuantity,
                    productName
                )
                ?.let { event ->
                    uiEvents.postValue(UIEvent.SingleError(event))
                }
        }
    }

    fun refreshData() = viewModelScope.launch(dispatcher.io) {
        reloadCart()
    }

    fun saveScrollPosition(position: Int) {
        mutableScrollPosition.postValue(position)
    }

    /**
     * The update params come from the product and carry the CartFragment class name.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        applyCartUpdate(product.toUpdateCartParams(CartFragment::class.java.name))
    }

    fun updateProductToCartListener(
        item: OrderItem,
        quantity: Int
    ) = viewModelScope.launch(dispatcher.io) {
        // A quantity of zero or below marks the item as removed; for example, quantity 0 keeps the
        // item, whose own quantity later drives the undo.
        lastRemovedItem = item.takeIf { quantity <= 0 }
        val params = item.toUpdateCartParams(quantity = quantity)
        applyCartUpdate(params)
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        favoriteToggleScope(product)
    }

    fun navigateToAddToCartInput(item: Product, isGenius: Boolean) {
        launchNavigation(NavCart.ToAddProductToCartInput(item = item, isGenius = isGenius))
    }
}
