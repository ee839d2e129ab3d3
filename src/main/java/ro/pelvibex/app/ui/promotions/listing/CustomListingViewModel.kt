/*
 * Drives a paged promotion listing screen for three listing types: new products, a custom listing
 * and save-me. A config flow holds the code, category, sort and filters. Each config change
 * restarts the repository fetch: the paged rows go to the fragment, and the header extras go into
 * listingDataState, from which the title, filter count, categories and selected sort are derived.
 * The fragment passes its load states to handleLoadState, which records the refresh time, emits a
 * one-time scroll target and logs list analytics. User actions become repository calls or one-shot
 * SharedFlow emissions for navigation and cart signals.
 */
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
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource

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
         * 60 * 1000 = 60,000 ms, one minute. onResume asks for a refresh only when the last
         * finished load is older than this.
         */
        private const val REFRESH_THRESHOLD_MS = 60 * 1000L
    }

    // ==================== NAVIGATION & ARGS ====================

    private val fragmentArgs: CustomListingFragmentArgs =
        CustomListingFragmentArgs.fromSavedStateHandle(savedState)

    /**
     * Starts from the navigation args. Methods below change it by emitting a copy. As a StateFlow,
     * it drops any value equal to the current one, so re-applying identical settings does not
     * refetch.
     */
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
            val listing = fetchListing(
                fragmentArgs.listingType,
                config.code,
                config.sort,
                config.filters,
                config.category
            )
            // The listing header (title, categories, sort, filters) arrives as the paging extras.
            viewModelScope.launch { listing.extras.collect { listingDataState.value = it } }
            // Only the paged flow is returned to flatMapLatest, so a newer config cancels this
            // paging stream. The extras collector launched above runs in viewModelScope, so its
            // lifetime follows the ViewModel rather than this config.
            listing.pagedList
        }
        .cachedIn(viewModelScope)

    /**
     * Chooses the repository call by listing type; callers pass fragmentArgs.listingType. Any
     * other type throws NoWhenBranchMatchedException inside flatMapLatest, and the exception
     * reaches whoever collects products.
     */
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

    /**
     * Counts the filter entries in the current header and falls back to 0 when filters or items
     * are null. For example, a header with three filter items gives 3. It recomputes on every
     * header change.
     */
    private val _currentFilterCount = listingDataState.map {
        it.filters?.items?.count() ?: 0
    }
    val currentFilterCount: Flow<Int> = _currentFilterCount

    /**
     * Null names are dropped, so the title keeps its last non-null value when a header arrives
     * without one.
     */
    private val _currentTitle = listingDataState
        .map { it.name }
        .filterNotNull()
    val currentTitle: Flow<String> = _currentTitle

    /**
     * Missing or empty category lists are not emitted, so collectors keep the previous non-empty
     * list.
     */
    private val _childrenSection = listingDataState
        .map { it.categories ?: listOf() }
        .filter { it.isNotEmpty() }
    val childrenSection: Flow<List<PromotionCategory>> = _childrenSection

    /**
     * Picks the first sort option marked selected. A header with no orderBy, or with nothing
     * selected, emits nothing. The filter and !! pair acts as filterNotNull.
     */
    private val _currentSort = listingDataState
        .map { it.orderBy?.find { sort -> sort.isSelected } }
        .filter { it != null }
        .map { it!! }
    val currentSort: Flow<Sort> = _currentSort

    /**
     * Reads the live config rather than the args, so it reflects loadOtherCategory. It returns an
     * empty string when no category is set.
     */
    val currentCategory: String
        get() {
            return pageConfigState.value.category ?: ""
        }

    // ==================== REFRESH CONTROL ====================

    private val _refreshData = MutableSharedFlow<Unit>()
    /**
     * Fed only by refreshData(). This SharedFlow has no replay, so an emission made while nothing
     * collects is dropped. The same holds for the other one-shot flows here.
     */
    val refreshData: Flow<Unit> = _refreshData

    // ==================== ORDER & FAVORITES ====================

    val currentCartItems: Flow<List<OrderItem>> = orderRepository.loadCurrentOrderFromLocal()
        .filterNotNull()
        .map { it.items }

    /**
     * Null values from the repository are skipped, so collectors only ever see a list.
     */
    val favoriteCodes: Flow<List<FavoriteCode>> = productsRepository.loadFavoriteCodes().filterNotNull()

    // ==================== CONFIGURATION ====================

    private var listingType = fragmentArgs.listingType

    // ==================== CART EVENTS (one-shot) ====================

    private val _cartItemRemoved = MutableSharedFlow<Unit>()

    /**
     * Signals once after a cart update for a product whose quantity is 0.
     */
    val cartItemRemoved: Flow<Unit> = _cartItemRemoved

    // ==================== NAVIGATION (one-shot) ====================

    private val _navigator = MutableSharedFlow<NavCustomListing>()
    /**
     * Navigation commands are one-shot, with no replay. A command emitted while no collector is
     * active is lost.
     */
    val navigator: Flow<NavCustomListing> = _navigator

    // ==================== UI EVENTS ====================

    val uiEvents = UILiveEvent()

    // ==================== SCROLL STATE ====================

    private var pendingScrollPosition: Int? = 0
    /**
     * Set from the args on every onResume and cleared after one SelectPromotionEvent is logged, so
     * each resume logs at most one selection.
     */
    private var pendingScrollIndex: Int? = null

    /**
     * Carries pendingScrollPosition after a refresh finishes. That value starts at 0, so the first
     * load scrolls to the top. Consuming it sets it to null, and filter, sort and category changes
     * reset it to 0, so the list only scrolls after those.
     */
    private val _scrollToPosition = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = _scrollToPosition

    /**
     * Maps the listing type to the analytics page type that every event here uses. Unknown types
     * map to UNKNOWN instead of throwing.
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
        // Re-armed on each resume, so the next finished load logs the promotion selection again.
        pendingScrollIndex = fragmentArgs.index
        logScreenView()
        viewModelScope.launch {
            val now = System.currentTimeMillis()
        // A lastRefreshTime of 0 means no load has finished, so the first resume never refreshes.
        // For example, a last load at 1,000,000 ms and a resume at 1,070,000 ms gives 1,060,000 <
        // 1,070,000, so a refresh runs. A resume at 1,050,000 ms does not refresh.
        if (lastRefreshTime > 0 && (lastRefreshTime + REFRESH_THRESHOLD_MS < now)) {
            refreshData()
        }
        }
    }

    // ==================== TIMING TRACKING ====================
    private var lastRefreshTime: Long = 0

    /**
     * Logs one screen-view event per resume that matches the listing type. Other types log
     * nothing.
     */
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
        // Call this once per load-state flow, because each call adds three new collectors in
        // viewModelScope. Every load state, of any kind, is forwarded to uiEvents.
        loadStateFlow.onEach {
            uiEvents.handleLoadState(it)
        }.launchIn(viewModelScope)

        // Scroll to the pending position once the listing has loaded.
        loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                // Thanks to distinctUntilChangedBy, this runs once each time refresh turns
                // NotLoading. The timestamp it stores is what onResume compares against. The
                // scroll is emitted only when a position is pending.
                lastRefreshTime = System.currentTimeMillis()
                val pending = consumePendingScrollPosition() ?: return@onEach
                _scrollToPosition.emit(pending)
            }
            .launchIn(viewModelScope)

        // This collector is not deduplicated. It runs for every emission while refresh is
        // NotLoading, including append changes, and each run logs the products currently shown.
        // logPendingSelection acts only on the first run after a resume.
        loadStateFlow
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                val list = currentList()
                logPendingSelection()
                // Keeps product rows only, so banner rows are left out of the view-list event.
                logViewList(list.filterIsInstance<ListingData.ProductData>().map { it.product })
            }
            .launchIn(viewModelScope)
    }

    /**
     * Accepts a mixed list. Products go to the analytics delegate. A ListingBanner is named by its
     * name, or by its url when the name is null. A PromotionBanner uses responsive, or default
     * when responsive is null. Anything else, null included, is ignored.
     */
    fun onViewEvent(products: List<Any?>) {
        products.forEach {
            when (it) {
                is Product -> {
                    productDelegate.logViewEvents(
                        product = it,
                        pageType
                    )
                }
                is ListingBanner -> {
                    val slug = it.name ?: it.url
                    analytics.logEvent(
                        BannerViewEvent(
                            bannerName = slug,
                            pageType = pageType.displayName,
                            type = it.type,
                            index = it.position
                        )
                    )
                }
                is PromotionBanner -> {
                    val slug = it.responsive ?: it.default
                    analytics.logEvent(
                        BannerViewEvent(
                            bannerName = slug,
                            pageType = pageType.displayName,
                            type = it.type,
                            index = it.position
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. If the product is unavailable and its save-me offer is available,
     * the offer's variant code is sent. In every other case the product's own variant code is
     * used.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        // An unavailable product with an available save-me offer goes to the cart as that offer.
        val newVariantCode =
            if (!product.isAvailable && product.saveMe?.isAvailable == true) product.saveMe.variantCode else product.variantCode
        orderRepository.updateProductToOrder(
            callerScreen = CustomListingFragment::class.java.name,
            product = product,
            currentVariant = newVariantCode,
            replacementVariant = null,
            pageType = pageType
        )
        // Checks the quantity on the product as passed in, after the repository call returns.
        if (product.quantity == 0) _cartItemRemoved.emit(Unit)
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // isFavorite is taken as the state to set. A null value does nothing.
        val shouldBeFavorite = product.isFavorite ?: return@launch
        val favoriteUpdate = uiEvents.handleCall(false) {
            productsRepository.updateProductToFavorite(product.variantCode, shouldBeFavorite)
        }
        // Analytics and the success event happen only on Resource.Success. Other results are left
        // to handleCall.
        if (favoriteUpdate is Resource.Success) {
            analytics.logEvent(UpdateWishlistEventWithProduct(product, shouldBeFavorite, pageType))
            uiEvents.postValue(UIEvent.Success)
        }
    }

    /**
     * Replaces only the filters and keeps the code, sort and category. Resetting the scroll target
     * makes the new result scroll to the top once it loads.
     */
    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        pageConfigState.emit(
            pageConfigState.value.copy(
                code = pageConfigState.value.code,
                sort = pageConfigState.value.sort,
                filters = selectedFilter
            )
        )
        pendingScrollPosition = 0
    }

    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        pageConfigState.emit(
            pageConfigState.value.copy(
                code = pageConfigState.value.code,
                sort = selectedSort,
                filters = pageConfigState.value.filters
            )
        )
        // The label joins field and direction with a hyphen. For example, field price and
        // direction asc give "price-asc".
        analytics.logEvent(
            SortingEvent(
                label = "${selectedSort.field}-${selectedSort.direction}",
                pageType = pageType
            )
        )
        pendingScrollPosition = 0
    }

    /**
     * Switching category clears both sort and filters, so the repository receives null for each.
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
        // Logs the selection with the current header's name and code, then asks for product
        // details with the product slug and the given variant code.
        productDelegate.logSelectEvents(
            product = product,
            pageType = pageType,
            categoryName = listingDataState.value.name,
            cateogryId = listingDataState.value.code
        )
        _navigator.emit(
            NavCustomListing.ToProductDetails(
                slug = product.slug,
                variantCode = variantCode
            )
        )
    }

    fun navigateToFilterFragment() = viewModelScope.launch {
        // The filter screen type is chosen per listing type. Other types throw inside this
        // coroutine.
        val type = when (listingType) {
            ListingScreenType.NEW_PRODUCTS -> "new-products"
            ListingScreenType.CUSTOM_LISTING -> "custom-listing"
            ListingScreenType.SAVE_ME -> "save-me"
            else -> throw NoWhenBranchMatchedException()
        }
        val code = pageConfigState.value.code
        val filters = listingDataState.value.filters?.items?.toTypedArray()
        // When the current header has no filters, no navigation happens.
        filters ?: return@launch
        _navigator.emit(
            NavCustomListing.ToFilterFragment(
                filterType = type,
                slug = code,
                filters = filters
            )
        )
    }

    fun navigateToSortDialog() = viewModelScope.launch {
        // Navigates only when the header offers sort options.
        listingDataState.value.orderBy?.let {
            _navigator.emit(NavCustomListing.ToSortDialog(sortBy = it))
        }
    }

    fun navigateToAddToCartInput(item: Product, isMaximumReached: Boolean) = viewModelScope.launch {
        val isSaveMe = listingType == ListingScreenType.SAVE_ME
        // In save-me listings the save-me variant is preferred, with a fallback to the item's own
        // variant code. isMaximumReached is passed through unchanged.
        val variantCode = if (isSaveMe) {
            item.saveMe?.variantCode ?: item.variantCode
        } else {
            item.variantCode
        }
        _navigator.emit(
            NavCustomListing.ToAddToCartInput(
                isGeniusUser = isMaximumReached,
                item = item,
                variantCode = variantCode
            )
        )
    }

    fun navigateToQuantityVariants(product: Product, isMaximumReached: Boolean) = viewModelScope.launch {
        _navigator.emit(
            NavCustomListing.ToQuantityVariants(
                isGeniusUser = isMaximumReached,
                item = product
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
        // Runs on the IO dispatcher. The interactor returns a message or null, and only a non-null
        // message is posted as a SingleError.
        viewModelScope.launch(dispatcher.io) {
            val message = addToCartInteractor.onMaxAllowedQuantityReached(
                currentQuantity, productStock, quantityStep, variantCode
            )
            if (message != null) {
                uiEvents.postValue(UIEvent.SingleError(message))
            }
        }
    }

    /**
     * Launches the emit so callers such as onResume need not suspend.
     */
    fun refreshData() {
        viewModelScope.launch {
            _refreshData.emit(Unit)
        }
    }

    // ==================== PRIVATE HELPERS ====================

    private fun consumePendingScrollPosition(): Int? {
        // Returns the pending value and clears it, so each reset produces at most one scroll.
        val pos = pendingScrollPosition
        pendingScrollPosition = null
        return pos
    }

    private fun logPendingSelection() {
        pendingScrollIndex?.let { pendingIndex ->
            val promotionListingData = listingDataState.value
            // Null code or name from the header is sent as an empty string via orEmpty.
            val code = promotionListingData.code.orEmpty()
            val name = promotionListingData.name.orEmpty()

            analytics.logEvent(
                SelectPromotionEvent(
                    promotionCode = code,
                    promotionName = name,
                    index = pendingIndex,
                    pageType = pageType
                )
            )
            pendingScrollIndex = null
        }
    }

    private fun logViewList(items: List<Product>) = viewModelScope.launch {
        // Reads the header when it logs. The same code and name fill both the category fields and
        // the promotion fields.
        val promotionListingData = listingDataState.value
        val promotionId = promotionListingData.code
        val promotionName = promotionListingData.name
        analytics.logEvent(
            ViewListEvent(
                items = items,
                categoryId = promotionId,
                categoryName = promotionName,
                promotionCode = promotionId,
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
         * Compares filters by array content rather than by reference. For example, two configs
         * holding different arrays with equal FilterItems are equal, so the StateFlow treats the
         * second one as no change and does not refetch.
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
         * Kept consistent with equals by using contentHashCode for filters. Null fields contribute
         * 0.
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
