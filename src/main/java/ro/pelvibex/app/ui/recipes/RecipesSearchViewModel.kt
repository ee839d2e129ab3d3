/*
 * Loads recipes from the repository for the current search query and an optional sort, and
 * publishes the paged results and available sort options through state flows. Each load replaces
 * the previous one, so only the latest query and sort feed those flows. Navigation requests go out
 * through a single navigator LiveData. Search, recipe selection and sort changes also log
 * analytics events.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class RecipesSearchViewModel @Inject constructor(
    private val repository: RecipesRepository,
    private val analytics: AnalyticsService
) : ViewModel() {
    /**
     * Starts as an empty page, so collectors of allRecipes get an empty list before the first load
     * emits.
     */
    private val mutablePagingData = MutableStateFlow<PagingData<Recipe>>(PagingData.from(listOf()))
    val allRecipes: Flow<PagingData<Recipe>> = this.mutablePagingData
    /**
     * Starts empty and changes only when a load's extras emit a non-null value.
     */
    private val mutableSortFlow = MutableStateFlow<List<Sort>>(listOf())
    val sortFlow: Flow<List<Sort>> = this.mutableSortFlow
    /**
     * Compose state, so UI reading it recomposes; each load reads it when its coroutine starts.
     */
    var searchQuery by mutableStateOf("")
    /**
     * Remembered so the next load can cancel this one.
     */
    private var loadJob: Job? = null
    private val navigatorEvent = SingleLiveEvent<NavRecipeSearch>()
    val navigator: LiveData<NavRecipeSearch> = navigatorEvent
    val uiEvents = UILiveEvent()

    private fun sendAnalytics(category: String, action: String, label: String) {
        analytics.logEvent(
            RecipesEvent(
                category = category,
                action = action,
                label = label,
                pageType = PageType.RECIPES_BY_TAG_SCREEN
            )
        )
    }

    // Loads recipes for the current query and feeds the paging data and available sort options into their flows
    private fun getAllRecipes(sort: Sort?): Job {
        // The returned Job stays active while both collectors run, and cancelling it stops
        // them; a new load cancels the previous one.
        loadJob?.cancel()
        // The repository call runs on the IO dispatcher.
        return viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAllRecipes(searchQuery, sort)
            // Two child coroutines collect extras and pages at the same time, so a slow paging
            // stream does not hold back sort updates.
            launch {
                result.extras.collectLatest {
                    // Null extras are skipped, so the previous sort list stays in place.
                    it?.let {
                        mutableSortFlow.update { _ ->
                            it.sort
                        }
                    }

                }
            }

            launch {
                // cachedIn keeps loaded pages while this load is active, so recollecting does
                // not refetch.
                result.pagedList.cachedIn(this).collectLatest { data ->
                    mutablePagingData.update {
                        data
                    }
                }
            }
        }.also { loadJob = it }
    }

    init {
        // The first load runs unsorted as soon as the ViewModel is created.
        getAllRecipes(null)
    }


    /**
     * A new query always reloads with no sort, so any sort the user picked earlier is dropped. The
     * analytics label is the raw query.
     */
    fun filterRecipes(newQuery: String) {
        searchQuery = newQuery
        getAllRecipes(null)
        sendAnalytics(
            category = "recipe_events",
            action = "recipes_search",
            label = newQuery
        )
    }

    fun navigateToPromotion(url: String) {
        // Setting value delivers the event at once and must happen on the main thread. The
        // postValue calls below can run from any thread and deliver later.
        navigatorEvent.value = NavRecipeSearch.ToRecipe(url)
    }

    fun navigateToSort(sort: List<Sort>) {
        navigatorEvent.postValue(NavRecipeSearch.ToSort(sort))
    }

    fun onAddToCart(recipe: Recipe) {
        navigatorEvent.value = NavRecipeSearch.ToIngredients(recipe)
    }

    fun onBackSelected() {
        navigatorEvent.postValue(NavRecipeSearch.ToPreviousScreen)
    }

    fun onRecipeSelected(recipe: Recipe) {
        sendAnalytics(
            category = "recipe_events",
            action = "select_recipe_card",
            label = recipe.id.toString()
        )
        // Builds a relative path from the slug, for example slug "salata" gives "retete/r/salata".
        navigatorEvent.value = NavRecipeSearch.ToRecipe("retete/r/${recipe.slug}")
    }

    /**
     * The returned Job finishes once the reload has started and the event is logged, not when
     * loading ends. This is because getAllRecipes launches its own coroutine in viewModelScope
     * rather than a child.
     */
    fun updateSortForRecipes(selectedSort: Sort): Job {
        return viewModelScope.launch {
            getAllRecipes(sort = selectedSort)
            // The label joins field and direction with a dash, for example "price-asc".
            analytics.logEvent(
                SortingEvent(
                    label = "${selectedSort.field}-${selectedSort.direction}",
                    pageType = PageType.RECIPES_BY_TAG_SCREEN
                )
            )

        }
    }
}
