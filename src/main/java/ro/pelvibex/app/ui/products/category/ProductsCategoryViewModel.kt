/*
 * Builds the product category grid and turns taps on it into navigation targets, expanded-row
 * state and analytics events. The grid is a flow over locally stored categories, exposed as
 * LiveData in viewModelScope. Each emission holds an offers cell, an optional recipes cell and the
 * categories, with empty subcategory rows placed between groups of cells. onCategoryClicked reads
 * the latest grid value back from that LiveData to find the row under the tapped cell, then
 * updates the StateFlows the screen observes. A screen view event is logged on each resume, but
 * only when this class is added as an observer of a lifecycle.
 */
package ro.pelvibex.app.ui.products.category

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.ui.GridViewComponent
import ro.pelvibex.app.data.models.ui.PositionInRow
import ro.pelvibex.app.data.models.ui.Subcategory
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SelectProductCategoryEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductCategoryEvent
import ro.pelvibex.app.tools.SingleLiveEvent

@HiltViewModel
class ProductsCategoryViewModel @Inject constructor(
    productCategoryRepository: ProductCategoryRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analytics: AnalyticsService,
    private val resourcesProvider: ResourcesProvider
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Every navigate method writes its target here, and navigator exposes it read-only.
     */
    private val navigatorEvent = SingleLiveEvent<NavProductCategories>()
    val navigator: LiveData<NavProductCategories> = navigatorEvent

    /**
     * Holds at most one pair of (tapped cell index, index of the subcategories row below it).
     * Tapping the same cell again empties the list, and tapping another cell replaces the pair.
     */
    private val _categoryIdList = MutableStateFlow(emptyList<Pair<Int, Int>>())
    val categoryIdList: StateFlow<List<Pair<Int, Int>>> get() = _categoryIdList
    private val _subCategories = MutableStateFlow(emptyList<Subcategory>())
    val subCategories: StateFlow<List<Subcategory>> get() = _subCategories
    private val _position = MutableStateFlow<PositionInRow?>(null)
    val position: StateFlow<PositionInRow?> get() = _position
    /**
     * Set to the tapped cell index, reset to null when that same index is tapped again, and set to
     * 0 by the offers and recipes actions.
     */
    private val _index = MutableStateFlow<Int?>(null)
    val index: StateFlow<Int?> get() = _index

    /**
     * Each emission from the local source rebuilds the whole grid, so the offers cell and the
     * recipes check are redone every time.
     */
    val productsCategories: LiveData<List<GridViewComponent>> = flow {
        productCategoryRepository.loadProductCategoriesFromLocal().collect { categories ->
            val result = mutableListOf<GridViewComponent>()
            val categoryComponents = mutableListOf<GridViewComponent>()
            categoryComponents.add(
                GridViewComponent.NoSubsCategoryCellComponent(
                    name = resourcesProvider.getString(R.string.offers_label),
                    gridImage = R.drawable.ic_offers,
                    action = ::navigateToOffers,
                    backgroundColor = R.color.light_red_30a
                )
            )
            // The recipes cell and its view event are added only when the flag is true.
            // The event is logged again on every emission from the local source.
            if (isRecipesEnabled()) {
                categoryComponents.add(
                    GridViewComponent.NoSubsCategoryCellComponent(
                        name = resourcesProvider.getString(R.string.recipes),
                        gridImage = R.drawable.ic_recipes_category,
                        action = ::navigateToRecipes,
                        backgroundColor = R.color.grid_cell_background
                    )
                )
                sendAnalytics(
                    eventCategory = "navigation_events",
                    eventAction = "view_navigation_button",
                    eventLabel = resourcesProvider.getString(R.string.recipes)
                )
            }
            // Subcategories are copied into each cell so the screen can pass them back to
            // onCategoryClicked.
            categoryComponents.addAll(
                categories.map { category ->
                    GridViewComponent.CategoryCellComponent(
                        name = category.name,
                        slug = category.slug,
                        iconPng = category.iconPng,
                        gridImage = category.gridImage,
                        children = category.children.map {
                            Subcategory(
                                name = it.name,
                                slug = it.slug,
                                image = it.image
                            )
                        }
                    )
                })
            // An expandable subcategories row follows every third cell and the last cell.
            categoryComponents.forEachIndexed { index, component ->
                result.add(component)
                // For example, offers plus recipes plus five categories gives 7 cells. Rows go
                // after indices 2 and 5, and after 6 because it is the last cell, for 10 entries
                // in all.
                if ((index + 1) % 3 == 0 || index == categoryComponents.size - 1) {
                    result.add(GridViewComponent.SubcategoriesComponent(emptyList()))
                }
            }
            // Emits a read-only copy, so later changes to result do not reach observers.
            emit(result.toList())
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Treats missing feature flags as disabled.
     */
    private suspend fun isRecipesEnabled() =
        textMappingRepository.getFeatureFlags()?.isRecipesV1 ?: false

    /**
     * Receives the tapped cell's position in its row from the grid cell action.
     */
    private fun navigateToOffers(position: PositionInRow) {
        navigatorEvent.value = NavProductCategories.ToOffers
        _position.value = position
        _index.value = 0
    }

    /**
     * Logs the selection before publishing navigation, then records the position like the offers
     * action.
     */
    private fun navigateToRecipes(position: PositionInRow) {
        sendAnalytics(
            "navigation_events",
            "select_navigation_button",
            resourcesProvider.getString(R.string.recipes)
        )
        navigatorEvent.value = NavProductCategories.ToRecipes
        _position.value = position
        _index.value = 0
    }

    private fun sendSelectCategoryEvent(label: String) {
        analytics.logEvent(SelectProductCategoryEvent(label))
    }

    /**
     * Every event sent through here is a RecipesEvent tagged with the category page type.
     */
    private fun sendAnalytics(eventCategory: String, eventAction: String, eventLabel: String) {
        analytics.logEvent(
            RecipesEvent(
                category = eventCategory,
                action = eventAction,
                label = eventLabel,
                pageType = PageType.CATEGORY
            )
        )
    }

    /**
     * Called from the UI with the slug and display name to open a product listing.
     */
    fun navigateToListing(slug: String, name: String) {
        navigatorEvent.value = NavProductCategories.ToListing(slug, name)
    }

    fun navigateToSearchScreen() {
        navigatorEvent.value = NavProductCategories.ToSearch
    }

    fun onCategoryClicked(
        categoryId: Int,
        subCategories: List<Subcategory>,
        position: PositionInRow?
    ) {
        // categoryId is an index into the displayed grid, subcategory rows included. In [offers,
        // recipes, catA, row, catB, catC, catD, row], categoryId 4 gives a row index of 4 + 3 = 7.
        // item is the first category cell at or after that index.
        val categoryComponents = (productsCategories.value ?: emptyList()).let { categories ->
            val subCategoryIndex =
                categoryId + categories.subList(categoryId, categories.size)
                    .indexOfFirst { it is GridViewComponent.SubcategoriesComponent }
            val item = categories.subList(categoryId, categories.size)
                .firstOrNull { it is GridViewComponent.CategoryCellComponent }
            Pair(categoryId, subCategoryIndex) to item
        }

        // Toggles the pair: removes it if present, otherwise clears and adds it, so only one row
        // is open at a time.
        val newList = _categoryIdList.value.toMutableList()
        if (newList.contains(categoryComponents.first)) {
            newList.remove(categoryComponents.first)
        } else {
            newList.clear()
            newList.add(categoryComponents.first)
        }
        _categoryIdList.value = newList
        _subCategories.value = subCategories
        _position.value = position
        // Compares against the previous index, so a second tap on the same cell gives null.
        _index.value = index.value.let {
            if (it == null || it != categoryId) categoryId else null
        }
        // The label is the last path segment of the cell's grid image, so icons/fruits.png gives
        // fruits.png. If there is no segment, the return skips the event. The state above is
        // updated either way.
        categoryComponents.second?.let {
            sendSelectCategoryEvent(
                Uri.parse((it as GridViewComponent.CategoryCellComponent).gridImage).lastPathSegment
                    ?: return
            )
        }
    }

    /**
     * Fires on every resume, including returns from the screens opened here.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.CategoryList)
    }

    /**
     * Called by the UI with the image URL of a category it shows.
     */
    fun sendViewProductCategoryEvent(imageUrl: String) {
        analytics.logEvent(ViewProductCategoryEvent(imageUrl))
    }
}
