/*
 * The view model backs the favorites list. While the account token is non-null it collects the
 * paged favorites into products, and when the token becomes null it replaces them with an empty
 * page. Unavailable products in a page start a product-page fetch that fills similarProducts and
 * the carousel title. Each change in favorite codes emits refreshData, and also scrollToPosition 0
 * when the count grows. The screen must pass its paging load states to handleLoadState, which
 * drives the loading UI, restores the saved scroll position and logs list analytics. Navigation
 * and other one-shot events go through shared flows with no replay, so emissions made while
 * nothing collects are dropped.
 */
package ro.pelvibex.app.ui.freshlist.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.mappers.ProductToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.freshlist.NavFreshlist

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val productPageRepository: ProductPageRepository,
    private val orderRepository: OrderRepository,
    private val analyticsService: AnalyticsService,
    private val analyticsDelegate: AnalyticsDelegate,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    accountRepository: AccountRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Becomes true at the first refresh that reaches NotLoading and is never reset, so after that
     * the list is no longer reported as empty to the load-state handler.
     */
    private var initialLoadDone = false

    /**
     * Starts as an empty page so collectors have a value before the token is known.
     */
    private val _products = MutableStateFlow<PagingData<ListingData>>(value = PagingData.empty())
    val products: Flow<PagingData<ListingData>> = _products

    private val _refreshData = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = _refreshData

    /**
     * Holds the slug of the unavailable product together with its similar products. Only the
     * latest pair is kept, so each fetched carousel replaces the previous one.
     */
    private val _similarProducts = MutableStateFlow("" to emptyList<Product>())
    val similarProducts: Flow<Pair<String, List<Product>>> = _similarProducts

    /**
     * Records which slugs have been logged, so each similar product's view event is sent at most
     * once per view model.
     */
    private val loggedSimilarSlugs = mutableSetOf<String>()

    private val _cartItemRemoved = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = _cartItemRemoved

    val favoriteCodes = productsRepository.loadFavoriteCodes()
    private val _navigator = MutableSharedFlow<NavFreshlist>()
    val navigator: Flow<NavFreshlist> = _navigator

    private val _scrollToPosition = MutableSharedFlow<Int>()
    var scrollToPosition: Flow<Int> = _scrollToPosition

    val similarProductsCarouselTitle: MutableState<String> = mutableStateOf("")

    /**
     * Starts at 0, so the first completed refresh scrolls to the top. It is then null until
     * onSaveScrollState stores a new value.
     */
    private var savedScrollPosition: Int? = 0

    val uiEvents = UILiveEvent()

    /**
     * Null orders are skipped, so collectors only ever see item lists from an existing order.
     */
    val currentCartItems = orderRepository.loadCurrentOrderFromLocal()
        .filterNotNull()
        .map { it.items }

    init {
        // distinctUntilChanged stops a repeated identical token from restarting the load.
        // collectLatest cancels the running collection when a different token arrives.
        viewModelScope.launch(dispatcherProvider.io) {
            accountRepository.loadToken()
                .distinctUntilChanged()
                .collectLatest { token ->
                    if (token != null) {
                        // This suspends while the paged list is collected; a later token value
                        // cancels it and is handled at once.
                        loadProducts()
                    } else {
                        // Clears the list when there is no token, such as after logout.
                        _products.emit(PagingData.empty())
                    }
                }
        }

        // Only the onEach below reads and writes this local, and it runs one emission at a time.
        var previousSize = 0
        productsRepository.loadFavoriteCodes()
            .onEach { codes ->
                if (previousSize < (codes?.size ?: 0)) {
                    _scrollToPosition.emit(0)
                }
                previousSize = codes?.size ?: 0
                // Emitted for every code list, including the first one.
                _refreshData.emit(Unit)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadProducts() {
        // cachedIn keeps the loaded pages in viewModelScope, so they survive the screen
        // re-collecting products.
        productsRepository.fetchFavoriteProducts().pagedList
            .cachedIn(viewModelScope)
            .collectLatest {
                // The map transform runs on items as pages reach the collector of products, so a
                // similar-products fetch starts for each unavailable product each time its page is
                // delivered. The items themselves pass through unchanged.
                _products.emit(value = it.map { data ->
                    if (data is ListingData.ProductData && !data.product.isAvailable) {
                        loadSimilarProducts(data.product.slug)
                    }
                    data
                })
            }
    }

    /**
     * Non-success results are ignored. Every ProductsCarousel section overwrites the state, so the
     * last carousel in the page wins.
     */
    private fun loadSimilarProducts(slug: String) {
        viewModelScope.launch {
            val data = productPageRepository.getProductPage(slug)
            if (data is Resource.Success) {
                data.data.sections.forEach {
                    if (it is ContentSection.ProductsCarousel) {
                        _similarProducts.value = slug to it.products
                        similarProductsCarouselTitle.value = it.title
                        uiEvents.postValue(UIEvent.Success)
                    }
                }
            }
        }
    }

    /**
     * Returns the stored position and clears it, so a saved position is applied at most once.
     */
    private fun consumeSavedScrollPosition(): Int? {
        return savedScrollPosition.also {
            savedScrollPosition = null
        }
    }

    private fun logViewListEvent(products: List<Product>) {
        analyticsService.logEvent(
            ViewListEvent(
                items = products,
                pageType = PageType.FAVORITES,
            )
        )
    }

    /**
     * Each call launches three new collectors in viewModelScope that run until the view model is
     * cleared, so calling it again adds further collectors.
     */
    fun handleLoadState(
        loadStateFlow: Flow<CombinedLoadStates>,
        currentList: () -> List<ListingData>
    ) {
        loadStateFlow
            .onEach { loadStates ->
                val isListEmpty = currentList().isEmpty() && !initialLoadDone
                uiEvents.handleLoadState(loadStates, isListEmpty)

                if (loadStates.refresh is LoadState.NotLoading) {
                    initialLoadDone = true
                }
            }
            .launchIn(viewModelScope)

        // Reacts only to changes of the refresh state. A move from Loading to NotLoading fires
        // once, and append changes alone never fire.
        loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .onEach {
                // A null value means nothing was saved or it has already been consumed.
                val savedPosition = consumeSavedScrollPosition() ?: return@onEach
                _scrollToPosition.emit(savedPosition)
            }
            .launchIn(viewModelScope)

        // Log ViewListEvent when all pages are finished loading
        loadStateFlow
            .filter {
                // There is no deduplication, so every emission where both refresh and append are
                // NotLoading logs the whole current list again.
                it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading
            }
            .onEach {
                val products = currentList()
                    .filterIsInstance<ListingData.ProductData>()
                    .map { it.product }
                logViewListEvent(products = products)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs only if this view model is registered as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.Favorite)
        viewModelScope.launch {
            _refreshData.emit(Unit)
        }
    }

    fun onSaveScrollState(savedScrollPosition: Int) {
        this.savedScrollPosition = savedScrollPosition
    }

    @Suppress("unused")
    fun onViewEvent(items: List<Any?>) {
        // Items that are not Product are ignored.
        items.forEach {
            if (it is Product) {
                analyticsDelegate.logViewEvents(product = it, pageType = PageType.FAVORITES)
            }
        }
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // A product with a null isFavorite returns without calling the repository or logging
        // anything.
        val isFavoriteValue = product.isFavorite ?: return@launch
        val result = uiEvents.handleCall(false) {
            productsRepository.updateProductToFavorite(
                variantCode = product.variantCode,
                isFavorite = isFavoriteValue
            )
        }
        // The analytics event and the success event are sent only after the repository call
        // succeeds.
        if (result is Resource.Success) {
            analyticsService.logEvent(
                UpdateWishlistEventWithProduct(
                    product = product,
                    isFavorite = isFavoriteValue,
                    pageType = PageType.FAVORITES
                )
            )
            uiEvents.postValue(UIEvent.Success)
        }
    }

    fun updateProductToCart(
        product: Product
    ) = viewModelScope.launch(dispatcherProvider.io) {
        // A quantity of 0 emits the removal signal before the order update runs.
        if (product.quantity == 0) {
            _cartItemRemoved.emit(Unit)
        }
        // If the product is unavailable and its saveMe is available, the saveMe variant code is
        // sent instead. For example, an unavailable product with an available saveMe uses
        // saveMe.variantCode.
        val safeVariantCode = if (
            !product.isAvailable && product.saveMe?.isAvailable == true
        ) {
            product.saveMe.variantCode
        } else {
            product.variantCode
        }
        orderRepository.updateProductToOrder(FavoritesFragment::class.java.name, product, safeVariantCode, null)
    }

    fun sendSimilarProductsViewEvent(
        products: List<Product>
    ) {
        products.forEach {
            // The slug is checked before it is added, so duplicates in the same list are logged
            // only once.
            if (it.slug !in loggedSimilarSlugs) {
                analyticsService.logEvent(
                    ProductToViewProductEventMapper(PageType.MY_FRESHLIST).apply(it)
                )
                loggedSimilarSlugs.add(it.slug)
            }
        }
    }

    fun navigateToProductDetails(
        product: Product,
        variant: String?
    ) = viewModelScope.launch {
        // The select event is logged before the navigation is emitted.
        analyticsDelegate.logSelectEvents(product, PageType.FAVORITES, null, null)
        _navigator.emit(NavFreshlist.ToProductDetails(product.slug, variant))
    }

    fun navigateToSimilarProducts(
        slug: String
    ) = viewModelScope.launch {
        _navigator.emit(NavFreshlist.ToSimilarProducts(slug = slug))
    }

    fun navigateToPromotion(
        promotion: BannerUI?
    ) = viewModelScope.launch {
        // A null promotion navigates with a null link.
        _navigator.emit(NavFreshlist.ToPromotion(promotion?.link))
    }

    fun navigateToAddToCartInput(
        product: Product,
        isGeniusUser: Boolean
    ) = viewModelScope.launch {
        _navigator.emit(NavFreshlist.ToAddToCartInput(isGeniusUser, product))
    }

    fun navigateToQuantityVariants(
        product: Product,
        isGeniusUser: Boolean
    ) = viewModelScope.launch {
        _navigator.emit(NavFreshlist.ToQuantityVariants(isGeniusUser, product))
    }

    fun onMaxAllowedQuantityReached(
        inCartQty: Int,
        maxAllowedQty: Int,
        requestedQty: Int,
        variantCode: String?
    ) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The interactor returns an error only when one should be shown. A null result posts
            // nothing.
            val error = addToCartInteractor.onMaxAllowedQuantityReached(
                inCartQty, maxAllowedQty, requestedQty, variantCode
            )
            error?.let {
                uiEvents.postValue(UIEvent.SingleError(it))
            }
        }
    }

    /**
     * Emits the same refresh signal as onResume, but from the io dispatcher.
     */
    fun refreshData() {
        viewModelScope.launch(dispatcherProvider.io) {
            _refreshData.emit(Unit)
        }
    }
}
