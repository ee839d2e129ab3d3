/*
 * Drives a search screen: each typed phrase is debounced into repository fetches for product and
 * category suggestions. Those results are merged with the saved recent phrases and the current
 * order into one suggestion list by a use case. Navigation requests and cart-removal signals go
 * out on shared flows for the screen to collect. Cart quantity changes patch the matching product
 * suggestion in place and are written to the order repository, and each resume of the observed
 * lifecycle logs a screen view.
 */
package ro.pelvibex.app.ui.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.ui.SuggestionUI
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.search.SearchRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SelectItemEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.search.usecase.GetSearchSuggestionsUseCase
import ro.pelvibex.app.ui.search.usecase.SearchSuggestionsUseCaseParams

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    internal val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val analytics: AnalyticsService,
    private val addToCartInteractor: AddToCartInteractor,
    private val suggestionsUseCase: GetSearchSuggestionsUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the pending debounced search, so that a newer phrase can cancel it and only the latest
     * phrase's results are loaded.
     */
    internal var searchJob: Job? = null

    val uiEvents = UILiveEvent()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until every current collector has received it.
     */
    internal val navigationEvents = MutableSharedFlow<NavSearch>()
    val navigator: Flow<NavSearch> = navigationEvents
    internal val cartItemRemovedEvents = MutableSharedFlow<Unit>()
    val cartItemRemoved: Flow<Unit> = cartItemRemovedEvents

    /**
     * Read inside the combine transform rather than being a flow, so changing it alone does not
     * recompute suggestions; the new value is used on the next emission of any combined flow.
     */
    internal var currentPhrase = ""

    /**
     * Wraps every stored history phrase as a RecentSuggestion inside a single RecentSuggestions
     * group.
     */
    private val recentSuggestions = searchRepository.loadSuggestionHistory().map {
        SuggestionUI.RecentSuggestions(
            it.map(SuggestionUI::RecentSuggestion)
        )
    }

    internal val categorySuggestions = MutableStateFlow(SuggestionUI.CategorySuggestions(emptyList()))

    private suspend fun loadCategorySuggestions(phrase: String) {
        val resource = searchRepository.fetchSearchSuggestions(phrase)
        // Non-success resources are ignored, so the previously emitted categories stay in place.
        if (resource is Resource.Success) {
            val data = resource.data
            val cellItems =
                data.map { SuggestionUI.CategorySuggestion(it.name, it.slug) }
            categorySuggestions.emit(SuggestionUI.CategorySuggestions(cellItems))
        }
    }

    internal val productSuggestions = MutableStateFlow(emptyList<SuggestionUI.ProductSuggestion>())

    private suspend fun loadProductSuggestions(phrase: String) {
        val resource = searchRepository.fetchSearchProductSuggestions(phrase)
        if (resource is Resource.Success) {
            val data = resource.data
            // The flag is read once per fetch and copied into every product suggestion built from
            // it.
            val shouldShowGeniusPrice = accountRepository.shouldShowGeniusPrice()
            val cellItems = data.map { SuggestionUI.ProductSuggestion(shouldShowGeniusPrice, it) }
            productSuggestions.emit(cellItems)
        }
    }

    /**
     * Example: typing "a" and then "ab" within 500 ms cancels the first job during its delay, so
     * only "ab" is fetched. The product fetch runs before the category fetch, one after the other
     * in the same coroutine.
     */
    internal fun searchWithDebounce(phrase: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            currentPhrase = phrase
            delay(500)
            loadProductSuggestions(phrase)
            loadCategorySuggestions(phrase)
        }
    }

    fun clearRecents() {
        viewModelScope.launch(dispatcher.io) {
            searchRepository.clearSuggestions()
        }
    }

    fun navigateToAddToCartInput(item: Product, isGeniusUser: Boolean) = viewModelScope.launch {
        navigationEvents.emit(NavSearch.ToAddProductToCartInput(item, isGeniusUser))
    }

    fun navigateToProductDetails(product: Product) = viewModelScope.launch {
        analytics.logEvent(SelectItemEvent(product, null, null, PageType.SEARCH_SUGGESTIONS))
        navigationEvents.emit(NavSearch.ToProductDetails(product.slug))
    }

    fun navigateToQuantityVariants(product: Product, geniusUser: Boolean) =
        viewModelScope.launch(dispatcher.io) {
            navigationEvents.emit(NavSearch.ToQuantityVariantsFromCarousel(geniusUser, product))
        }

    /**
     * Blank phrases are ignored; otherwise the phrase is saved to history before the navigation
     * event is emitted.
     */
    fun navigateToSearchResult(phrase: String) {
        if (phrase.isBlank()) {
            return
        }
        viewModelScope.launch(dispatcher.io) {
            searchRepository.insertSuggestion(phrase)
            navigationEvents.emit(NavSearch.ToSearchResults(phrase))
        }
    }

    fun navigateToSuggestionResult(suggestion: SuggestionUI, actualPhrase: String) =
        viewModelScope.launch {
            // A recent suggestion also becomes the current phrase. A category suggestion navigates
            // by its slug together with the text actually typed. Any other suggestion type is
            // ignored.
            when (suggestion) {
                is SuggestionUI.RecentSuggestion -> {
                    currentPhrase = suggestion.phrase
                    navigateToSearchResult(suggestion.phrase)
                }
                is SuggestionUI.CategorySuggestion ->
                    navigationEvents.emit(
                        NavSearch.ToSuggestionResults(
                            suggestion.slug,
                            actualPhrase
                        )
                    )
                is SuggestionUI.SeeMoreSuggestion -> navigateToSearchResult(suggestion.phrase)
                else -> Unit
            }
        }

    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()

    /**
     * combine waits until all four flows have emitted at least once, then reruns the use case
     * whenever any of them emits. The flow is cold, so suggestion and hasContent each run their
     * own upstream collection when collected.
     */
    private val suggestions = combine(
        recentSuggestions,
        categorySuggestions,
        productSuggestions,
        currentOrderFlow
    ) { recent, category, product, order ->
        suggestionsUseCase(
            SearchSuggestionsUseCaseParams(
                recent,
                category,
                product,
                order,
                currentPhrase,
                remoteConfiguration.searchRecommendedContent
            )
        )
    }

    val suggestion: Flow<List<SuggestionUI>> = suggestions

    val hasContent: Flow<Boolean> = suggestions.map { it.isNotEmpty() }

    fun onMaxAllowedQuantityReached(
        quantity: Int,
        maxQuantity: Int,
        position: Int,
        label: String?
    ) {
        // An error event is posted only when the interactor returns a non-null message.
        viewModelScope.launch(dispatcher.io) {
            addToCartInteractor.onMaxAllowedQuantityReached(
                quantity,
                maxQuantity,
                position,
                label
            )?.let { message -> uiEvents.postValue(UIEvent.SingleError(message)) }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.SearchList)
    }

    /**
     * A blank phrase cancels any pending search and empties both fetched lists, so only recent and
     * order-based input remains for the use case.
     */
    fun onSearch(phrase: String) {
        viewModelScope.launch {
            if (phrase.isNotBlank()) {
                searchWithDebounce(phrase)
            } else {
                searchJob?.cancel()
                productSuggestions.emit(emptyList())
                categorySuggestions.emit(SuggestionUI.CategorySuggestions(emptyList()))
                currentPhrase = phrase
            }
        }
    }

    /**
     * A quantity of zero is reported on cartItemRemoved before the order is updated.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        if (product.quantity == 0) {
            cartItemRemovedEvents.emit(Unit)
        }
        // Mutates the product already held in the state flow; no new list is emitted, so
        // collectors see the change only when another flow triggers recomputation.
        productSuggestions.value.find { it.product.variantCode == product.variantCode }?.product?.quantity =
            product.quantity
        // An unavailable product is ordered through its available save-me variant, if any
        val variantCode =
            if (!product.isAvailable && product.saveMe != null && product.saveMe!!.isAvailable) product.saveMe!!.variantCode else product.variantCode
        // Example: an unavailable product whose saveMe variant is available is ordered under the
        // saveMe variant code; in every other case the product's own code is used.
        orderRepository.updateProductToOrder(
            SearchFragment::class.java.name,
            product,
            variantCode,
            null
        )
    }
}
