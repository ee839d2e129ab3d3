/*
 * Backs a screen that pages through the user's purchase history, swaps it for search results when
 * a phrase is entered, and routes cart, favorite, navigation and analytics actions to repositories
 * and shared flows. On lifecycle create it watches the account token: a non-null token starts
 * loading the paged history listing into mutableProducts, and a null one clears it. While history
 * items are mapped, each unavailable product triggers a product-page fetch whose carousel becomes
 * the similar-products state. Search phrases are debounced in onSearch and switched by
 * transformLatest in search. The caller must pass its paging load states to handleLoadState, which
 * drives loading events, restores the saved scroll position and logs list views.
 */
package ro.pelvibex.app.ui.freshlist.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.repositories.search.SearchRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.mappers.ProductToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.freshlist.NavFreshlist

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val productPageRepository: ProductPageRepository,
    private val searchRepository: SearchRepository,
    private val orderRepository: OrderRepository,
    private val analytics: AnalyticsService,
    private val viewProductDelegate: AnalyticsDelegate,
    private val accountRepository: AccountRepository,
    private val textMapping: TextMappingRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as empty PagingData so collectors have a value before the token resolves. It is
     * replaced on every page emission in loadProducts, and reset to empty when the token is null.
     */
    private val mutableProducts = MutableStateFlow<PagingData<ListingData>>(PagingData.empty())
    val products: Flow<PagingData<ListingData>> = mutableProducts

    /**
     * Has no replay, so a phrase emitted while search has no active observer is dropped rather
     * than queued.
     */
    private val _searchPhraseFlow = MutableSharedFlow<String>()
    private val _refresh = SingleLiveEvent<Boolean>()
    val refresh get() = _refresh

    private val _scrollPositionFlow = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = _scrollPositionFlow

    @OptIn(ExperimentalCoroutinesApi::class)
    val search: LiveData<PagingData<ListingData>> = _searchPhraseFlow.transformLatest { phrase ->
        _scrollPositionFlow.emit(0)
        val flow = if (phrase.isNotEmpty()) {
            searchRepository
                .searchMyFreshlist(phrase)
                .pagedList
                .cachedIn(viewModelScope)
        } else {
            productsRepository
                .fetchHistoryListing()
                .pagedList
                .cachedIn(viewModelScope)
        }
        emitAll(flow)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits only non-null orders, as their item lists.
     */
    val currentCartItems: Flow<List<OrderItem>> = orderRepository
        .loadCurrentOrderFromLocal()
        .filterNotNull()
        .map { it.items }

    val favoriteCodes: Flow<List<FavoriteCode>?> = productsRepository.loadFavoriteCodes()

    private val _refreshData = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = _refreshData

    private val _cartItemRemoved = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = _cartItemRemoved

    /**
     * Holds the slug of the unavailable product together with its carousel products. It starts
     * with an empty slug and an empty list.
     */
    private val _similarProducts = MutableStateFlow(Pair("", emptyList<Product>()))
    val similarProducts: Flow<Pair<String, List<Product>>> = _similarProducts

    /**
     * Slugs already reported, so sendSimilarProductsViewEvent logs each slug at most once for the
     * life of this ViewModel.
     */
    private val viewedSimilarProducts = mutableSetOf<String>()

    private val similarProductsCarouselTitle = mutableStateOf("")
    fun getSimilarProductsCarouselTitle(): MutableState<String> = similarProductsCarouselTitle

    private val navigation = MutableSharedFlow<NavFreshlist>()
    val navigator: Flow<NavFreshlist> = navigation

    private val _searchEnabled = SingleLiveEvent<Boolean>()
    val searchEnabled: LiveData<Boolean> = _searchEnabled

    val uiEvents = UILiveEvent()

    /**
     * Starting at 0 makes the first refresh emit a scroll to 0. After it is consumed it stays
     * null, and later refreshes do not scroll until onSaveScrollState stores a new value.
     */
    private var scrollPosition: Int? = 0
    private var searchJob: Job? = null
    /**
     * Set in onCreate and before each debounced search. The next load state is then treated as an
     * empty list, so loading shows even while old items are displayed; the flag is cleared after
     * that one event.
     */
    private var forceLoadingState = false

    // Returns the saved scroll position once, then clears it.
    private fun consumeScrollPosition(): Int? {
        val position = scrollPosition
        scrollPosition = null
        return position
    }

    /**
     * Suspends for as long as the paging flow lives, and is cancelled by collectLatest in onCreate
     * when the token changes. The side effect inside map runs as items are transformed. Each call
     * overwrites the similar-products state, so the last response to finish wins.
     */
    private suspend fun loadProducts() {
        productsRepository
            .fetchHistoryListing()
            .pagedList
            .cachedIn(viewModelScope)
            .collectLatest {
                mutableProducts.emit(it.map { element ->
                    if (element is ListingData.ProductData && !element.product.isAvailable) {
                        loadSimilarProducts(element.product.slug)
                    }
                    element
                })
            }
    }

    private fun loadSimilarProducts(slug: String) {
        viewModelScope.launch {
            // Only Success is handled, and failures are ignored. Each ProductsCarousel section
            // overwrites the pair and the title and posts Success, so with several carousels the
            // last one remains.
            when (val response = productPageRepository.getProductPage(slug)) {
                is Resource.Success -> {
                    response.data.sections.forEach { section ->
                        if (section is ContentSection.ProductsCarousel) {
                            _similarProducts.update { slug to section.products }
                            similarProductsCarouselTitle.value = section.title
                            uiEvents.postValue(UIEvent.Success)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each call launches three independent collectors in viewModelScope, so calling it twice
     * doubles every effect below.
     */
    fun handleLoadState(loadStateFlow: Flow<CombinedLoadStates>, currentList: () -> List<ListingData>) {
        loadStateFlow
            .onEach {
                // For example, with 20 items shown and forceLoadingState true, isEmpty is true and
                // the load state is handled as if the list were empty.
                val isEmpty = currentList().isEmpty() || forceLoadingState
                uiEvents.handleLoadState(it, isEmpty)
                forceLoadingState = false
            }.launchIn(viewModelScope)

        // Fires once for each transition of refresh to NotLoading; append-only changes are
        // ignored.
        loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                consumeScrollPosition()?.let { _scrollPositionFlow.emit(it) }
            }
            .launchIn(viewModelScope)

        // Has no distinct step, so it logs the current product list on every emission in which
        // both refresh and append are NotLoading.
        loadStateFlow
            .filter { it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading }
            .onEach {
                val listingProductData = currentList().filterIsInstance<ListingData.ProductData>()
                logViewListEvent(listingProductData.map { it.product })
            }
            .launchIn(viewModelScope)
    }

    fun navigateToAddToCartInput(product: Product, isGeniusUser: Boolean) =
        viewModelScope.launch(dispatcher.io) {
            navigation.emit(NavFreshlist.ToAddToCartInput(isGeniusUser, product))
        }

    fun navigateToProductDetails(product: Product, variantCode: String?) =
        viewModelScope.launch {
            // The select event is logged before the navigation event is emitted.
            viewProductDelegate.logSelectEvents(
                product = product,
                pageType = PageType.MY_FRESHLIST,
                categoryName = null,
                cateogryId = null
            )
            navigation.emit(NavFreshlist.ToProductDetails(product.slug, variantCode))
        }

    fun navigateToPromotion(banner: BannerUI?) = viewModelScope.launch {
        navigation.emit(NavFreshlist.ToPromotion(banner?.link))
    }

    fun navigateToQuantityVariants(product: Product, isGeniusUser: Boolean) =
        viewModelScope.launch {
            navigation.emit(NavFreshlist.ToQuantityVariants(isGeniusUser, product))
        }

    fun navigateToSimilarProducts(slug: String) =
        viewModelScope.launch {
            navigation.emit(NavFreshlist.ToSimilarProducts(slug))
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        forceLoadingState = true
        viewModelScope.launch(dispatcher.io) {
            // distinctUntilChanged stops a repeated identical token from reloading. collectLatest
            // cancels the running loadProducts when the token changes, and loadProducts never
            // returns while its flow is active.
            accountRepository.loadToken().distinctUntilChanged().collectLatest { token ->
                if (token != null) {
                    loadProducts()
                } else {
                    mutableProducts.emit(PagingData.empty())
                }
            }
        }
    }

    fun onMaxAllowedQuantityReached(
        enteredQuantity: Int,
        maxAllowedQuantity: Int,
        availableQuantity: Int,
        variantCode: String?
    ) {
        viewModelScope.launch(dispatcher.io) {
            // The interactor yields a message or null; only a message posts an error event.
            addToCartInteractor.onMaxAllowedQuantityReached(
                enteredQuantity,
                maxAllowedQuantity,
                availableQuantity,
                variantCode
            )?.let { message ->
                uiEvents.postValue(UIEvent.SingleError(message))
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.History)
        viewModelScope.launch(dispatcher.io) {
            // Missing feature flags disable search.
            _searchEnabled.postValue(textMapping.getFeatureFlags()?.freshlistSearch ?: false)
        }
    }

    fun onSaveScrollState(firstVisibleItemPosition: Int) {
        // Read once by the next refresh through consumeScrollPosition.
        scrollPosition = firstVisibleItemPosition
    }

    fun onSearch(
        phrase: String
    ) {
        viewModelScope.launch(dispatcher.io) {
            // Non-blank phrases are debounced. A blank phrase cancels any pending search and is
            // emitted at once, so clearing the field takes effect without delay.
            if (phrase.isNotBlank()) {
                searchWithDelay(phrase)
            } else {
                searchJob?.cancel()
                _searchPhraseFlow.emit(phrase)
            }
        }
    }

    fun onViewEvent(products: List<Any?>) {
        // Only Product elements are logged; every other element, including null, is skipped.
        products.forEach {
            if (it is Product) {
                viewProductDelegate.logViewEvents(
                    product = it,
                    pageType = PageType.MY_FRESHLIST
                )
            }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            _refreshData.emit(Unit)
        }
    }

    fun sendSimilarProductsViewEvent(products: List<Product>) {
        products.forEach {
            if (!viewedSimilarProducts.contains(it.slug)) {
                analytics.logEvent(ProductToViewProductEventMapper(PageType.MY_FRESHLIST).apply(it))
                viewedSimilarProducts.add(it.slug)
            }
        }
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        // A quantity of 0 signals a removal before the order update runs.
        if (product.quantity == 0)
            _cartItemRemoved.emit(Unit)

        // Uses the substitute's variant when the product itself is unavailable. For example, with
        // isAvailable false and saveMe available with code B, B is used; otherwise
        // product.variantCode is used.
        val variantCode =
            if (!product.isAvailable && product.saveMe?.isAvailable == true) product.saveMe!!.variantCode else product.variantCode

        orderRepository.updateProductToOrder(
            callerScreen = HistoryFragment::class.java.name,
            product = product,
            currentVariant = variantCode,
            replacementVariant = null
        )
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // A null isFavorite returns without any call. Otherwise the product's current value is
        // passed as is.
        val isFavorite = product.isFavorite ?: return@launch

        // Runs without a loading indicator. Only Success logs the wishlist event and posts
        // Success.
        val response = uiEvents.handleCall(
            showLoading = false,
            requestFunc = { productsRepository.updateProductToFavorite(product.variantCode, isFavorite) }
        )

        when (response) {
            is Resource.Success -> {
                analytics.logEvent(UpdateWishlistEventWithProduct(product, isFavorite, PageType.MY_FRESHLIST))
                uiEvents.postValue(UIEvent.Success)
            }
            else -> {}
        }
    }

    private fun logViewListEvent(items: List<Product>) {
        analytics.logEvent(ViewListEvent(items, pageType = PageType.MY_FRESHLIST))
    }

    /**
     * Each call cancels the previous pending search. Typing "ab" and then "abc" within 500 ms
     * emits only "abc".
     */
    private fun searchWithDelay(text: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher.io) {
            delay(500L) //debounce timeout
            forceLoadingState = true
            _searchPhraseFlow.emit(text)
        }
    }
}
