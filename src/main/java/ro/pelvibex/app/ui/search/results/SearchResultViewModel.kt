/*
 * Runs a search results screen. The phrase, the chosen sort and the chosen filters are held
 * together as one triple, and each new triple starts a fresh paged fetch from the search
 * repository. The current sort, the filter count and the filter options are read from a separate
 * listing state. Navigation, scroll and refresh requests go out through shared flows for the
 * screen to collect. The screen must pass its paging load states to handleLoadState, or pending
 * scroll positions and the search and list-view analytics never fire; onResume asks for a refresh
 * once more than a minute has passed since the last one.
 */
package ro.pelvibex.app.ui.search.results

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
import kotlinx.coroutines.Dispatchers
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.search.SearchRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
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
class SearchResultViewModel @Inject constructor(
    state: SavedStateHandle,
    internal val searchRepository: SearchRepository,
    internal val orderRepository: OrderRepository,
    internal val productsRepository: ProductsRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    internal val analytics: AnalyticsService,
    private val productDelegate: AnalyticsDelegate,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Zero means no resume has been seen yet, so the first onResume only stamps the time and does
     * not refresh.
     */
    private var lastRefreshTime = 0L

    private val args = SearchResultFragmentArgs.fromSavedStateHandle(state)

    /**
     * Triple equality compares the filter array by reference, so any newly built array counts as a
     * change and restarts the search, even with the same contents.
     */
    private val searchParams = MutableStateFlow<Triple<String, Sort?, Array<FilterItem>?>>(
        Triple(args.phrase, null, args.filters)
    )

    internal val _searchListing = MutableStateFlow(SearchListingData.EMPTY)

    @OptIn(ExperimentalCoroutinesApi::class)
    val products: Flow<PagingData<ListingData>> = searchParams.flatMapLatest { (phrase, sort, filters) ->
        searchRepository.fetchSearchResults(phrase, sort, filters)
            .also { result -> viewModelScope.launch { collectRequestsFeedback(result, this@SearchResultViewModel) } }
            .pagedList
    }.cachedIn(viewModelScope)

    val currentSort: Flow<Sort?> = _searchListing.map { it.currentSort }
    val currentFilterCount: Flow<Int> = _searchListing.map { it.selectedFiltersCount }
    val filters: Flow<Filters> = _searchListing.map { it.filters ?: Filters.EMPTY }

    /**
     * Nothing is emitted until a local order exists, because null orders are skipped.
     */
    val currentCartItems: Flow<List<OrderItem>> =
        orderRepository.loadCurrentOrderFromLocal().filterNotNull().map { order -> order.items }

    val currentTitle: MutableStateFlow<String> = MutableStateFlow(args.phrase)

    val favoriteCodes: Flow<List<FavoriteCode>?> = productsRepository.loadFavoriteCodes()

    internal val _cartItemRemoved = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = _cartItemRemoved

    private val _refreshRequests = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = _refreshRequests

    /**
     * These shared flows have no replay, so a value emitted while nobody collects is lost.
     */
    private var _scrollToPosition = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = _scrollToPosition

    private val _navigator = MutableSharedFlow<NavSearchResult>()
    val navigator: Flow<NavSearchResult> = _navigator

    /**
     * Starting at 0 makes the first completed load scroll to the top; null means no scroll is
     * pending.
     */
    private var scrollPositionPending: Int? = 0
    /**
     * Stays set until the search event has been logged once.
     */
    private var searchPhrasePending: String? = args.phrase

    val uiEvents = UILiveEvent()

    /**
     * Reads and clears the pending position in one step, so each requested position is emitted at
     * most once.
     */
    private fun takeScrollPosition(): Int? {
        val position = scrollPositionPending
        scrollPositionPending = null
        return position
    }

    /**
     * Each call launches three collectors that live until the view model is cleared, so calling it
     * again for the same screen adds duplicate collectors.
     */
    fun handleLoadState(loadStateFlow: Flow<CombinedLoadStates>, currentList: () -> List<ListingData>) {
        loadStateFlow.onEach {
            uiEvents.handleLoadState(it)
        }.launchIn(viewModelScope)

        // Once a reload has finished, scroll to the position requested by the last sort or filter change
        loadStateFlow.distinctUntilChangedBy {
            // Keying on the refresh state alone means later NotLoading emissions caused by appends
            // do not trigger another scroll.
            it.refresh
        }.filter { it.refresh is LoadState.NotLoading }.onEach {
            val position = takeScrollPosition() ?: return@onEach
            _scrollToPosition.emit(position)
        }.launchIn(viewModelScope)

        // Unlike the collector above this is not deduplicated, so the view list event is logged on
        // every emission whose refresh state is NotLoading, using whatever the list holds at that
        // moment.
        loadStateFlow.filter { it.refresh is LoadState.NotLoading }.onEach {
            if (searchPhrasePending != null) {
                logPendingSearch()
            }

            val products = currentList()
                .filterIsInstance<ListingData.ProductData>()
                .map { it.product }

            logViewList(products)
        }.launchIn(viewModelScope)
    }

    fun navigateToAddToCartInput(product: Product, shouldSplitQuantity: Boolean) = viewModelScope.launch {
        _navigator.emit(NavSearchResult.ToAddToCartInput(shouldSplitQuantity, product))
    }

    fun navigateToFilterFragment() = viewModelScope.launch {
        // first() on a state flow returns the current value at once.
        val filters = _searchListing.first().filters ?: Filters.EMPTY
        val phrase = searchParams.first().first
        _navigator.emit(NavSearchResult.ToFilterFragment(phrase, filters))
    }

    fun navigateToProductDetails(product: Product, variant: String?) = viewModelScope.launch {
        productDelegate.logSelectEvents(product, PageType.SEARCH_RESULTS,null, null)
        _navigator.emit(NavSearchResult.ToProductDetails(product.slug, variant))
    }

    fun navigateToPromotion(banner: BannerUI?) = viewModelScope.launch {
        _navigator.emit(NavSearchResult.ToPromotion(banner?.link))
    }

    fun navigateToQuantityVariants(product: Product, shouldSplitQuantity: Boolean) = viewModelScope.launch {
        _navigator.emit(NavSearchResult.ToQuantityVariants(shouldSplitQuantity, product))
    }

    fun navigateToSimilarProducts(slug: String) = viewModelScope.launch {
        _navigator.emit(NavSearchResult.ToSimilarProducts(slug))
    }

    fun navigateToSortDialog() = viewModelScope.launch {
        val sort: List<Sort> = _searchListing.first().orderBy ?: emptyList()
        _navigator.emit(NavSearchResult.ToSortDialog(sort))
    }

    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        val values = searchParams.first()
        // Emitting a copy keeps the phrase and filters and restarts the paged fetch through
        // flatMapLatest.
        searchParams.emit(values.copy(second = selectedSort))

        analytics.logEvent(
            SortingEvent(
                label = "${selectedSort.field}-${selectedSort.direction}",
                pageType = PageType.SEARCH_RESULTS
            )
        )
        // Set after the emit; the scroll is emitted when handleLoadState next sees the refresh
        // state change to NotLoading.
        scrollPositionPending = 0
    }

    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        val values = searchParams.first()
        // Keeps the phrase and the sort and replaces only the filters.
        searchParams.emit(values.copy(third = selectedFilter))
        scrollPositionPending = 0
    }

    fun onMaxAllowedQuantityReached(
        selectedQuantity: Int,
        inCartQuantity: Int,
        maxAllowedQuantity: Int,
        variantCode: String?
    ) {
        // A null message from the interactor means nothing is shown to the user.
        viewModelScope.launch(dispatcher.io) {
            val message = addToCartInteractor.onMaxAllowedQuantityReached(
                selectedQuantity,
                inCartQuantity,
                maxAllowedQuantity,
                variantCode
            )

            message?.let {
                uiEvents.postValue(UIEvent.SingleError(it))
            }
        }
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
        // The cart change is carried out by OrderProductUpdater, which receives this view model.
        OrderProductUpdater(product, this@SearchResultViewModel).update()
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // The toggle is carried out by FavoriteToggler, which receives this view model.
        FavoriteToggler(product, this@SearchResultViewModel).toggle()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        analytics.logEvent(ScreenViewEvent.SearchResult)

        // Example: the first resume at time T stores T and skips the refresh; a resume at T plus
        // 30 seconds does nothing; at T plus 61 seconds it refreshes, and refreshData stores the
        // new time.
        viewModelScope.launch {
            val currentTimeStamp = System.currentTimeMillis()
            if (lastRefreshTime == 0L) {
                lastRefreshTime = currentTimeStamp
            }
            if (lastRefreshTime > 0L && lastRefreshTime + 60_000 < currentTimeStamp) {
                refreshData()
            }
        }
    }

    fun refreshData() {
        // The time is stamped before the emit is launched, so a resume arriving right after this
        // call already sees the new time.
        lastRefreshTime = System.currentTimeMillis()
        viewModelScope.launch {
            _refreshRequests.emit(Unit)
        }
    }

    fun onViewEvent(items: List<Any?>) {
        // Items that are not Product are ignored; onEach is used only to iterate over the
        // products.
        items.filterIsInstance<Product>().onEach {
            productDelegate.logViewEvents(it, PageType.SEARCH_RESULTS)
        }
    }

    private fun logViewList(items: List<Product>) {
        analytics.logEvent(ViewListEvent(items = items, pageType = PageType.SEARCH_RESULTS))
    }

    private fun logPendingSearch() = viewModelScope.launch {
        // Returns without logging when the search has already been logged.
        val pendingPhrase = searchPhrasePending ?: return@launch

        // The count is read from the listing state at the time of logging, after a load has
        // finished, not when the search started.
        analytics.logEvent(SearchEvent(searchTerm = pendingPhrase, searchCount = _searchListing.first().count.toLong()))
        // Cleared only after logging, so the search event for the phrase is sent at most once for
        // the life of the view model.
        searchPhrasePending = null
    }

    companion object
}
