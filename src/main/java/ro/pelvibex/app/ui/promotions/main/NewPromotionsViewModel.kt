/*
 * Drives a promotions screen: it loads the list of promotions, keeps one of them selected, and
 * turns that selection, plus the chosen category, sort and filters, into a PageConfig from which
 * the paged product listing is rebuilt. onCreate, received as a DefaultLifecycleObserver, has to
 * run first, because it fetches the promotions and makes the first selection that sets a page
 * config. Listing details that arrive beside each page stream feed the title, sort, filter and
 * category flows and the analytics events. Navigation, refresh and cart removal go out as one-shot
 * events on shared flows, while errors and scroll resets go out through live data.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ro.pelvibex.app.R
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
import ro.pelvibex.app.data.models.local.asUI
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.BannerClickEvent
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.SelectPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.services.analytics.model.ViewPromotionEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.promotions.listing.NextPromotionData
import ro.pelvibex.app.ui.promotions.listing.PageConfig

import timber.log.Timber

@HiltViewModel
class NewPromotionsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val promotionRepository: PromotionRepository,
    private val productsRepository: ProductsRepository,
    private val orderRepository: OrderRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analytics: AnalyticsService,
    private val productDelegate: AnalyticsDelegate,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel(), DefaultLifecycleObserver {
    //region SavedState
    private val args = NewPromotionsFragmentArgs.fromSavedStateHandle(savedState)
    //endregion

    //region UI
    val uiEvents = UILiveEvent()
    //endregion

    //region Navigation
    private val navigationEvents = MutableSharedFlow<NavPromotionListing>()
    /**
     * Backed by a MutableSharedFlow with no replay or buffer, so each emit suspends until the
     * current collectors take the event, and an event emitted while nothing collects is dropped,
     * not delivered later.
     */
    val navigator: Flow<NavPromotionListing> = navigationEvents
    //endregion

    //region Configuration
    private val pageConfig = MutableStateFlow<PageConfig?>(null)
    //endregion

    //region Promotions
    private val listingData = MutableStateFlow(PromotionListingData.EMPTY)
    /**
     * The selected item marks the current page, and findNextPromotion and goToNextPromotion work
     * from its position in this list.
     */
    private val promotionItems = MutableStateFlow<List<PromotionItemUI>>(emptyList())
    val promotions: Flow<List<PromotionItemUI>> = promotionItems
    //endregion

    //region Scrolling
    private val resetScrollEvent = SingleLiveEvent<Boolean>()
    /**
     * Set after each selection and after each new set of listing details, following a 300 ms
     * delay, so the view can move its list back to the top.
     */
    val resetScrollUI: LiveData<Boolean> = resetScrollEvent

    /**
     * Written with setValue, so onScaleFactorChanged has to be called on the main thread.
     */
    private val scaleFactorData = MutableLiveData<Float>()
    val scaleFactor: LiveData<Float> = scaleFactorData
    //endregion

    //region Products
    val products: Flow<PagingData<ListingData>> = pageConfig
        .flatMapLatest { config ->
            if (config == null) {
                // Without a config there are no pages; the listing starts only once a promotion is
                // selected or a fallback page is loaded.
                emptyFlow()
            } else {
                // flatMapLatest drops the previous paging stream each time pageConfig changes, so
                // any new code, category, sort or filter set starts a fresh listing; cachedIn
                // keeps the current pages shared across collectors in viewModelScope.
                val result = promotionRepository.fetchPromotionListing(
                    config.code,
                    config.sort,
                    config.filters,
                    config.category,
                    config.nextPromotionData
                )
                // Publishes the listing details; a fallback promotion that has already ended is
                // reported as expired instead. The collector lives in viewModelScope, so stopping
                // this paging flow does not cancel it.
                viewModelScope.launch {
                    // collectLatest cancels work on an older details value when a newer one
                    // arrives; for a regular promotion each value replaces listingData, which
                    // updates the title, sort, filter and category flows.
                    result.extras.collectLatest { data ->
                        if (config.isFallbackPromotion && isPromotionExpired(data.endsAt)) {
                            // The error path selects the first promotion, so the listing moves
                            // away from the ended fallback page.
                            showExpiredError()
                        } else {
                            listingData.emit(data)
                            triggerScrollReset()
                        }
                    }
                }
                result.pagedList
            }
        }
        .cachedIn(viewModelScope)
    //endregion

    //region Sort, Filter & Title
    val promotionDetails: Flow<Pair<String, String>> = listingData.map { Pair(it.name.orEmpty(), it.descriptionHtml.orEmpty()) }
    /**
     * Details without a name produce no title, so collectors keep the previous title.
     */
    val currentTitle: Flow<String> = listingData.map { it.name }.filterNotNull()
    /**
     * Empty or missing category lists are filtered out, so collectors see no update for a page
     * without categories.
     */
    val childrenSection: Flow<List<PromotionCategory>> = listingData
        .map { it.categories.orEmpty() }
        .filter { it.isNotEmpty() }
    /**
     * The first entry of orderBy is taken as the current sort; pages without sort options emit
     * nothing.
     */
    val currentSort: Flow<Sort> = listingData
        .map { it.orderBy.orEmpty() }
        .filter { it.isNotEmpty() }
        .map { it.first() }
    /**
     * Counts the filter items of the current details, or gives 0 when the filters or their items
     * are missing.
     */
    val currentFilterCount: Flow<Int> = listingData.map { it.filters?.items?.size ?: 0 }
    /**
     * Empty string while no page config exists.
     */
    val currentCategory: String
        get() = pageConfig.value?.category ?: ""
    //endregion

    //region Refresh
    private val refreshTrigger = MutableSharedFlow<Unit>()
    val refreshData: Flow<Unit> = refreshTrigger
    //endregion

    //region OrderItem
    private val cartItemRemovedEvents = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = cartItemRemovedEvents
    /**
     * Null orders are skipped, so the list updates only when a local current order exists.
     */
    val currentCartItems: Flow<List<OrderItem>> = orderRepository.loadCurrentOrderFromLocal()
        .filterNotNull()
        .map { it.items }
    //endregion

    //region Favorites
    val favoriteCodes: Flow<List<FavoriteCode>> = productsRepository.loadFavoriteCodes().filterNotNull()
    //endregion

    //region Next Promotion
    private fun findNextPromotion(): NextPromotionData? {
        val items = promotionItems.value
        val currentIndex = items.indexOfFirst { it.isSelected }
        // Returns null when nothing is selected or the selected item is last. With three items, a
        // selection at index 1 gives index 2, while a selection at index 2 fails the check 2 > 3 -
        // 2 and gives null.
        if (currentIndex < 0 || currentIndex > items.size - 2) return null
        val next = items[currentIndex + 1]
        // Only the image, title and interval are carried, as the preview of the next promotion
        // inside the new page config.
        return NextPromotionData(next.imageUrl, next.title, next.interval)
    }
    //endregion

    //region Lifecycle
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs on the io dispatcher; only a successful response is handled, and any other result
        // leaves the promotions empty and no page config set.
        viewModelScope.launch(dispatcher.io) {
            when (val response = promotionRepository.fetchPromotions()) {
                is Resource.Success -> {
                    val items = response.data
                        .filterNotNull()
                        .asUI()
                        .updateIndexes()
                    // The list is published before the selection because onPromotionSelected and
                    // findNextPromotion read promotionItems.value.
                    promotionItems.emit(items)
                    selectPromotionByCode(args.code, items)
                    // Filters passed as arguments are applied once the selection has set a page
                    // config.
                    args.filters?.let { filters ->
                        if (items.isNotEmpty()) pageConfig.filterNotNull().first()
                        // With an empty list no selection runs and the wait is skipped, so
                        // pageConfig stays null and the filter update does nothing.
                        updateFilterForProducts(filters)
                    }
                }
                else -> Unit
            }
        }
    }
    //endregion

    //region Logic
    fun refreshData() {
        viewModelScope.launch { refreshTrigger.emit(Unit) }
    }

    /**
     * The banner name is logged when present, otherwise its URL; navigation then opens the banner
     * URL as a deeplink.
     */
    fun onBannerSelected(banner: ListingBanner) = viewModelScope.launch {
        val eventClick = BannerClickEvent.PromoBannerClickEvent(
            banner.name ?: banner.url, banner.position
        )
        analytics.logEvent(eventClick)
        navigationEvents.emit(NavPromotionListing.ToDeeplink(banner.url))
    }

    /**
     * Keeps the current promotion code but drops sort and filters, so a category change starts
     * from the default order with no filters; an empty code is used when no page config exists
     * yet.
     */
    fun loadOtherCategory(categoryItem: PromotionCategory) = viewModelScope.launch(dispatcher.io) {
        val code = pageConfig.value?.code ?: ""
        val category = categoryItem.code
        val nextPromotion = findNextPromotion()
        pageConfig.emit(
            PageConfig(
                code = code,
                category = category,
                sort = null,
                filters = null,
                nextPromotionData = nextPromotion,
            )
        )
    }

    fun goToNextPromotion() {
        val items = promotionItems.value
        val currentIndex = items.indexOfFirst { it.isSelected }
        // Does nothing when no item is selected or the selected one is last, using the same bounds
        // as findNextPromotion.
        if (currentIndex < 0 || currentIndex > items.size - 2) return
        onPromotionSelected(items[currentIndex + 1])
    }

    fun onPromotionSelected(item: PromotionItemUI) = viewModelScope.launch(dispatcher.io) {
        // Logged first, while listingData still holds the previous page's details.
        item.logSelectPromotion()
        updateSelection(item, promotionItems.value.toList())
            .let { promotionItems.emit(it) }
            .also {
                // The new selection is emitted before findNextPromotion runs, so the next
                // promotion is counted from the item just chosen; only the code and next promotion
                // are passed, leaving the other fields at PageConfig's defaults.
                pageConfig.emit(
                    PageConfig(item.code, nextPromotionData = findNextPromotion())
                )
                triggerScrollReset()
            }
    }

    private fun updateSelection(item: PromotionItemUI, values: List<PromotionItemUI>): List<PromotionItemUI> {
        val result = mutableListOf<PromotionItemUI>()
        val currentItem = values.firstOrNull { it.isSelected }
        values.forEach {
            when (it.code) {
                // Items are matched by code: the chosen item is inserted as given with isSelected
                // true, the previously selected one is copied with isSelected false, and the rest
                // pass through unchanged, so order and size are kept. With A selected and B
                // chosen, A becomes unselected and B selected; choosing A again leaves A selected.
                item.code -> result.add(item.copy(isSelected = true))
                currentItem?.code -> result.add(currentItem!!.copy(isSelected = false))
                else -> result.add(it)
            }
        }
        return result
    }

    private fun triggerScrollReset() = viewModelScope.launch(dispatcher.io) {
        delay(300L)
        // postValue is used because this coroutine runs on the io dispatcher, not the main thread.
        resetScrollEvent.postValue(true)
    }

    /**
     * indexOf compares by equality, so an item that matches no list entry gives -1 and falls back
     * to the first promotion.
     */
    private fun selectPromotionAt(item: PromotionItemUI, values: List<PromotionItemUI>) =
        values.indexOf(item).let { index ->
            if (index in values.indices) {
                onPromotionSelected(values[index])
            } else {
                selectFirstPromotion(values)
            }
        }

    /**
     * Requires a non-empty list, since values[0] throws on an empty one.
     */
    private fun selectFirstPromotion(values: List<PromotionItemUI>) = onPromotionSelected(values[0])

    private fun loadPromotionPage(code: String) = viewModelScope.launch {
        // Used when the requested code is not in the promotion list; isFallbackPromotion makes the
        // products flow check the end date and report an ended promotion as expired.
        pageConfig.value = PageConfig(code, isFallbackPromotion = true)
    }

    private fun selectPromotionByCode(code: String?, items: List<PromotionItemUI>) {
        if (items.isEmpty()) return
        // A missing or empty code selects the first promotion.
        if (code.isNullOrEmpty()) {
            selectFirstPromotion(items)
            return
        }
        items.firstOrNull { it.code == code }
            ?.also { selectPromotionAt(it, items) }
            ?: loadPromotionPage(code)
    }

    private fun isPromotionExpired(endAt: String?): Boolean {
        var expired = false
        if (endAt == null) return false
        // Expects a date, a T, a time and a zone offset such as +03:00 or Z; the promotion counts
        // as expired only when that instant is before now. A null or unparsable string counts as
        // not expired, and the parse error is logged.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
        try {
            val date = format.parse(endAt) ?: return false
            expired = date.before(Calendar.getInstance().time)
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return expired
    }

    fun handleLoadState(loadStateFlow: Flow<CombinedLoadStates>, currentList: () -> List<ListingData>) {
        val expirationCheck = loadStateFlow.onEach { state ->
            when {
                // Any error in the combined load states is shown as the expired-promotion error,
                // which also switches to the first promotion; other states go to uiEvents.
                state.hasError -> showExpiredError()
                else -> uiEvents.handleLoadState(state)
            }
        }
        expirationCheck.launchIn(viewModelScope)
        // Each refresh that reaches NotLoading logs a view-list event for the products loaded at
        // that moment, read through currentList; each call to this method adds two more collectors
        // in viewModelScope.
        loadStateFlow
            .filter { it.refresh is LoadState.NotLoading }
            .onEach { logViewList(currentList().filterIsInstance<ListingData.ProductData>().map { it.product }) }
            .launchIn(viewModelScope)
    }

    private fun showExpiredError() {
        val currentPromotions = promotionItems.value.toList()
        selectFirstPromotion(currentPromotions)
        val message = resourcesProvider.getString(R.string.error_expired_promotion)
        // The message is posted, so this can run from the io dispatcher as well as the main
        // thread.
        uiEvents.postValue(UIEvent.SingleError(message))
    }

    /**
     * Logs one view-promotion event per promotion, each carrying its position in the list.
     */
    private fun List<PromotionItemUI>.updateIndexes() = onEachIndexed { index, promotion ->
        promotion.copy(index = index).also { promotionWithIndex ->
            promotionWithIndex.logViewPromotion()
        }
    }

    private fun PromotionItemUI.logViewPromotion() = analytics.logEvent(
        ViewPromotionEvent(this, PageType.PROMOTION_LIST)
    )

    private fun PromotionItemUI.logSelectPromotion() {
        // Skipped while no listing details have arrived yet, so the automatic selection made from
        // onCreate is not logged.
        if (listingData.value != PromotionListingData.EMPTY) {
            val selectEvent = SelectPromotionEvent(
                promotionCode = this.code,
                promotionName = this.title,
                index = this.index,
                pageType = PageType.PROMOTION,
            )
            analytics.logEvent(selectEvent)
        }
    }

    /**
     * Products go to the product delegate and both banner kinds become BannerViewEvents, listing
     * banners with their name or URL and promotion banners with their responsive value or else
     * their default; items of any other type are ignored.
     */
    fun <T> onViewEvent(items: List<T>) = items.forEach { item ->
        when (item) {
            is Product -> productDelegate.logViewEvents(item, PageType.PROMOTION)
            is ListingBanner -> analytics.logEvent(
                BannerViewEvent(
                    item.name ?: item.url,
                    PageType.PROMOTION.displayName,
                    "listing_banner",
                    item.position
                )
            )
            is PromotionBanner -> analytics.logEvent(
                BannerViewEvent(
                    item.responsive ?: item.default,
                    PageType.PROMOTION.displayName,
                    item.type,
                    item.position
                )
            )
        }
    }

    private fun logViewList(items: List<Product>) = viewModelScope.launch {
        // Reads listingData at the time of logging; the page code and name fill both the category
        // and the promotion fields.
        listingData.value.run {
            analytics.logEvent(
                ViewListEvent(
                    items = items,
                    categoryId = code,
                    categoryName = name,
                    promotionCode = code,
                    promotionName = name,
                    pageType = PageType.PROMOTION,
                )
            )
        }
    }

    fun navigateToProductDetails(product: Product, source: String?) = viewModelScope.launch {
        // Logs the selection with the current page's code and name before the navigation event is
        // emitted.
        productDelegate.logSelectEvents(product, PageType.PROMOTION, listingData.value.code, listingData.value.name)
        navigationEvents.emit(
            NavPromotionListing.ToProductDetails(product.slug, source)
        )
    }

    fun navigateToRecipe(recipe: Recipe) = viewModelScope.launch(dispatcher.io) {
        navigationEvents.emit(
            NavPromotionListing.ToRecipe(recipe)
        )
    }

    fun navigateToRecipeIngredients(recipe: Recipe) = viewModelScope.launch(dispatcher.io) {
        navigationEvents.emit(
            NavPromotionListing.ToRecipeIngredients(recipe)
        )
    }

    fun navigateToQuantityVariants(product: Product, geniusUser: Boolean) = viewModelScope.launch(dispatcher.io) {
        navigationEvents.emit(
            NavPromotionListing.ToQuantityVariants(geniusUser, product)
        )
    }

    fun navigateToSimilarProducts(slug: String) = viewModelScope.launch {
        navigationEvents.emit(
            NavPromotionListing.ToSimilarProducts(slug)
        )
    }

    fun navigateToFilterFragment() = viewModelScope.launch {
        val code = pageConfig.value?.code ?: ""
        val filters = listingData.value.filters?.items?.toTypedArray()
        // No event is sent while the current details have no filters.
        filters?.let {
            navigationEvents.emit(
                NavPromotionListing.ToFilterFragment("promotion", code, filters)
            )
        }
    }

    fun navigateToSortDialog() = viewModelScope.launch {
        // Sent only when the details carry sort options.
        listingData.value.orderBy?.let {
            navigationEvents.emit(NavPromotionListing.ToSortDialog(it))
        }
    }

    fun navigateToAddToCartInput(item: Product, geniusUser: Boolean) = viewModelScope.launch {
        navigationEvents.emit(
            NavPromotionListing.ToAddToCartInput(
                geniusUser,
                item,
                item.variantCode
            )
        )
    }

    fun onMaxAllowedQuantityReached(quantity: Int, maxQuality: Int, maxOrderDefaultQuantity: Int, complexMessage: String?) {
        viewModelScope.launch(dispatcher.io) {
            val error = addToCartInteractor.onMaxAllowedQuantityReached(quantity, maxQuality, maxOrderDefaultQuantity, complexMessage)
            // An error is posted only when the interactor returns a message.
            error?.let { uiEvents.postValue(UIEvent.SingleError(it)) }
        }
    }

    fun onScaleFactorChanged(value: Float) {
        scaleFactorData.value = value
    }

    fun updateSortForProducts(selectedSort: Sort) = viewModelScope.launch {
        val code = pageConfig.value?.code ?: ""
        val category = pageConfig.value?.category
        val filters = pageConfig.value?.filters
        // Keeps the current code, category and filters and replaces only the sort; the event label
        // joins field and direction, so a field price with direction asc gives price-asc.
        pageConfig.emit(
            PageConfig(
                code = code,
                category = category,
                sort = selectedSort,
                filters = filters,
                nextPromotionData = findNextPromotion(),
            )
        )
        analytics.logEvent(
            SortingEvent(
                "${selectedSort.field}-${selectedSort.direction}",
                PageType.PROMOTION_LIST
            )
        )
    }

    fun updateFilterForProducts(selectedFilter: Array<FilterItem>) = viewModelScope.launch {
        // Has no effect until a page config exists; code, category and sort are kept and only the
        // filters are replaced.
        pageConfig.value?.let {
            pageConfig.emit(
                PageConfig(
                    code = it.code,
                    category = it.category,
                    sort = it.sort,
                    filters = selectedFilter,
                    nextPromotionData = findNextPromotion(),
                )
            )
        }
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch {
        // An unavailable product with an available save-me offer goes to the cart as that offer.
        val variantCode =
            if (!product.isAvailable && product.saveMe?.isAvailable == true) product.saveMe.variantCode else product.variantCode
        orderRepository.updateProductToOrder(
            callerScreen = NewPromotionsFragment::class.java.name,
            product = product,
            currentVariant = variantCode,
            replacementVariant = null,
            pageType = PageType.PROMOTION
        )
        // A quantity of 0 is treated as removal, and the event is emitted after the order update
        // call returns.
        if (product.quantity == 0) cartItemRemovedEvents.emit(Unit)
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // A null isFavorite ends the coroutine without calling the repository.
        productsRepository.updateProductToFavorite(product.variantCode, product.isFavorite ?: return@launch)
    }
    //endregion
}
