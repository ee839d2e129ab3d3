/*
 * Loads a promotion's paged product listing and exposes it with cart quantities and favourite
 * flags merged in. Full loads go through loadPromotion, which stores paging counts, title,
 * categories, filters and sort options, then hands the products to publishProducts.
 * publishProducts either replaces or extends productsState, adding a banner and a trailing
 * placeholder. loadNextProductPage appends later pages, and the shared isLoading flag and
 * loadGeneration counter keep overlapping requests from publishing stale results. productsList
 * recombines the stored items with the current order and favourite codes whenever any of the three
 * changes.
 */
package ro.pelvibex.app.ui.promotions.listing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.PromotionCategories
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.products.listing.ProductsListingFragment

/**
 * Also acts as a lifecycle observer, so each onResume sends a screen view and asks for a refresh.
 */
@HiltViewModel
class PromotionListingViewModel @Inject constructor(
        private val promotionRepository: PromotionRepository,
        private val productsRepository: ProductsRepository,
        private val orderRepository: OrderRepository,
        private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    companion object
    // region Properties Variables

    private var lastLoadTimeMillis : Long = 0
    /**
     * Stays empty until loadInitialListing sets it, and every fetch sends it.
     */
    private var promotionCode : String = ""
    /**
     * Set only after a successful full load. navigateToProductDetails reads it, so it must not run
     * before the first success.
     */
    private lateinit var categorySlug : String
    private lateinit var categoryName : String

    /**
     * Holds the response's limit, meaning the page size, not the number of items shown.
     */
    var currentPageCount :  Int = 0
        private set
    private var totalCount : Int = 0
    private var selectedFilters : Array<FilterItem> = arrayOf()
    /**
     * Page numbers are 1-based, and every full reload resets this to 1.
     */
    private var pageIndex : Int = 1
    var filters: Filters? = null
        private set
    var currentCategory : String? = ""
        private set

    private var isLoading : Boolean = false
    /**
     * Only loadPromotion raises this. A page load captures it and drops its own result if a full
     * load started meanwhile.
     */
    private var loadGeneration : Int = 0

    private val sortOption = MutableLiveData<Sort>()
    val currentSort : LiveData<Sort> = sortOption

    private val navigatorEvent = SingleLiveEvent<NavPromotionListing>()
    val navigator: LiveData<NavPromotionListing> get() = navigatorEvent

    private val mutableTitle = MutableLiveData<String>()
    val currentTitle: MutableLiveData<String> get() = mutableTitle

    private val filterCountData = MutableLiveData<Int>()
    val currentFilterCount: MutableLiveData<Int> get() = filterCountData

    val uiEvents: UILiveEvent = UILiveEvent()

    private val childrenSectionData = MutableLiveData<List<PromotionCategories>>()
    val childrenSection: MutableLiveData<List<PromotionCategories>> get() = childrenSectionData

    private val sortOptions: MutableList<Sort> = mutableListOf()

    private val currentOrder = orderRepository.loadCurrentOrderFromLocal()
    private val favoriteCodes = productsRepository.loadFavoriteCodes()
    private val productsState = MutableStateFlow<List<Any>?>(null)

    private val scrollToTopTrigger = SingleLiveEvent<Unit>()
    val scrollToTop: SingleLiveEvent<Unit> = scrollToTopTrigger

    val productsList: Flow<ArrayList<Any>?> = combine(
            currentOrder,
            favoriteCodes,
            productsState
    ) { order, codes, products ->
        if (products == null) return@combine null
        products.mapTo(ArrayList<Any>()) {
            when (it) {
                is Product -> it.copy().apply {
                    // Uses the quantity of the order line with the same sku, or 0 when the order
                    // or the line is absent.
                    quantity = order?.items?.find { p -> p.sku == it.sku }?.quantity ?: 0
                    // Stays null rather than false when no favourite codes are available.
                    isFavorite = codes?.any { it.code == variantCode }
                }
                else -> it
            }
        }
    }

    private val cartItemRemovedEvent = SingleLiveEvent<Unit>()
    val cartItemRemoved: LiveData<Unit> get() = cartItemRemovedEvent

    /**
     * With a total of 45 and a limit of 20, page 1 gives 45 > 20 and page 2 gives 45 > 40, so both
     * are true. Page 3 gives 45 > 60, which is false. Before any successful load the total is 0,
     * so this is false.
     */
    private val hasMorePages : Boolean get() = totalCount > pageIndex * currentPageCount

    // endregion

    // region Private Methods

    private suspend fun loadPromotion(
            shouldDisplayLoadingState : Boolean,
            avoidUpdateIfRecentlyUpdated : Boolean = true,
            shouldScrollToTop : Boolean = false,
            sendAnalyticsEventWithPosition : Int? = null
    ) {
        val currentTime = System.currentTimeMillis()
        // Non-forced loads are skipped for 60 seconds after the previous load started.
        if (avoidUpdateIfRecentlyUpdated && (lastLoadTimeMillis + 60000) > currentTime) return
        // Stops overlapping refreshes. A forced load supersedes a running one, whose result is then
        // dropped; the latest load resets isLoading, including on the failure branch.
        if (isLoading && avoidUpdateIfRecentlyUpdated) return
        isLoading = true
        val generation = ++loadGeneration
        // Stamped before the fetch, so a failed fetch still holds back non-forced loads for the
        // next minute.
        lastLoadTimeMillis = currentTime
        val result = uiEvents.handleCall(shouldDisplayLoadingState) {
            promotionRepository.fetchPromotionInfo(
                    promotionCode,
                    sortOption.value,
                    selectedFilters,
                    currentCategory
            )
        }
        if (generation != loadGeneration) return
        if (result !is Resource.Success) {
            isLoading = false
            return
        }
        val response = result.data
        this.totalCount = response.count
        this.currentPageCount = response.limit
        this.mutableTitle.postValue(response.name)
        this.childrenSectionData.postValue(response.categories)
        this.filterCountData.postValue(response.filters.countSelected)
        // Becomes null when no returned category is marked selected.
        this.currentCategory = response.categories.firstOrNull { it.selected == true }?.code
        this.sortOptions.clear()
        this.sortOptions.addAll(response.orderBy)
        // The response must mark one sort option as selected, or first throws.
        this.sortOption.postValue(sortOptions.first { it.isSelected == true })
        this.filters = response.filters
        // Must run after totalCount and currentPageCount are updated, because the placeholder
        // decision reads hasMorePages.
        publishProducts(response.products, response.mainBanner, shouldScrollToTop)
        this.categorySlug = response.code
        this.categoryName = response.name
        sendAnalyticsEventWithPosition?.let {
            trackPromotionSelected(response.code, response.name, it)
        }
        trackProductListView(response.products, response.code, response.name)
        isLoading = false
    }

    private fun trackPromotionSelected(categorySlug: String, categoryName: String, position: Int) {
        analytics.sendSelectPromotionEvent(categorySlug, categoryName, position)
    }

    private fun trackProductListView(products: List<Product>, categorySlug: String, categoryName: String) {
        // The stored slug and name come from the last full load. In loadPromotion they equal the
        // response values, but on later pages both pairs are passed separately.
        analytics.sendViewListEvent(products, this.categorySlug, this.categoryName, categorySlug, categoryName)
    }

    private suspend fun emitVisibleProducts() {
        // Drops every Product whose sku is "internal sku". A null state stays null.
        val visibleProducts = productsState.value?.filterTo(ArrayList()) {
            !(it is Product && it.sku == "internal sku")
        }
        productsState.emit(visibleProducts)
    }

    private suspend fun publishProducts(
            products: List<Product>,
            promotionBanner: PromotionBanner?,
            shouldScrollToTop: Boolean
    ) {
        val items = ArrayList<Any>()
        // Scrolling to top means a fresh list, so the current items are discarded.
        val clearList = if (shouldScrollToTop) emptyList() else (productsState.value ?: emptyList())
        if (clearList.isEmpty()) {
            // The banner is added only when the list starts empty, so appended pages don't repeat
            // it.
            if (promotionBanner != null) items.add(promotionBanner)
        } else {
            // Entries with the "internal sku" sku are removed before new products are appended, so
            // at most one trailing placeholder remains.
            items.addAll(clearList.filter {
                !(it is Product && it.sku == "internal sku")
            })
        }
        items.addAll(products)
        // A page load has already raised pageIndex by this point, so this checks whether pages
        // beyond the one just added exist.
        if (hasMorePages) {
            items.add(Product.placeholder)
        }
        productsState.emit(items)
        // Posted after the emit, so the scroll happens once the fresh list has been published.
        if (shouldScrollToTop) scrollToTopTrigger.postValue(Unit)
    }

    /**
     * Goes through loadPromotion's 60-second check, so resuming soon after a load fetches nothing.
     */
    private fun refreshData() = viewModelScope.launch {
        pageIndex = 1
        loadPromotion(
            shouldDisplayLoadingState = false,
            shouldScrollToTop = true,
            avoidUpdateIfRecentlyUpdated = true
        )
    }

    // endregion

    // region Public Methods

    fun loadInitialListing(code: String, currentCategory: String?, position: Int) = viewModelScope.launch {
        promotionCode = code
        // A null category is stored as an empty string.
        this@PromotionListingViewModel.currentCategory = currentCategory.orEmpty()
        pageIndex = 1
        // The loading state is shown only when no list has been published yet.
        val isFirstLoad = productsState.value == null
        loadPromotion(
            shouldDisplayLoadingState = isFirstLoad,
            shouldScrollToTop = true,
            sendAnalyticsEventWithPosition = position
        )
    }

    fun loadNextProductPage() = viewModelScope.launch {
        if (!hasMorePages) return@launch
        if (isLoading) return@launch
        isLoading = true
        // Captures the generation without raising it, so a page load never cancels a full load.
        val generation = loadGeneration

        // The index is raised before the fetch and lowered again if the fetch fails.
        pageIndex++
        val result = uiEvents.handleCall(false) {
            promotionRepository.fetchPromotionInfoByPage(
                promotionCode,
                pageIndex,
                sortOption.value,
                selectedFilters,
                currentCategory
            )
        }
        // A superseded page load returns without clearing isLoading, and the newer full load
        // clears it when it finishes.
        if (generation != loadGeneration) return@launch
        if (result !is Resource.Success) {
            // Restores the previous index so the same page is requested next time.
            pageIndex--
            emitVisibleProducts()
        } else {
            publishProducts(result.data.products, result.data.mainBanner, false)
            trackProductListView(result.data.products, result.data.code, result.data.name)
        }
        isLoading = false
    }

    fun loadOtherCategory(code: String) = viewModelScope.launch {
        this@PromotionListingViewModel.currentCategory = code
        selectedFilters = arrayOf()
        // Cleared synchronously so the following fetch sends no sort. The response's selected
        // option is then stored again at the end of loadPromotion.
        sortOption.value = null
        pageIndex = 1
        loadPromotion(
            shouldDisplayLoadingState = true,
            avoidUpdateIfRecentlyUpdated = false,
            shouldScrollToTop = true
        )
    }

    fun navigateToFilterFragment() {
        val currentFilters = filters
        // Posts null when no filters have been loaded yet.
        navigatorEvent.postValue(currentFilters?.let { NavPromotionListing.ToFilterFragment(promotionCode, it) })
    }

    fun navigateToProductDetails(product: Product) {
        analytics.sendSelectItemEvent(product, this.categorySlug, this.categoryName)
        navigatorEvent.postValue(NavPromotionListing.ToProductDetails(product.slug))
    }

    fun navigateToSimilarProducts(product: Product) {
        navigatorEvent.postValue(NavPromotionListing.ToSimilarProducts(product.slug))
    }

    fun navigateToSortDialog() {
        navigatorEvent.postValue(NavPromotionListing.ToSortDialog(sortOptions))
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Every resume sends the screen view, even when the refresh is throttled.
        analytics.sendScreenViewEvent(ScreenViewEvent.PromotionDetails)
        refreshData()
    }


    // endregion

    // region Public Methods

    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        pageIndex = 1
        selectedFilters = selectedFilter
        loadPromotion(
            shouldDisplayLoadingState = true,
            avoidUpdateIfRecentlyUpdated = false,
            shouldScrollToTop = true
        )
    }

    /**
     * Runs on the IO dispatcher, which is why the event uses postValue.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
        // A quantity of 0 counts as a removal and fires cartItemRemoved before the order is
        // updated.
        if (product.quantity == 0) cartItemRemovedEvent.postValue(Unit)
        // The order update is tagged with the products listing fragment's class name.
        val listingName = ProductsListingFragment::class.java.name
        orderRepository.updateProductToOrder(listingName, product)
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // Returns without any call when the product's favourite flag is null.
        val isFavorite = product.isFavorite ?: return@launch
        val result = uiEvents.handleCall(false) {
            productsRepository.updateProductToFavorite(product.variantCode, isFavorite)
        }
        if (result is Resource.Success) {
            analytics.updateWishlistEvent(product, isFavorite)
            // Success is announced only after the repository call succeeds and the wishlist event
            // is sent.
            uiEvents.postValue(UIEvent.Success)
        }
    }

    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        pageIndex = 1
        // Set with value rather than postValue so that loadPromotion, called next, already reads
        // the new sort.
        sortOption.value = selectedSort
        loadPromotion(
            shouldDisplayLoadingState = true,
            avoidUpdateIfRecentlyUpdated = false,
            shouldScrollToTop = true
        )
    }


    // endregion
}
