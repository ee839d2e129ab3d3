/*
 * Drives a favorites list. It fetches favorite products page by page from ProductsRepository and
 * merges them with the locally stored current order, so each product carries its cart quantity.
 * The result, one-shot navigation events and cart-removal events are exposed as LiveData. Each
 * resume runs refreshData, which reloads page one only when an account token exists and no load is
 * running; loadNextProductPage then appends later pages, adding Product.placeholder at the end
 * while more remain. The shared isLoading flag and currentPage counter keep these loads from
 * overlapping.
 */
package ro.pelvibex.app.ui.favorites

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.combineWith
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.freshlist.NavFreshlist

@HiltViewModel
class FavoritesViewModel @Inject constructor(internal val productsRepository: ProductsRepository,
                                             internal val orderRepository: OrderRepository,
                                             private val accountRepository: AccountRepository,
                                             internal val analytics: AnalyticsService): ViewModel(), DefaultLifecycleObserver {

    private val navigationEvent = SingleLiveEvent<NavFreshlist>()
    val navigation: LiveData<NavFreshlist> = navigationEvent
    val uiEvents = UILiveEvent()

    private val currentOrder = orderRepository.loadCurrentOrderFromLocal()
        .asLiveData(viewModelScope.coroutineContext)

    internal val products = MutableLiveData<List<Product>>()
    /**
     * Recomputed whenever either the order or the products change. Each Product object is mutated
     * in place, taking the quantity of the order item with the same sku, else 0. For example, if
     * the order holds sku A with quantity 3, product A gets 3 and every other product gets 0.
     */
    val productsList = currentOrder.combineWith(products) { order, products ->
        products?.map { product ->
            product.quantity = order?.items?.firstOrNull { it.sku == product.sku }?.quantity ?: 0
            product
        }?.toCollection(ArrayList())
    }

    /**
     * Together with MIN_TIMEFRAME_FOR_UPDATE, this throttles loadFavorites when it is called with
     * shouldCheckTimeFrame set.
     */
    private var lastRefreshTime: Long = 0
    private var isLoading = false

    internal val cartItemRemovedEvent = SingleLiveEvent<Unit>()
    val cartItemRemoved = cartItemRemovedEvent as LiveData<Unit>

    internal var currentPage = 1
    private var totalCount = 0
    private var pageLimit = 0
    /**
     * Exposes the page size reported by the first-page response, not the current page number.
     */
    val currentPageCount: Int get() = pageLimit

    private fun hasMorePages(): Boolean {
        // With totalCount 45 and pageLimit 20, page 2 gives 45 > 40 (more pages), while page 3
        // gives 45 > 60 (none left).
        return totalCount > (currentPage * pageLimit)
    }

    private suspend fun loadFavorites(forceRefresh: Boolean = true, shouldCheckTimeFrame: Boolean = true, shouldEmptyList: Boolean = false) {
        val actualTimestamp = System.currentTimeMillis()
        // refreshData passes false here, so this throttle is skipped on every resume.
        if (shouldCheckTimeFrame && ((lastRefreshTime + MIN_TIMEFRAME_FOR_UPDATE) > actualTimestamp)) { return }
        if (isLoading) { return }
        isLoading = true
        // The timestamp is recorded before the request, so a failed fetch still counts toward the
        // throttle window.
        lastRefreshTime = actualTimestamp

        val productsQuery = uiEvents.handleCall(forceRefresh) { productsRepository.fetchFavoriteProducts() }
        when(productsQuery) {
            is Resource.Success -> {
                // count and limit are updated only from this first-page response;
                // loadNextProductPage reuses them.
                totalCount = productsQuery.data.count
                pageLimit = productsQuery.data.limit
                appendProducts(productsQuery.data.items, shouldEmptyList)
                trackProductsViewed(productsQuery.data.items)
            }
            else -> { removeInternalProducts() }
        }
        // The flag is cleared only after the result is posted, so overlapping refreshes and
        // next-page loads return early until then.
        isLoading = false
    }

    private fun removeInternalProducts() {
        // Only items whose sku is exactly "internal sku" are dropped; every other item is kept.
        val newList = products.value?.filter { it.sku != "internal sku" }
        products.postValue(newList)
    }

    private fun trackProductsViewed(products: List<Product>) {
        analytics.sendViewListEvent(products, null, null)
    }

    private fun appendProducts(result: List<Product>, shouldEmptyList: Boolean) {
        val newList = arrayListOf<Product>()
        // shouldEmptyList discards the existing items so a refresh restarts from page one.
        val currentProducts = if (shouldEmptyList) emptyList() else products.value ?: emptyList()

        if (currentProducts.isNotEmpty()) {
            // Existing "internal sku" items are stripped before appending, so at most one
            // placeholder ends up at the tail.
            val filteredProducts = currentProducts.filter { it.sku != "internal sku" }
            newList.addAll(filteredProducts)
        }
        newList.addAll(result)

        if (hasMorePages()) {
            newList.add(Product.placeholder)
        }

        // postValue delivers on the main thread later, so a read of products.value right
        // afterwards may still see the old list.
        products.postValue(newList)
    }

    fun loadNextProductPage(): Job = viewModelScope.launch {
        if (!hasMorePages()) { return@launch }
        if (isLoading) { return@launch }
        isLoading = true

        // The page is incremented before the request, so hasMorePages in appendProducts already
        // counts the page just fetched.
        currentPage += 1
        val requestedPage = currentPage

        val productsQuery = uiEvents.handleCall(false) { productsRepository.fetchFavoriteProductsByPage(currentPage) }
        when(productsQuery) {
            is Resource.Success -> {
                appendProducts(productsQuery.data, false)
                trackProductsViewed(productsQuery.data)
            }
            else -> {
                // On failure, the increment is rolled back only if currentPage still holds the
                // requested value.
                if (currentPage == requestedPage) { currentPage -= 1 }
                removeInternalProducts()
            }
        }
        isLoading = false
    }

    fun navigateToProductDetails(product: Product) {
        analytics.sendSelectItemEvent(product, null, null)
        val nav = NavFreshlist.ToProductDetails(product.slug)
        navigationEvent.postValue(nav)
    }

    fun navigateToPromotion(product: Product) {
        val nav = NavFreshlist.ToPromotion(product.activePromotion?.code)
        navigationEvent.postValue(nav)
    }

    fun navigateToSimilarProducts(product: Product) {
        val nav = NavFreshlist.ToSimilarProducts(product.slug)
        navigationEvent.postValue(nav)
    }

    /**
     * Each resume sends the Favorite screen view and starts a refresh.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.sendScreenViewEvent(ScreenViewEvent.Favorite)
        refreshData()
    }

    fun refreshData(): Job = viewModelScope.launch {
        val storedToken = accountRepository.getToken()
        if (storedToken != null) {
            if (isLoading) return@launch
            currentPage = 1
            loadFavorites(forceRefresh = false, shouldCheckTimeFrame = false, shouldEmptyList = true)
        }
    }

    fun updateProductToCart(product: Product): Job = viewModelScope.launch(Dispatchers.IO) {
        // Runs on Dispatchers.IO, hence postValue; a quantity of 0 signals removal before the
        // order is updated.
        if (product.quantity == 0) { cartItemRemovedEvent.postValue(Unit) }
        orderRepository.updateProductToOrder(FavoritesFragment::class.java.name, product)
    }

    fun updateProductToFavorite(product: Product): Job = viewModelScope.launch {
        val actualFavoriteStatus = product.isFavorite ?: return@launch
        // Un-favoriting removes the item by variantCode right away instead of waiting for the
        // server.
        if (actualFavoriteStatus) { // Remove it from the list before the request completes
            products.postValue(products.value?.filter { product.variantCode != it.variantCode } ?: emptyList())
        }
        val favoriteUpdate = uiEvents.handleCall(false) { productsRepository.updateProductToFavorite(product.variantCode, actualFavoriteStatus) }
        if (favoriteUpdate is Resource.Success) {
            // Analytics receives the status from before the toggle; UIEvent.Success is posted only
            // on success.
            analytics.updateWishlistEvent(product, actualFavoriteStatus)
            uiEvents.postValue(UIEvent.Success)
        }
    }

    companion object {
        /**
         * 60 seconds, in milliseconds, compared against System.currentTimeMillis.
         */
        private const val MIN_TIMEFRAME_FOR_UPDATE = 60_000L
    }
}
