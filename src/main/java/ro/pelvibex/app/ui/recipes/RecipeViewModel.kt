/*
 * Backs a recipe details screen. On creation it reads the recipe slug from the navigation
 * arguments, loads the recipe, and starts separate loads for its secondary and extra ingredient
 * lists. Each ingredient list is combined with the locally stored current order, so product
 * quantities follow what is already in the order. Navigation requests go out as one-shot events.
 * Analytics are logged for screen views, product views (once per slug), product and carousel
 * selection, and sharing.
 */
package ro.pelvibex.app.ui.recipes

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.ShareRecipeEvent
import ro.pelvibex.app.data.services.analytics.model.buildSelectProductCarouselEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

/**
 * The screen view event is sent from onResume, so the hosting lifecycle must register this object
 * as an observer for that event to fire.
 */
@HiltViewModel
class RecipeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val recipesRepository: RecipesRepository,
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analyticsService: AnalyticsService,
    private val productDelegate: AnalyticsDelegate,
    private val dataStoreManager: DataStoreManager,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the last scroll offset passed to saveScrollPosition, starting at 0.
     */
    private val _scrollPosition = MutableStateFlow(0)
    val scrollPosition: StateFlow<Int> = _scrollPosition

    /**
     * Starts as Init, then becomes either Success with the loaded recipe or Error after
     * loadRecipe's single call.
     */
    private val _recipeDetails = MutableStateFlow<RecipeDetailsUIState>(RecipeDetailsUIState.Init)
    val recipeFlow: StateFlow<RecipeDetailsUIState> get() = _recipeDetails

    /**
     * Read once at construction and shared by both ingredient flows, so an order change re-emits
     * both lists with updated quantities.
     */
    private val currentOrder = orderRepository.loadCurrentOrderFromLocal()

    /**
     * Stays Loading until loadSecondaryIngredients runs, which happens only when the recipe has a
     * secondary ingredients section.
     */
    private val _secondaryIngredients = MutableStateFlow<ExtraIngredientsState>(ExtraIngredientsState.Loading)
    /**
     * Emits null until the source holds Ingredients, and also emits null for Loading or NoData.
     * Because of SharingStarted.Lazily, the combination only starts once the first collector
     * subscribes.
     */
    val secondaryIngredients = combine(currentOrder, _secondaryIngredients) { order, recipeState ->
        when (recipeState) {
            is ExtraIngredientsState.Ingredients -> {
                // The sku lookup is linear per product. For example, 10 products against an order
                // with 30 items means up to 300 comparisons on each emission.
                val products = recipeState.data.products.map { product ->
                    val orderItem = order?.items?.find { it.sku == product.sku }
                    // The quantity from the current order overrides the product's own quantity.
                    // When the order is null or has no item with that sku, the product keeps its
                    // current value. The Product instance is copied, not changed in place.
                    product.copy().apply {
                        quantity = orderItem?.quantity ?: product.quantity
                        isFavorite = product.isFavorite
                        analyticsListId = product.analyticsListId
                        analyticsListName = product.analyticsListName
                    }
                }
                // productsHashCode is recomputed from the rebuilt list, so a quantity change
                // coming from the order gives the emitted data a different hash.
                ExtraIngredientsState.Ingredients(
                    recipeState.data.copy(products = products, productsHashCode = products.hashCode())
                )
            }

            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Same lifecycle as the secondary list, but driven by the recipe's extra ingredients section.
     */
    private val _extraIngredients = MutableStateFlow<ExtraIngredientsState>(ExtraIngredientsState.Loading)
    /**
     * Mirrors secondaryIngredients exactly, so a change to the merge rules has to be made in both
     * places.
     */
    val extraIngredients = combine(currentOrder, _extraIngredients) { order, recipeState ->
        when (recipeState) {
            is ExtraIngredientsState.Ingredients -> {
                // The order quantity replaces the product's quantity, and the Product instance is
                // copied, not changed in place. With no matching sku or a null order, the existing
                // quantity stays.
                val products = recipeState.data.products.map { product ->
                    val orderItem = order?.items?.find { it.sku == product.sku }
                    product.copy().apply {
                        quantity = orderItem?.quantity ?: product.quantity
                        isFavorite = product.isFavorite
                        analyticsListId = product.analyticsListId
                        analyticsListName = product.analyticsListName
                    }
                }
                ExtraIngredientsState.Ingredients(
                    recipeState.data.copy(products = products, productsHashCode = products.hashCode())
                )
            }

            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * A single-delivery event, so a navigation request is handled once and not replayed when an
     * observer re-subscribes.
     */
    private val _navigator = SingleLiveEvent<NavRecipeDetails>()
    val navigator: LiveData<NavRecipeDetails> get() = _navigator
    val uiEvents = UILiveEvent()

    /**
     * Must be initialised before the init block below. Property initialisers and init blocks run
     * in declaration order, and loadRecipe reads args.slug.
     */
    private val args = RecipeFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Slugs already reported as viewed. It lives as long as the ViewModel and is never cleared.
     */
    private val productTags = mutableSetOf<String>()
    /**
     * Empty until a recipe loads successfully. It stays empty on error.
     */
    val recipeUrl: MutableState<String> = mutableStateOf("")

    init {
        loadRecipe()
    }

    /**
     * Calls the repository once. Any result other than Success becomes NoData.
     */
    private suspend fun fetchIngredients(slug: String, ingredientsTitle: String?): ExtraIngredientsState {
        return when (val response = recipesRepository.getExtraProducts(slug)) {
            is Resource.Success -> {
                // The title falls back from the given section title, to the response name, to an
                // empty string. Only list items that are ProductData are kept as products.
                val data = response.data
                ExtraIngredientsState.Ingredients(
                    data = ExtraIngredientsData(
                        slug = slug,
                        title = ingredientsTitle ?: data.name ?: "",
                        products = data.items.filterIsInstance<ListingData.ProductData>().map { it.product },
                        isGenius = accountRepository.isGenius(),
                        false,
                        0,
                    )
                )
            }

            else -> ExtraIngredientsState.NoData
        }
    }

    // API hosts are replaced by the public website when building share links
    private fun getBaseUrl(): String {
        val baseUrl = dataStoreManager.baseUrl
        return when {
            // For example, a stored base URL containing "mapi." is swapped for the fixed site
            // address, while any other base URL is used unchanged.
            baseUrl.contains("mapi.") -> {
                "https://www.grocery-shop.example/"
            }

            else -> baseUrl
        }
    }

    /**
     * The recipe state is published before the ingredient loads start, so the main content can
     * show while both lists are still Loading.
     */
    private fun loadRecipe() = viewModelScope.launch(dispatcher.io) {
        when (val recipeResponse = uiEvents.handleCall(false) { recipesRepository.getRecipe(args.slug) }) {
            is Resource.Success -> {
                val response = recipeResponse.data
                _recipeDetails.update { RecipeDetailsUIState.Success(response) }
                // A missing section launches nothing, so its flow stays Loading and its public
                // flow stays null.
                response.ingredientsSecondary?.let { ingredients ->
                    loadSecondaryIngredients(ingredients.slug, ingredients.title)
                }
                response.ingredientsExtra?.let { ingredients ->
                    loadExtraIngredients(ingredients.slug, ingredients.title)
                }
                // The link is the share message text, then the base URL, then "retete/r/", the
                // slug and "?", followed by query parameters. For slug "soup" and title "Soup",
                // the text ends in
                // retete/r/soup?utm_campaign=Soup&utm_source=recipes&utm_medium=share.
                recipeUrl.value = Uri.parse("${resourcesProvider.getString(R.string.share_recipe_message)}${getBaseUrl()}retete/r/${recipeResponse.data.slug}?")
                    .buildUpon()
                    .appendQueryParameter("utm_campaign", recipeResponse.data.title)
                    .appendQueryParameter("utm_source", "recipes")
                    .appendQueryParameter("utm_medium", "share")
                    .build()
                    .toString()
            }

            else -> _recipeDetails.update { RecipeDetailsUIState.Error }
        }
    }

    /**
     * Runs in its own coroutine, so the extra and secondary lists load concurrently and can finish
     * in either order.
     */
    private fun loadExtraIngredients(slug: String, ingredientsTitle: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _extraIngredients.value = fetchIngredients(slug, ingredientsTitle)
        }
    }

    /**
     * The result replaces Loading with either Ingredients or NoData. Nothing retries on failure.
     */
    private fun loadSecondaryIngredients(slug: String, ingredientsTitle: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _secondaryIngredients.value = fetchIngredients(slug, ingredientsTitle)
        }
    }

    fun navigateBack() {
        _navigator.value = NavRecipeDetails.ToPreviousScreen
    }

    fun navigateToAddToCartInput(product: Product, isGenius: Boolean) {
        _navigator.value = NavRecipeDetails.ToAddToCartInput(product, isGenius)
    }

    fun navigateToProductPage(product: Product, category: String) {
        // The selection event is logged before the navigation event is posted.
        productDelegate.logSelectEvents(
            product = product,
            pageType = PageType.RECIPE_DETAILS_SCREEN,
            cateogryId = product.slug,
            categoryName = category,
        )
        _navigator.value = NavRecipeDetails.ToProductPage(product)
    }

    fun navigateToQuantityVariants(product: Product, isGenius: Boolean) {
        _navigator.value = NavRecipeDetails.ToQuantityVariantsInput(product, isGenius)
    }

    fun onPromotionBannerClicked(bannerUI: BannerUI) {
        when {
            // A banner that has a tooltip opens the tooltip instead of the promotion itself.
            bannerUI.tooltip != null -> _navigator.value = NavRecipeDetails.ToPromotionTooltip(bannerUI)
            else -> _navigator.value = NavRecipeDetails.ToPromotion(bannerUI)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logs on every resume, so returning to the screen counts as another screen view.
        analyticsService.logEvent(ScreenViewEvent.RecipeDetails)
    }

    fun saveScrollPosition(position: Int) {
        _scrollPosition.value = position
    }

    fun sendProductsViewEvent(products: List<Product>) {
        for (product in products) {
            // For example, sending [a, b] and then [b, c] logs a, b, c once each. A slug repeated
            // within the same list is also logged only once.
            if (!productTags.contains(product.slug)) {
                productDelegate.logViewEvents(product, PageType.RECIPE_DETAILS_SCREEN)
                productTags.add(product.slug)
            }
        }
    }

    fun sendShareRecipeEvent(recipeId: Int) {
        analyticsService.logEvent(ShareRecipeEvent(recipeId = recipeId))
    }

    fun showMore(action: ActionCarouselViewMore) {
        // Navigation is posted first, and the carousel selection event is logged afterwards from
        // the action's own analytics fields.
        _navigator.value = NavRecipeDetails.ToMore(action.slug)
        analyticsService.logEvent(
            buildSelectProductCarouselEvent(
                carouselName = action.carouselName,
                analyticsListId = action.analyticsListId,
                analyticsListName = action.analyticsListName,
                pageType = PageType.RECIPE_DETAILS_SCREEN,
            )
        )
    }
}
