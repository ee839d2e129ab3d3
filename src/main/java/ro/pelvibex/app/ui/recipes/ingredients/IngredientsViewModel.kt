/*
 * Drives the recipe ingredients screen on top of BaseIngredientsViewModel. On construction it
 * reads the slug and page type from saved state, hands the page type to the base class, and starts
 * a background load of the recipe. On a successful load, the recipe is published through a
 * StateFlow and its ingredients are passed to the base class. Navigation requests go out through a
 * SharedFlow. Add-to-cart requests are enriched with the loaded recipe's analytics list id and
 * name.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCase
import ro.pelvibex.app.ui.cart.UpdateCartUseCase
import ro.pelvibex.app.ui.recipes.NavRecipeDetails

@HiltViewModel
class IngredientsViewModel @Inject constructor(
    private val stateSaver : SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val productDelegate: AnalyticsDelegate,
    private val recipesRepository: RecipesRepository,
    orderRepository: OrderRepository,
    updateCartUseCase : UpdateCartUseCase,
    multiProductsUpdateCartUseCase: MultiProductsUpdateCartUseCase,
    maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
    getIngredientsUseCase: GetIngredientsUseCase,
    getBackupIngredientsUseCase: GetBackupIngredientsUseCase,
    dispatcher: CoroutineDispatcherProvider,
    analyticsService: AnalyticsService
) : BaseIngredientsViewModel(
    orderRepository,
    updateCartUseCase,
    multiProductsUpdateCartUseCase,
    maxAllowedQuantityUseCase,
    getIngredientsUseCase,
    getBackupIngredientsUseCase,
    resourcesProvider,
    analyticsService,
    dispatcher
) {

    private val resources = resourcesProvider
    /**
     * Throws during construction if the saved state lacks a slug or a pageType. This line must
     * stay above the init block, because initializers run in textual order.
     */
    private val args = IngredientsDialogFragmentArgs.fromSavedStateHandle(stateSaver)

    private val recipeState = MutableStateFlow<RecipeDetails?>(null)
    private val recipeFlow = recipeState

    private val navigationEvents = MutableSharedFlow<NavRecipeDetails>()
    private val navigationFlow: Flow<NavRecipeDetails> = navigationEvents

    init {
        // The page type is set before loadRecipe launches, so the base class already has it when
        // getIngredients runs.
        pageType = args.pageType
        loadRecipe()
    }

    private fun loadRecipe(){
        viewModelScope.launch(Dispatchers.IO) {
            // Any non-Success result leaves recipe at null and loads no ingredients, and nothing
            // retries.
            when(val result = recipesRepository.getRecipe(args.slug)){
                is Resource.Success ->{
                    // A Success with null data is ignored in the same way.
                    result.data?.let { data ->
                        recipeId = data.id.toString()
                        recipeState.update { data }
                        getIngredients(data.ingredients)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Exposed read-only, so only this class can emit navigation events.
     */
    val navigator: Flow<NavRecipeDetails> get() = navigationFlow
    val recipe: StateFlow<RecipeDetails?> get() = recipeFlow

    /**
     * The select event is always logged with RECIPE_INGREDIENTS_SCREEN rather than args.pageType.
     * Navigation is emitted only after that logging call returns.
     */
    fun navigateToProduct(product: Product, category: String) {
        viewModelScope.launch {
            productDelegate.logSelectEvents(
                product,
                PageType.RECIPE_INGREDIENTS_SCREEN,
                product.slug,
                category
            )
            // The SharedFlow has no replay and no buffer, so the event is dropped if no collector
            // is active when it is emitted.
            navigationEvents.emit(NavRecipeDetails.ToProductPage(product))
        }
    }

    fun navigateToPromotion(bannerUI: BannerUI) {
        viewModelScope.launch {
            navigationEvents.emit(NavRecipeDetails.ToPromotion(bannerUI))
        }
    }

    /**
     * If the recipe has not loaded yet, both analytics values passed here are null.
     */
    override fun onAddToCart(product: Product) {
       super.onAddToCart(
           updateProductAnalytics(
               recipeFlow.value?.analyticsListId,
               recipeFlow.value?.analyticsListName,
               product
           )
       )
    }
}
