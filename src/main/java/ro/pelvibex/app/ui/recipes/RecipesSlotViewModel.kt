/*
 * Backs a recipe list screen by loading either every recipe or the recipes for one tag, with an
 * optional sort, and emitting one-shot navigation events. Each load asks the repository for a
 * result, then two child coroutines copy its extras (title, image, sort options) and its paged
 * list into four state flows. Those flows are merged into recipesSlotContent for the UI. Starting
 * a new load cancels the previous one, so only the latest request writes to the flows. Screen
 * views, recipe taps and sort changes are logged to analytics.
 */
package ro.pelvibex.app.ui.recipes

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class RecipesSlotViewModel @Inject constructor(
    private val recipesRepository: RecipesRepository,
    private val dispatcher: CoroutineDispatcherProvider,
    internal val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    /**
     * These four flows hold the screen state. They start empty until a load's collectors write
     * into them.
     */
    internal val pagingData = MutableStateFlow(PagingData.from(emptyList<Recipe>()))
    internal val title = MutableStateFlow("")
    internal val sorts = MutableStateFlow<List<Sort>>(emptyList())
    internal val imageUrl = MutableStateFlow<String?>(null)

    /**
     * Emits whenever any of the four flows changes. The current PagingData is wrapped in flowOf,
     * so the UI receives a single-value flow. Lazily starts on the first subscriber and then keeps
     * running in viewModelScope.
     */
    val recipesSlotContent: StateFlow<RecipesSlotContent> =
        combine(pagingData, title, imageUrl, sorts) { pd, t, img, s ->
            RecipesSlotContent(flowOf(pd), t, img, s)
        }.stateIn(viewModelScope, SharingStarted.Lazily, RecipesSlotContent(flowOf(PagingData.from(emptyList())), "", null, emptyList()))

    private val navigationEvents = SingleLiveEvent<NavRecipesByTag>()
    val navigator: LiveData<NavRecipesByTag> = navigationEvents

    private var loadJob: Job? = null

    /**
     * The new Job is a child of viewModelScope's job, so clearing the ViewModel also cancels it.
     * Cancelling the previous job also cancels its load coroutine and both collectors under it, so
     * a stale request cannot overwrite newer data.
     */
    private fun newLoadJob(): Job {
        loadJob?.cancel()
        return Job(viewModelScope.coroutineContext.job).also { loadJob = it }
    }

    fun getAllRecipes(sort: Sort?) = viewModelScope.launch(dispatcher.io + newLoadJob()) {
        val result = recipesRepository.getAllRecipes(selectedSort = sort)

        // set extras data
        viewModelScope.launch(coroutineContext.job) {
            // This collector's parent is the load coroutine's job, so the next load cancels it. A
            // null extras value leaves the previous title, image and sorts in place.
            result.extras.collectLatest { recipesExtra ->
                recipesExtra?.let {
                    title.value = recipesExtra.title
                    imageUrl.value = recipesExtra.imageUrl
                    sorts.value = recipesExtra.sort
                }
            }
        }

        // set paging data
        viewModelScope.launch(coroutineContext.job) {
            // cachedIn keeps loaded pages in viewModelScope. collectLatest replaces the exposed
            // PagingData with each new emission.
            result.pagedList.cachedIn(viewModelScope).collectLatest { pagingData ->
                this@RecipesSlotViewModel.pagingData.value = pagingData
            }
        }
    }

    /**
     * Follows the same flow as getAllRecipes, but filtered by tag. sort defaults to null, so a
     * first load needs only the tag.
     */
    fun getRecipesByTag(tag: String, sort: Sort? = null) = viewModelScope.launch(dispatcher.io + newLoadJob()) {
        val result = recipesRepository.getRecipesByTag(tag = tag, sort = sort)

        // set extras data
        viewModelScope.launch(coroutineContext.job) {
            result.extras.collectLatest { recipesExtra ->
                recipesExtra?.let {
                    title.value = recipesExtra.title
                    imageUrl.value = recipesExtra.imageUrl
                    sorts.value = recipesExtra.sort
                }
            }
        }

        // set paging data
        viewModelScope.launch(coroutineContext.job) {
            result.pagedList.cachedIn(viewModelScope).collectLatest { pagingData ->
                this@RecipesSlotViewModel.pagingData.value = pagingData
            }
        }
    }

    private fun sendAnalytics(category: String, event: String, label: String) {
        analyticsService.logEvent(
            event = RecipesEvent(
                category = category,
                action = event,
                label = label,
                pageType = PageType.RECIPES_BY_TAG_SCREEN
            )
        )
    }

    fun navigateToSort(sort: List<Sort>) {
        // postValue can be called from any thread. The other navigation methods set value
        // directly, which LiveData requires on the main thread.
        navigationEvents.postValue(NavRecipesByTag.ToSort(sort))
    }

    fun onAddToCart(recipe: Recipe) {
        navigationEvents.value = NavRecipesByTag.ToIngredients(recipe)
    }

    fun onBackSelected() {
        navigationEvents.value = NavRecipesByTag.ToAllRecipes
    }

    fun onPromotionClicked(bannerUI: BannerUI) {
        // When the banner has no link, null is pushed to navigator observers.
        navigationEvents.value = bannerUI.link?.let { NavRecipesByTag.ToRecipe(url = it) }
    }

    fun onRecipeSelected(recipe: Recipe) {
        sendAnalytics(
            category = "recipe_events",
            event = "select_recipe_card",
            label = recipe.id.toString()
        )
        // The recipe route is built from the slug. For example, slug "x" gives "retete/r/x".
        navigationEvents.value = NavRecipesByTag.ToRecipe("retete/r/${recipe.slug}")
    }

    /**
     * Fires only if this ViewModel is added as an observer of a lifecycle. It logs a screen view
     * on every resume, not just the first.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.RecipesByTag)
    }

    fun onSearchSelected() {
        navigationEvents.value = NavRecipesByTag.ToSearch
    }

    fun updateSortForRecipes(selectedSort: Sort, tag: String) = viewModelScope.launch {

        // An empty tag means the all-recipes list. For example, tag "" with a sort calls
        // getAllRecipes(selectedSort). The load is only launched, not awaited, so the sorting
        // event is logged before data arrives.
        if (tag.isNotEmpty()) {
            getRecipesByTag(tag, selectedSort)
        } else {
            getAllRecipes(selectedSort)
        }

        analyticsService.logEvent(
            event = SortingEvent(
                label = "${selectedSort.field}-${selectedSort.direction}",
                pageType = PageType.RECIPES_BY_TAG_SCREEN
            )
        )
    }

}
