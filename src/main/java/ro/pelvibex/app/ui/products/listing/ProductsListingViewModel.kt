/*
 * Drives a paged product listing screen for one category, which can be searched, sorted and
 * filtered. The slug, sort and filters live together in queryState, and each new value restarts
 * paging through flatMapLatest and PagingListingFlatMapper, which receives this ViewModel. Flows
 * for the title, children, sort, filter count and filters are derived from productListingState.
 * Navigation, refresh and cart-removal signals go out through shared flows. The fragment has to
 * pass its load state flow to handleLoadState, which drives search and list analytics and restores
 * the scroll position saved by onSaveScrollState.
 */
package ro.pelvibex.app.ui.products.listing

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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.Children
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.ListingBanner
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.BannerClickEvent
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SearchEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor

@HiltViewModel
class ProductsListingViewModel @Inject constructor(
    state: SavedStateHandle,
    internal val productsRepository: ProductsRepository,
    internal val orderRepository: OrderRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    internal val analyticsService: AnalyticsService,
    private val viewProductDelegate: AnalyticsDelegate
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read from SavedStateHandle, so the same slug, sort, filters and phrase come back when the
     * ViewModel is recreated.
     */
    private val fragmentArgs = ProductsListingFragmentArgs.fromSavedStateHandle(state)

    /**
     * Holds slug, sort and filters. The StateFlow drops a value equal to the current one, and the
     * filters array compares by reference, so a new array with the same items still reloads.
     */
    private val queryState = MutableStateFlow(
        Triple(
            fragmentArgs.slug,
            fragmentArgs.sort,
            fragmentArgs.filters
        )
    )

    /**
     * Logged once after the first completed refresh, then set to null so later refreshes do not
     * log it again.
     */
    private var pendingSearchPhrase = fragmentArgs.phrase

    /**
     * Each query value cancels the previous inner flow and runs the mapper with this ViewModel.
     * cachedIn keeps the loaded pages for new collectors while viewModelScope lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val products: Flow<PagingData<ListingData>> =
        queryState.flatMapLatest { query ->
            flow { PagingListingFlatMapper(this@ProductsListingViewModel)(this, query) }
        }.cachedIn(viewModelScope)

    /**
     * Starts as EMPTY, so the derived flows emit empty values before data arrives, and first() in
     * the navigation methods reads whatever state is current.
     */
    internal val productListingState = MutableStateFlow(ProductListingData.EMPTY)

    /**
     * Empty lists are dropped, so collectors keep the last non-empty children list.
     */
    val childrenSection: Flow<List<Children>> =
        productListingState.map { it.children }.filter { it.isNotEmpty() }

    val currentSort: Flow<Sort?> = SelectedSortFlow(productListingState)

    val currentFilterCount: Flow<Int?> = FiltersCountFlow(productListingState)

    val filters: Flow<Filters?> = productListingState.map { it.filters }

    /**
     * The last breadcrumb is the current category. Nothing is emitted while breadcrumbs are empty.
     */
    private val titleSource: Flow<BreadcrumbItem> =
        productListingState.map { it.breadcrumbs.lastOrNull() }.filterNotNull()

    val currentTitle: Flow<String?> = titleSource.map { it.name }

    /**
     * Null orders are skipped, so cart items emit only once an order exists locally.
     */
    private val currentOrder = orderRepository.loadCurrentOrderFromLocal().filterNotNull()
    
    val currentCartItems: Flow<List<OrderItem>> =
        currentOrder.map { it.items }

    val favoriteCodes: Flow<List<FavoriteCode>?> = productsRepository.loadFavoriteCodes()

    /**
     * No replay: emit drops the event when nobody collects, and otherwise suspends until every
     * collector receives it.
     */
    private val cartItemRemovedEvents = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = cartItemRemovedEvents

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = refreshEvents

    private val navigationEvents = MutableSharedFlow<NavProductsListing>()
    val navigator: Flow<NavProductsListing> = navigationEvents

    val uiEvents = UILiveEvent()

    private val scrollPositionEvents = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = scrollPositionEvents

    /**
     * Starts at 0 so the first load scrolls to the top. Null means no restore is pending.
     */
    private var pendingScrollPosition: Int? = 0
    /**
     * Zero means no position was ever saved, and that disables the refresh check in onResume.
     */
    private var lastScrollSaveTime: Long = 0

    /**
     * Returns the pending position and clears it, so each saved position is restored at most once.
     */
    private fun consumeScrollPosition(): Int? {
        return pendingScrollPosition.also { pendingScrollPosition = null }
    }

    /**
     * Does nothing without a phrase. The product count is taken from the current listing state.
     */
    private fun launchSearchLogging() = viewModelScope.launch {
        val phrase = pendingSearchPhrase ?: return@launch
        val productsCount = productListingState.first().productsCount

        analyticsService.logEvent(SearchEvent(phrase, productsCount.toLong()))
        pendingSearchPhrase = null
    }

    /**
     * The category is the selected sibling. With none selected, both the id and the name are null.
     */
    private fun logViewList(items: List<Product>) = viewModelScope.launch {
        val data = productListingState.first()
        val currentCategory = data.siblings.firstOrNull { it.selected }

        analyticsService.logEvent(
            ViewListEvent(
                items = items,
                categoryId = currentCategory?.slug,
                categoryName = currentCategory?.name,
                pageType = PageType.CATEGORY
            )
        )
    }

    /**
     * Each call launches three collectors that live as long as viewModelScope, so call it once per
     * load state flow.
     */
    fun handleLoadState(
        loadStateFlow: Flow<CombinedLoadStates>,
        currentList: () -> List<ListingData>
    ) {
        loadStateFlow.onEach {
            this.uiEvents.handleLoadState(it)
        }.launchIn(viewModelScope)

        // Passes only changes of the refresh state that end in NotLoading. For example, Loading
        // followed by NotLoading passes once, and later appends that leave refresh unchanged are
        // skipped.
        loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                val savedPosition = consumeScrollPosition() ?: return@onEach
                scrollPositionEvents.emit(savedPosition)
            }
            .launchIn(viewModelScope)

        // There is no distinct step here, so every emission with refresh NotLoading, appends
        // included, logs the whole current list again.
        loadStateFlow
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                if (pendingSearchPhrase != null) {
                    launchSearchLogging()
                }

                // Keeps only product rows and drops the other kinds of ListingData.
                val products = currentList().filterIsInstance<ListingData.ProductData>()
                logViewList(products.map { it.product })
            }
            .launchIn(viewModelScope)
    }

    /**
     * Changing the category resets sort and filters to null and schedules a scroll to the top
     * after the next refresh.
     */
    fun loadOtherCategory(slug: String) = viewModelScope.launch {
        queryState.emit(Triple(slug, null, null))
        pendingScrollPosition = 0
    }

    fun navigateToAddToCartInput(product: Product, geniusUser: Boolean) = viewModelScope.launch(dispatcherProvider.io) {
        navigationEvents.emit(NavProductsListing.ToAddToCartInput(geniusUser, product))
    }

    /**
     * The slug comes from the current query. Nothing is emitted while filters are null, for
     * example before the first data arrives.
     */
    fun navigateToFilterFragment() = viewModelScope.launch {
        val filters = productListingState.first().filters
        val slug = queryState.first().first

        if (filters != null) {
            navigationEvents.emit(NavProductsListing.ToFilterFragment(slug, filters))
        }
    }

    /**
     * Select events are logged before navigation, using the selected sibling as the category.
     */
    fun navigateToProductDetails(product: Product, variantCode: String?) = viewModelScope.launch {
        val data = productListingState.first()
        val currentCategory = data.siblings.firstOrNull { it.selected }

        viewProductDelegate.logSelectEvents(product, PageType.CATEGORY, currentCategory?.slug, currentCategory?.name)
        navigationEvents.emit(NavProductsListing.ToProductDetails(product.slug, variantCode))
    }

    /**
     * A null banner navigates with a null link.
     */
    fun navigateToPromotion(banner: BannerUI?) = viewModelScope.launch {
        navigationEvents.emit(NavProductsListing.ToDeeplink(banner?.link))
    }

    fun navigateToQuantityVariants(product: Product, geniusUser: Boolean) = viewModelScope.launch(dispatcherProvider.io) {
        navigationEvents.emit(NavProductsListing.ToQuantityVariants(geniusUser, product))
    }

    /**
     * The parent is the second-to-last breadcrumb. For [Home, Food, Dairy], lastIndex 2 gives
     * index 1, "Food". With fewer than two breadcrumbs, getOrNull returns null.
     */
    fun navigateToSiblingsDialog() = viewModelScope.launch {
        val data = productListingState.first()
        val parentCategory = data.breadcrumbs.getOrNull(data.breadcrumbs.lastIndex - 1)?.name

        navigationEvents.emit(
            NavProductsListing.ToSiblingsDialog(
                data.siblings.toTypedArray(),
                parentCategory
            )
        )
    }

    fun navigateToSimilarProducts(slug: String) = viewModelScope.launch {
        navigationEvents.emit(NavProductsListing.ToSimilarProducts(slug))
    }

    fun navigateToSortDialog() = viewModelScope.launch {
        val data = productListingState.first()

        navigationEvents.emit(NavProductsListing.ToSortDialog(data.orderBy))
    }

    /**
     * The banner name falls back to the URL when it is null.
     */
    fun onBannerSelected(banner: ListingBanner) = viewModelScope.launch {
        val bannerName = banner.name ?: banner.url

        analyticsService.logEvent(
            BannerClickEvent.ListingBannerClickEvent(
                bannerName = bannerName,
                index = banner.position,
                pageType = PageType.CATEGORY.displayName,
                type = "listing_banner"
            )
        )

        navigationEvents.emit(NavProductsListing.ToDeeplink(banner.url))
    }

    /**
     * The interactor returns a message or null, and only a message is posted as a single error.
     */
    fun onMaxAllowedQuantityReached(quantity: Int, maxQuantity: Int, increment: Int, variantCode: String?) {
        viewModelScope.launch(dispatcherProvider.io) {
            addToCartInteractor.onMaxAllowedQuantityReached(quantity, maxQuantity, increment, variantCode)?.let { message ->
                uiEvents.postValue(UIEvent.SingleError(message))
            }
        }
    }

    /**
     * A screen view is logged on every resume. Data is refreshed only if a scroll position was
     * saved more than 60 000 ms ago. For example, a save at 100 000 and a resume at 160 001
     * triggers a refresh.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        analyticsService.logEvent(ScreenViewEvent.ProductList)

        viewModelScope.launch {
            val now = System.currentTimeMillis()

            if (lastScrollSaveTime > 0 && lastScrollSaveTime + 60_000 < now) {
                refreshData()
            }
        }
    }

    /**
     * The position is consumed by the next completed refresh, and the time feeds the stale check
     * in onResume.
     */
    fun onSaveScrollState(firstVisibleItemPosition: Int) {
        pendingScrollPosition = firstVisibleItemPosition
        lastScrollSaveTime = System.currentTimeMillis()
    }

    /**
     * Items of any other type are ignored. Promotion banners are named by responsive, falling back
     * to default.
     */
    fun <T> onViewEvent(items: List<T>) {
        items.forEach {
            when (it) {
                is Product -> viewProductDelegate.logViewEvents(it, PageType.CATEGORY)

                is ListingBanner ->
                    analyticsService.logEvent(
                        BannerViewEvent(
                            bannerName = it.name ?: it.url,
                            pageType = PageType.CATEGORY.displayName,
                            type = it.type,
                            index = it.position
                        )
                    )

                is PromotionBanner ->
                    analyticsService.logEvent(
                        BannerViewEvent(
                            bannerName = it.responsive ?: it.default,
                            pageType = PageType.CATEGORY.displayName,
                            type = it.type,
                            index = it.position
                        )
                    )
            }
        }
    }

    /**
     * Only signals the observers; the reload itself is left to whoever collects refreshData.
     */
    fun refreshData() {
        viewModelScope.launch {
            refreshEvents.emit(Unit)
        }
    }

    /**
     * Keeps the slug and sort, replaces the filters, and schedules a scroll to the top.
     */
    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        val currentQuery = queryState.first()

        queryState.emit(Triple(currentQuery.first, currentQuery.second, selectedFilter))
        pendingScrollPosition = 0
    }

    /**
     * A quantity of 0 means the item is being removed, and only then is cartItemRemoved emitted
     * after the order update.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcherProvider.io) {
        val isRemoved = product.quantity == 0
        // An unavailable product with an available save-me offer goes to the cart as that offer.
        val variantCode =
            if (!product.isAvailable && product.saveMe?.isAvailable == true) product.saveMe.variantCode else product.variantCode
        // The fragment class name is passed as the source of the update.
        orderRepository.updateProductToOrder(ProductsListingFragment::class.java.name, product, variantCode, null, pageType = PageType.CATEGORY)
        if (isRemoved) {
            cartItemRemovedEvents.emit(Unit)
        }
    }

    /**
     * Passes the product's current favorite flag, with null treated as false.
     */
    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        productsRepository.updateProductToFavorite(product.variantCode, product.isFavorite == true)
    }

    /**
     * Keeps the slug and filters and replaces the sort. The event label joins field and direction,
     * so "price" and "asc" give "price-asc". It is logged even when the sort is unchanged.
     */
    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        val currentQuery = queryState.first()

        queryState.emit(Triple(currentQuery.first, selectedSort, currentQuery.third))
        analyticsService.logEvent(SortingEvent(selectedSort.field + "-" + selectedSort.direction, PageType.CATEGORY))
        pendingScrollPosition = 0
    }

    companion object
}
