/*
 * Drives the recipes landing screen by fetching all recipe slots on the IO dispatcher at creation
 * and publishing Success or Error through a StateFlow. User actions post navigation targets
 * through a SingleLiveEvent that is exposed as LiveData. Selecting a recipe rewrites the Success
 * state with that recipe marked selected, then navigates. Analytics go through sendAnalytics,
 * which logs each slot title or recipe id at most once per load, using a map that every successful
 * fetch rebuilds.
 */
package ro.pelvibex.app.ui.recipes

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipesData
import ro.pelvibex.app.data.models.local.recipes.RecipesSlot
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class RecipesLandingViewModel @Inject constructor(
    private val recipesRepository: RecipesRepository,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcherProvider,
) : ViewModel(),
    DefaultLifecycleObserver {
    val uiEvents = UILiveEvent()

    private val _recipesLandingUIState = MutableStateFlow<RecipesLandingUIState>(RecipesLandingUIState.Init)
    /**
     * Read-only view that stays Init until the first load finishes.
     */
    val recipesLandingUIState: StateFlow<RecipesLandingUIState> get() = _recipesLandingUIState

    private val navigatorEvent = SingleLiveEvent<NavAllRecipes>()
    val navigator get() = navigatorEvent as LiveData<NavAllRecipes>

    // Labels already reported to analytics; only labels present with false get logged once
    private var sentAnalyticsLabels: HashMap<String, Boolean> = hashMapOf()

    init {
        // Loading starts at construction, so the state leaves Init without any call from the
        // screen.
        loadRecipesSlots()
    }

    private fun loadRecipesSlots() =
        viewModelScope.launch(dispatcher.io) {
            val result = uiEvents.handleCall(false) { recipesRepository.getAllRecipesSlots() }
            if (result is Resource.Success) {
                _recipesLandingUIState.update { RecipesLandingUIState.Success(result.data.slots, result.data.hero) }
                // Each successful load resets the log-once map, with every slot title and recipe id
                // set to false. Slots that share a title collapse into one entry.
                sentAnalyticsLabels = result.data.slots.associateTo(LinkedHashMap()) { it.data.title to false }
                // Recipe ids are stored in string form in the same map as titles, so a title equal
                // to an id string shares one entry with it.
                result.data.slots.flatMap { it.data.recipes }.forEach { sentAnalyticsLabels[it.id.toString()] = false }
            } else {
                _recipesLandingUIState.update { RecipesLandingUIState.Error }
            }
        }

    /**
     * Swaps each element equal to oldRecipe by ==, keeps the list order and leaves the slot's
     * other fields as they were.
     */
    private fun replaceRecipeInSlot(
        slot: RecipesSlot,
        oldRecipe: Recipe,
        newRecipe: Recipe,
    ): RecipesData =
        slot.data.copy(
            recipes = slot.data.recipes.map { if (it == oldRecipe) newRecipe else it },
        )

    fun onAddToCart(recipe: Recipe) {
        navigatorEvent.postValue(NavAllRecipes.ToIngredients(recipe))
    }

    fun onMoreSelected(
        url: String,
        title: String,
    ) {
        sendAnalytics("recipe_events", "select_recipe_carousel", title)
        navigatorEvent.postValue(NavAllRecipes.ToMoreRecipes(url))
    }

    fun onPromotionClicked(bannerUI: BannerUI) {
        navigatorEvent.postValue(bannerUI.link?.let { NavAllRecipes.ToRecipe(it) })
    }

    fun onRecipeSelected(recipe: Recipe) {
        // Before a successful load, or after Error, selection is ignored and nothing is logged or
        // navigated.
        val success = recipesLandingUIState.value as? RecipesLandingUIState.Success ?: return

        val slots = success.recipesSlots
        val allRecipes = slots.flatMap { it.data.recipes }

        // If no stored recipe equals the argument, the method returns with no state change,
        // analytics or navigation.
        val found = allRecipes.firstOrNull { it == recipe } ?: return

        val updatedRecipe = found.copy(isSelected = true)

        // A recipe found in several slots is marked selected in each of them, and slots without it
        // are kept as the same objects.
        val updatedSlots =
            slots.map { slot ->
                if (slot.data.recipes.any { it == recipe }) {
                    slot.copy(data = replaceRecipeInSlot(slot, recipe, updatedRecipe))
                } else {
                    slot
                }
            }

        // The cast relies on the state still being Success, as read at the start of this method.
        _recipesLandingUIState.update {
            (it as RecipesLandingUIState.Success).copy(
                recipesSlots = updatedSlots,
            )
        }

        // The label is the recipe id, so each recipe card is logged at most once until the next
        // load.
        sendAnalytics("recipe_events", "select_recipe_card", recipe.id.toString())
        navigatorEvent.postValue(NavAllRecipes.ToRecipe("retete/r/${recipe.slug}"))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on each resume, and only while this ViewModel is registered as an observer of a
        // lifecycle.
        analyticsService.logEvent(ScreenViewEvent.RecipesLanding)
    }

    fun onSearchClickedAction() {
        navigatorEvent.postValue(NavAllRecipes.ToSearch)
    }

    fun sendAnalytics(
        category: String,
        action: String,
        label: String,
    ) {
        // A label missing from the map gives null, not false, so it is never logged. For example,
        // after a load with a slot titled "Fresh", the first call for "Fresh" sets it to true and
        // logs, and later calls skip until a reload.
        if (sentAnalyticsLabels[label] == false) {
            sentAnalyticsLabels[label] = true
            analyticsService.logEvent(RecipesEvent(category, action, label, PageType.RECIPES_LANDING_SCREEN))
        }
    }
}
