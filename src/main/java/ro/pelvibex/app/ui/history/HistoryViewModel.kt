package ro.pelvibex.app.ui.history

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.freshlist.NavFreshlist

/** Viewmodel for history section with infinite scrolling. */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    internal val productsRepository: ProductsRepository,
    internal val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    internal val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    private var totalCount: Int = 0
    private var pageLimit: Int = 0
    val currentPageCount get() = pageLimit
    private var isLoading: Boolean = false
    internal var currentPage = 1

    /** Whether the empty state is shown. */
    internal val showEmptyStateMutable = MutableLiveData<Boolean>()
    val showEmptyState get() = showEmptyStateMutable as LiveData<Boolean>

    /** Current order from local database. */
    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()
    /** Favorite codes flow. */
    private val favoriteCodesFlow = productsRepository.loadFavoriteCodes()
    /** History products list flow. Null until the first page is loaded. */
    private val productsState = MutableStateFlow<List<Product>?>(null)

    /** All combined flows. Emits null while there are no products loaded. */
    private val combinedProductsFlow = combine(currentOrderFlow, favoriteCodesFlow, productsState) { order, favorites, products ->
        products?.let { products ->
            ArrayList(products.map { product ->
                product.copy().also {
                    /** Product is added to cart already. */
                    it.quantity =
                        order?.items?.firstOrNull { it.sku == product.sku }?.quantity ?: 0
                    /** Info whether product is a favorite or not. */
                    it.isFavorite = favorites?.any { it.code == product.variantCode }
                }
            })
        }
    }

    /** Pagination events. */
    internal val itemsEvent = SingleLiveEvent<List<Product>>()
    var items: LiveData<List<Product>> = itemsEvent

    /** Handles network loading state. */
    val uiEvents = UILiveEvent()

    /** Handles navigation. */
    private val navigationEvent = SingleLiveEvent<NavFreshlist>()
    val navigator = navigationEvent as LiveData<NavFreshlist>

    /** Notifies that a product was removed from the cart. */
    internal val cartItemRemovedEvent = SingleLiveEvent<Unit>()
    val cartItemRemoved = cartItemRemovedEvent as LiveData<Unit>

    /** Check if pagination allows loading next page. */
    private fun hasMorePages() = totalCount > (currentPage * pageLimit)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        /** We combine all flows and send the non-empty products to UI. */
        viewModelScope.launch {
            combinedProductsFlow.collect { products ->
                products?.let {
                    // Both a null list (nothing loaded) and an empty list show the empty state.
                    // Only a non-empty list is pushed to the UI.
                    if (it.isEmpty()) {
                        showEmptyStateMutable.postValue(true)
                    } else {
                        showEmptyStateMutable.postValue(false)
                        // Setting the value directly requires the main thread. This collector runs
                        // in viewModelScope, which uses the main dispatcher.
                        itemsEvent.value = it
                    }
                } ?: run {
                    showEmptyStateMutable.postValue(true)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        /** Refreshes the history when the user is logged in. */
        launchStartupRefresh()

        analytics.sendScreenViewEvent(ScreenViewEvent.History)
    }

    /** Refreshes the history when the user is logged in, with a loader only if nothing is loaded yet. */
    private fun launchStartupRefresh() = viewModelScope.launch {
        if (accountRepository.isLoggedInUser()) {
            // The loader is shown only when no page has been loaded yet. Later resumes refresh
            // without it.
            refreshData(productsState.value == null)
        }
    }

    /** Refresh the products data. */
    fun refreshData(showLoader: Boolean) = viewModelScope.launch {
        // The page is reset before fetching so that hasMorePages judges the first page and not the
        // last page that was scrolled to.
        if (isLoading) return@launch
        currentPage = 1
        fetchPage(showLoader = showLoader, reset = true)
    }

    /** Loads the next page if there are more pages to load. */
    fun loadNextProductPage() = viewModelScope.launch {
        // Page math example: with totalCount 45 and pageLimit 20, page 2 allows another load (45 >
        // 40), but page 3 does not (45 > 60 is false). Before the first successful fetch both
        // values are 0, so no next page is requested.
        if (hasMorePages() && !isLoading) {
            isLoading = true
            // The page number is advanced before the request, so the repository call and the
            // placeholder check in appendPage both use the page being loaded.
            currentPage++
            uiEvents.handleCall(showLoader = false) {
                return@handleCall productsRepository.fetchProductListingForHistoryByPage(currentPage)
            }.let { response ->
                if (response is Resource.Success) {
                    appendPage(items = response.data, reset = false)
                    trackViewedProducts(products = response.data)
                } else {
                    currentPage--
                    emitWithoutInternal()
                }
            }
            isLoading = false
        }
    }

    /**
     * Fetches a page of history products and updates the state.
     * [reset] is true when the products list is being reset.
     */
    private suspend fun fetchPage(showLoader: Boolean, reset: Boolean) {
        // This flag is shared with loadNextProductPage so that a refresh and a next-page load
        // never run at the same time. Both run in viewModelScope, so the flag is only touched on
        // the main thread.
        if (isLoading) return
        isLoading = true
        uiEvents.handleCall(showLoader = showLoader) {
            productsRepository.fetchProductListingForHistory()
        }.let { response ->
            if (response is Resource.Success) {
                // totalCount and pageLimit must be set before appendPage, because its hasMorePages
                // check reads them to decide whether to add the placeholder.
                totalCount = response.data.count
                pageLimit = response.data.limit
                appendPage(items = response.data.items, reset = reset)
                // An empty first page shows the empty state right away, without waiting for the
                // combined flow.
                showEmptyStateMutable.postValue(response.data.items.isEmpty())
                trackViewedProducts(products = response.data.items)
            } else {
                emitWithoutInternal()
            }
        }
        isLoading = false
    }

    /** Emits the current list of products without internal ones. */
    private suspend fun emitWithoutInternal() {
        productsState.value?.filter {
            it.sku != "internal sku"
        }.let {
            // If nothing is loaded yet, this emits null again, and the collector keeps showing the
            // empty state.
            productsState.emit(it)
        }
    }

    /** Tracks the fetched products as viewed. */
    private fun trackViewedProducts(products: List<Product>) =
        analytics.sendViewListEvent(products)

    /**
     * Appends a batch of products to the list.
     * If [reset] is true, clears the existing products and appends the new fresh ones.
     */
    private fun appendPage(items: List<Product>, reset: Boolean) {
        val result = mutableListOf<Product>()

        /** Current products list or fresh if reset is required. */
        val currentProducts = if (reset) emptyList() else productsState.value ?: emptyList()

        /** If we already have products, exclude internal entries. */
        if (currentProducts.isNotEmpty()) {
            // Entries with the "internal sku" sku are dropped from the existing list before the
            // new batch is added, so they never end up between pages.
            val withoutInternal = currentProducts.filter {
                it.sku != "internal sku"
            }
            result.addAll(withoutInternal)
        }

        /** Add new products. */
        result.addAll(items)

        /** If there are more pages to load, add placeholder. */
        if (hasMorePages()) {
            result.add(Product.placeholder)
        }

        // StateFlow ignores a value equal to the current one, so a result with the same contents
        // does not emit again.
        productsState.tryEmit(result)
    }

    /** User tapped to open product details. */
    fun navigateToProductDetails(product: Product) {
        analytics.sendSelectItemEvent(product)
        navigationEvent.postValue(NavFreshlist.ToProductDetails(slug = product.slug))
    }

    /** User tapped to open product promotion. */
    fun navigateToPromotion(product: Product) {
        navigationEvent.postValue(NavFreshlist.ToPromotion(code = product.activePromotion?.code))
    }

    /** User tapped on similar products. */
    fun navigateToSimilarProducts(product: Product) {
        navigationEvent.postValue(NavFreshlist.ToSimilarProducts(slug = product.slug))
    }

    /** Updates product quantity to order. */
    fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
        // A quantity of 0 means removal. postValue is used because this block runs on
        // Dispatchers.IO.
        if (product.quantity == 0) cartItemRemovedEvent.postValue(Unit)
        orderRepository.updateProductToOrder(
            caller = HistoryFragment::class.java.name,
            product = product
        )
    }

    /** Updates product to favorite. */
    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // A null isFavorite (favorites not loaded) skips the request entirely.
        product.isFavorite?.let { isFavorite ->
            uiEvents.handleCall(showLoader = false) { productsRepository.updateProductToFavorite(product.variantCode, isFavorite) }.let {
                if (it is Resource.Success) {
                    analytics.updateWishlistEvent(product, isFavorite)
                    uiEvents.postValue(UIEvent.Success)
                }
            }
        }
    }
}
