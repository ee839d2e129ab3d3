package ro.pelvibex.app.ui.promotions.listing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingBanner
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SelectPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor

@HiltViewModel
class CustomListingViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val promotionRepository: PromotionRepository,
    private val productsRepository: ProductsRepository,
    private val orderRepository: OrderRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analytics: AnalyticsService,
    private val productDelegate: AnalyticsDelegate
) : ViewModel(), DefaultLifecycleObserver {

    // ==================== TIMING CONSTANTS ====================

    companion object {
        /**
         * One minute: 60 × 1000 = 60,000 ms.
         */
        private const val REFRESH_THRESHOLD_MS = 60 * 1000L
    }

    // ==================== NAVIGATION & ARGS ====================

    private val fragmentArgs: CustomListingFragmentArgs =
        CustomListingFragmentArgs.fromSavedStateHandle(savedState)

    private val pageConfigState = MutableStateFlow(
        PageConfig(
            fragmentArgs.code,
            fragmentArgs.category,
            fragmentArgs.sort,
            fragmentArgs.filters
        )
    )

    // ==================== PAGINATED PRODUCTS ====================

    @OptIn(ExperimentalCoroutinesApi::class)
    val products: Flow<PagingData<ListingData>> = pageConfigState
        .flatMapLatest { config ->
            fetchListing(
                fragmentArgs.listingType,
                config.code,
                config.sort,
                config.filters,
                config.category
            )
        }
        .cachedIn(viewModelScope)

    private suspend fun fetchListing(
        type: ListingScreenType,
        code: String?,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ) = when (type) {
        ListingScreenType.NEW_PRODUCTS ->
            promotionRepository.fetchNewProductsListing(sort, filters, category)
        ListingScreenType.CUSTOM_LISTING ->
            promotionRepository.fetchCustomListing(code ?: "", sort, filters, category)
        ListingScreenType.SAVE_ME ->
            promotionRepository.fetchSaveMeListing(sort, filters, category)
        else -> throw NoWhenBranchMatchedException()
    }

    // ==================== DERIVED STATE FLOWS ====================

    private val listingDataState = MutableStateFlow(PromotionListingData.EMPTY)

    private val _currentFilterCount = listingDataState.map {
        // Zero when the listing has no filters or no filter items.
        it.filters?.items?.count() ?: 0
    }
    val currentFilterCount: Flow<Int> = _currentFilterCount

    /**
     * A null name is skipped, leaving the previous title shown.
     */
    private val _currentTitle = listingDataState
        .map { it.name }
        .filterNotNull()
    val currentTitle: Flow<String> = _currentTitle

    /**
     * Empty child lists are never emitted, so the section keeps its last non-empty value.
     */
    private val _childrenSection = listingDataState
        .map { it.children ?: listOf() }
        .filter { it.isNotEmpty() }
    val childrenSection: Flow<List<PromotionCategory>> = _childrenSection

    /**
     * The non-null assertion below cannot throw because null sorts are filtered out first, so the
     * last known sort is kept.
     */
    private val _currentSort = listingDataState
        .map { it.orderBySelected }
        .filter { it != null }
        .map { it!! }
    val currentSort: Flow<Sort> = _currentSort

    val currentCategory: String
        get() {
            // Empty string when no category is selected.
            return pageConfigState.value.category ?: ""
        }

    // ==================== REFRESH CONTROL ====================

    private val _refreshData = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = _refreshData

    // ==================== ORDER & FAVORITES ====================

    val currentCartItems: Flow<List<OrderItem>> = orderRepository.loadCurrentOrderFromLocal()
        .filterNotNull()
        .map { it.items }

    val favoriteCodes: Flow<List<FavoriteCode>> = productsRepository.loadFavoriteCodes()

    // ==================== CONFIGURATION ====================

    private var listingType = fragmentArgs.listingType

    // ==================== CART EVENTS (one-shot) ====================

    private val _cartItemRemoved = MutableSharedFlow<Unit>()

    val cartItemRemoved: Flow<Unit> = _cartItemRemoved

    // ==================== NAVIGATION (one-shot) ====================

    private val _navigator = MutableSharedFlow<NavCustomListing>()
    val navigator: Flow<NavCustomListing> = _navigator

    // ==================== UI EVENTS ====================

    val uiEvents = UILiveEvent()

    // ==================== SCROLL STATE ====================

    private var pendingScrollPosition: Int? = 0
    private var pendingScrollIndex: Int? = null

    private val _scrollToPosition = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = _scrollToPosition

    /**
     * Types without a page type are logged as UNKNOWN.
     */
    val pageType: PageType get() = when (listingType) {
        ListingScreenType.NEW_PRODUCTS -> PageType.NOUTATI
        ListingScreenType.CUSTOM_LISTING -> PageType.CUSTOM_LISTING
        ListingScreenType.SAVE_ME -> PageType.SAVE_ME
        else -> PageType.UNKNOWN
    }

    fun isSaveMe() = listingType == ListingScreenType.SAVE_ME

    // ==================== LIFECYCLE ====================

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Re-armed on every resume, so a promotion selection is logged once per resume after the
        // next finished load.
        pendingScrollIndex = fragmentArgs.index
        logScreenView()
        viewModelScope.launch {
            val now = System.currentTimeMillis()
        // A zero lastRefreshTime means no refresh was recorded, so the check is skipped. Otherwise
        // data is refreshed only when the last refresh is older than the threshold.
        if (lastRefreshTime > 0 && (lastRefreshTime + REFRESH_THRESHOLD_MS < now)) {
            refreshData()
        }
        }
    }

    // ==================== TIMING TRACKING ====================
    private var lastRefreshTime: Long = 0

    private fun logScreenView() {
        when (listingType) {
            ListingScreenType.NEW_PRODUCTS -> {
                analytics.logEvent(ScreenViewEvent.NoutatiDetails)
            }
            ListingScreenType.CUSTOM_LISTING -> {
                analytics.logEvent(ScreenViewEvent.CustomListing)
            }
            ListingScreenType.SAVE_ME -> {
                analytics.logEvent(ScreenViewEvent.SaveMe)
            }
            else -> {}
        }
    }

    // ==================== PUBLIC METHODS ====================

    fun handleLoadState(
        loadStateFlow: Flow<CombinedLoadStates>,
        currentList: () -> List<ListingData>
    ) {
        loadStateFlow.onEach {
            uiEvents.handleLoadState(it)
        }.launchIn(viewModelScope)

        // Scroll to the pending position once the listing has loaded.
        loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                // The pending position is cleared on use, so only the first load and the first
                // load after a filter, sort or category change jump to the top.
                val pending = consumePendingScrollPosition() ?: return@onEach
                _scrollToPosition.emit(pending)
            }
            .launchIn(viewModelScope)

        // Runs for every load state whose refresh is NotLoading, not only on refresh changes, so
        // the header state and the view-list event are refreshed again whenever append or prepend
        // state changes.
        loadStateFlow
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                val list = currentList()
                // Only the first list item carries the listing header data; when it is not a
                // PromotionListingData the previous title, sort and filters are kept.
                when (val model = list.getOrNull(0)?.data) {
                    is PromotionListingData -> listingDataState.value = model
                    else -> Unit
                }
                logPendingSelection()
                logViewList(list.filterIsInstance<Product>())
            }
            .launchIn(viewModelScope)
    }

    fun onViewEvent(products: List<Any>) {
        products.forEach {
            // Items that are neither products nor banners are not logged.
            when (it) {
                is Product -> {
                    productDelegate.logViewEvents(
                        product = it,
                        pageType
                    )
                }
                is ListingBanner -> {
                    // The banner name is the slug when present, else its URL.
                    val slug = it.name ?: it.url
                    analytics.logEvent(
                        BannerViewEvent(
                            bannerSlug = slug,
                            pageType = pageType.displayName,
                            bannerType = it.type,
                            bannerPosition = it.position
                        )
                    )
                }
                is PromotionBanner -> {
                    // The responsive image is preferred over the default one.
                    val slug = it.responsive ?: it.default
                    analytics.logEvent(
                        BannerViewEvent(
                            bannerSlug = slug,
                            pageType = pageType.displayName,
                            bannerType = it.type,
                            bannerPosition = it.position
                        )
                    )
                }
            }
        }
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
        val currentOrder = orderRepository.getCurrentOrder()
        val orderItems = currentOrder?.items ?: listOf()
        val items = orderItems.toMutableList()

        val productInCurrentOrderAt = orderItems.indexOfFirst {
            it.product.slug == product.slug
        }

        // Suspends until the favorites flow emits at least once.
        val favoriteCodes = favoriteCodes.first()
        val isFavorite = favoriteCodes.firstOrNull { it.code == product.code } != null

        val productIsInCurrentOrder = productInCurrentOrderAt != -1

        if(product.quantity == 0) {
            if(productIsInCurrentOrder) {
                items.removeAt(productInCurrentOrderAt)
                _cartItemRemoved.emit(Unit)
            } else {
                return@launch // Avoid adding product if quantity is 0
            }
        } else {
            // A negative quantity is clamped to 0 and still sent as an update; only exactly 0
            // removes or skips.
            val quantity = if (product.quantity < 0) 0 else product.quantity
            // In the save-me listing the save-me quantity is kept as given; elsewhere it is copied
            // with quantity 0.
            val productSM = when {
                listingType == ListingScreenType.SAVE_ME -> product.saveMe
                product.saveMe != null -> product.saveMe?.copy(quantity = 0)
                else -> null
            }
            val productSellByWeight = product.sellByWeight
                ?.copy(quantity = 0)
            if(productIsInCurrentOrder) {
                val productOrderItem = items[productInCurrentOrderAt]
                // The order item is matched by slug, so its stored variant may differ from this
                // product's code. The quantity goes to the product when the codes match and to the
                // item otherwise.
                val variantOrderItem = product.code == productOrderItem.variant.code
                val quantityProductOrderItem = if (variantOrderItem) quantity else 0
                val quantityProduct = if (variantOrderItem) 0 else quantity
                val product = productOrderItem.product.copy(
                    quantity = quantityProductOrderItem,
                    genius = null,
                    saveMe = if (variantOrderItem) productOrderItem.product.saveMe else productSM,
                    sellByWeight = if (variantOrderItem) productOrderItem.product.sellByWeight else productSellByWeight,
                    favorite = isFavorite
                )
                val item = productOrderItem.copy(
                    quantity = quantity,
                    product = product
                )
                items[productInCurrentOrderAt] = item
                orderRepository.updateCurrentOrder(items, product.code, quantity)
                    .addCartEventListener(product, false)
                return@launch
            } else {
                // When the product's variant is its save-me or sell-by-weight variant, that
                // variant's quantity is used instead of the plain quantity.
                val finalQuantity = if (product.saveMe?.variantCode == product.variantCode) {
                    product.saveMe.quantity
                } else if (product.sellByWeight?.variantCode == product.variantCode) {
                    product.sellByWeight.quantity
                } else {
                    quantity
                }

                // In this branch productInCurrentOrderAt is always -1, so new items always go to
                // index 0.
                val insertIndex = if (productInCurrentOrderAt != -1) productInCurrentOrderAt + 1 else 0

                items.add(
                    insertIndex, OrderItem(
                        product = ro.pelvibex.app.data.models.local.OrderProduct(
                            slug = product.slug,
                            name = product.name,
                            image = product.image,
                            quantity = finalQuantity,
                            sellBy = "",
                            sellByWeight = if (product.sellByWeight?.variantCode == product.variantCode) product.sellByWeight.quantity else 0,
                            saveMe = if (product.saveMe?.variantCode == product.variantCode) product.saveMe.quantity else 0,
                            promoted = false,
                            favorite = isFavorite,
                            genius = null
                        ),
                        variant = ro.pelvibex.app.data.models.local.OrderVariant(
                            code = product.variantCode,
                            name = product.variantName,
                            default = true
                        ),
                        quantity = finalQuantity,
                        itemPosition = insertIndex,
                        custom = false
                    )
                )
                orderRepository.updateCurrentOrder(items, product.code, finalQuantity)
                    .addCartEventListener(product, false)
            }
        }
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // A null favorite counts as not favorite, so it toggles to true.
        val favorite = product.favorite != true
        productsRepository.updateFavorite(product, favorite)
    }

    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        pageConfigState.emit(
            pageConfigState.value.copy(
                code = pageConfigState.value.code,
                sort = pageConfigState.value.sort,
                filters = selectedFilter
            )
        )
        // The new config is already in the StateFlow, but its refresh has not finished, so this
        // reset is in place before the scroll collector sees NotLoading.
        pendingScrollPosition = 0
    }

    /**
     * The sort is logged as "field-direction".
     */
    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        pageConfigState.emit(
            pageConfigState.value.copy(
                code = pageConfigState.value.code,
                sort = selectedSort,
                filters = pageConfigState.value.filters
            )
        )
        analytics.logEvent(
            SortingEvent(
                sortOrder = "${selectedSort.field}-${selectedSort.direction}",
                pageType = pageType
            )
        )
        pendingScrollPosition = 0
    }

    /**
     * Sort and filters are cleared because they were chosen for the previous category.
     */
    fun loadOtherCategory(category: String) = viewModelScope.launch {
        pageConfigState.emit(
            pageConfigState.value.copy(
                code = pageConfigState.value.code,
                sort = null,
                filters = null,
                category = category
            )
        )
        pendingScrollPosition = 0
    }

    fun navigateToProductDetails(product: Product, variantCode: String?) = viewModelScope.launch {
        productDelegate.logSelectEvents(
            product = product,
            pageType = pageType,
            listingCode = listingDataState.value.code,
            listingName = listingDataState.value.name
        )
        _navigator.emit(
            NavCustomListing.ToProductDetails(
                productSlug = product.slug,
                variantCode = variantCode
            )
        )
    }

    fun navigateToFilterFragment() = viewModelScope.launch {
        // Each listing type maps to the type key the filter screen receives; any other type
        // throws.
        val type = when (listingType) {
            ListingScreenType.NEW_PRODUCTS -> "new-products"
            ListingScreenType.CUSTOM_LISTING -> "custom-listing"
            ListingScreenType.SAVE_ME -> "save-me"
            else -> throw NoWhenBranchMatchedException()
        }
        val code = pageConfigState.value.code
        val filters = listingDataState.value.filters?.items?.toTypedArray()
        // Navigation is skipped until a loaded listing has supplied filters.
        filters ?: return@launch
        _navigator.emit(
            NavCustomListing.ToFilterFragment(
                listingType = type,
                listingCode = code,
                filters = filters
            )
        )
    }

    fun navigateToSortDialog() = viewModelScope.launch {
        // Does nothing while the listing offers no sort options.
        listingDataState.value.orderBy?.let {
            _navigator.emit(NavCustomListing.ToSortDialog(orderBy = it))
        }
    }

    fun navigateToAddToCartInput(item: Product, isMaximumReached: Boolean) = viewModelScope.launch {
        val isSaveMe = listingType == ListingScreenType.SAVE_ME
        // In the save-me listing the save-me variant is preferred and the product's own variant is
        // the fallback.
        val variantCode = if (isSaveMe) {
            item.saveMe?.variantCode ?: item.variantCode
        } else {
            item.variantCode
        }
        _navigator.emit(
            NavCustomListing.ToAddToCartInput(
                isMaximumReached = isMaximumReached,
                product = item,
                variantCode = variantCode
            )
        )
    }

    fun navigateToQuantityVariants(product: Product, isMaximumReached: Boolean) = viewModelScope.launch {
        _navigator.emit(
            NavCustomListing.ToQuantityVariants(
                isMaximumReached = isMaximumReached,
                product = product
            )
        )
    }

    fun navigateToSimilarProducts(slug: String) = viewModelScope.launch {
        _navigator.emit(NavCustomListing.ToSimilarProducts(slug))
    }

    fun onMaxAllowedQuantityReached(
        currentQuantity: Int,
        productStock: Int,
        quantityStep: Int,
        variantCode: String?,
    ) {
        viewModelScope.launch(dispatcher.io) {
            val message = addToCartInteractor.onMaxAllowedQuantityReached(
                currentQuantity, productStock, quantityStep, variantCode
            )
            // A null message means no error is shown.
            if (message != null) {
                uiEvents.postValue(UIEvent.SingleError(message))
            }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            // With no replay or buffer, refreshes sent while nothing collects are dropped.
            _refreshData.emit(Unit)
        }
    }

    // ==================== PRIVATE HELPERS ====================

    private fun consumePendingScrollPosition(): Int? {
        val pos = pendingScrollPosition
        pendingScrollPosition = null
        return pos
    }

    /**
     * Cleared after logging so later load states do not log the same selection again.
     */
    private fun logPendingSelection() {
        pendingScrollIndex?.let { pendingIndex ->
            val promotionListingData = listingDataState.value
            val code = promotionListingData.code.orEmpty()
            val name = promotionListingData.name.orEmpty()

            analytics.logEvent(
                SelectPromotionEvent(
                    promotionId = code,
                    promotionName = name,
                    promotionIndex = pendingIndex,
                    pageType = pageType
                )
            )
            pendingScrollIndex = null
        }
    }

    private fun logViewList(items: List<Product>) = viewModelScope.launch {
        val promotionListingData = listingDataState.value
        val promotionId = promotionListingData.code
        val promotionName = promotionListingData.name
        analytics.logEvent(
            ViewListEvent(
                products = items,
                listId = promotionId,
                listName = promotionName,
                promotionId = promotionId,
                promotionName = promotionName,
                pageType = pageType
            )
        )
    }

    // ==================== INNER TYPES ====================

    private data class PageConfig(
        val code: String,
        val category: String?,
        val sort: Sort?,
        val filters: Array<FilterItem>?
    ) {
        /**
         * StateFlow drops a new value that equals the current one, and a data class compares
         * arrays by reference. Comparing filters by content lets re-sending the same filter
         * selection be dropped instead of restarting the paged listing.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PageConfig

            if (code != other.code) return false
            if (category != other.category) return false
            if (sort != other.sort) return false
            if (filters != null) {
                if (other.filters == null) return false
                if (!filters.contentEquals(other.filters)) return false
            } else if (other.filters != null) return false

            return true
        }

        /**
         * Must stay in step with equals: filters are hashed by content, so two configs that
         * compare equal also hash equal.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (sort?.hashCode() ?: 0)
            result = 31 * result + (filters?.contentHashCode() ?: 0)
            return result
        }
    }
}
