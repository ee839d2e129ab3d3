/*
 * Holds the state of a product filter screen: the filter categories with their values, the button
 * state and one-shot navigation events. initialize stores the listing type, slug and category,
 * then either shows the given filters locally or, when a value is already selected, asks the
 * server for fresh ones. Checkbox, radio and delete actions build a new filter array and pass it
 * to dispatchFilters, which picks a repository call by the type string. On success, updateFilters
 * merges the server answer with the expanded flags and search queries already on screen and posts
 * it with a matching button state. Analytics events are logged for selected values when filters
 * are applied or cleared.
 */
package ro.pelvibex.app.ui.products.listing.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FilterValue
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.FiltersContent
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.repositories.search.SearchRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.FilterEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class FilterProductsViewModel @Inject constructor(
    private val promotionRepository: PromotionRepository,
    private val productsRepository: ProductsRepository,
    private val searchRepository: SearchRepository,
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Every fetch below runs through its handleCall with showLoading set to true.
     */
    val uiEvents = UILiveEvent()
    /**
     * slug, type and category are set only in initialize; until then type is empty, so
     * dispatchFilters matches no branch and does nothing.
     */
    private var slug: String = ""
    private var type: String = ""
    private var category: String = ""

    private val navigatorEvent = SingleLiveEvent<NavFilterProducts>()
    val navigator: LiveData<NavFilterProducts> = navigatorEvent

    /**
     * Null until initialize or a fetch posts a value; postValue lands asynchronously, so reading
     * value right after a post still returns the earlier array.
     */
    private val filterItemsLiveData = MutableLiveData<Array<FilterItem>?>()
    val filterList: LiveData<Array<FilterItem>?> = filterItemsLiveData

    private val stateLiveData = MutableLiveData<NavFilterState>()
    val state: LiveData<NavFilterState> = stateLiveData

    /**
     * Returns null for a category with no selected values, so untouched categories log nothing;
     * isApply picks ApplyFilter or RemoveFilter.
     */
    private fun createFilterEvent(isApply: Boolean, filterItem: FilterItem): FilterEvent? {
        val items = joinSelectedValues(filterItem.values)
        if (items.isEmpty()) {
            return null
        }
        return if (isApply) {
            FilterEvent.ApplyFilter(filterValue = items, filterName = filterItem.name)
        } else {
            FilterEvent.RemoveFilter(filterValue = items, filterName = filterItem.name)
        }
    }

    /**
     * Each selected name gets a trailing comma, e.g. "Red" and "Blue" selected out of three gives
     * "Red,Blue,", and no selection gives an empty string.
     */
    private fun joinSelectedValues(values: List<FilterValue>): String {
        val stringBuilder = StringBuilder()
        values.forEach { item ->
            if (item.isSelected) {
                stringBuilder.append(item.name + ",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Sends both slug and category; only a Success result changes the screen, other results leave
     * the list and state as they were.
     */
    private fun fetchCustomListingFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result = uiEvents.handleCall(showLoading = true) {
                promotionRepository.fetchCustomFilters(slug, filters, category)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters)
            }
        }
    }

    /**
     * Unknown type strings fall through silently; each branch launches its own coroutine and, on
     * success, ends in updateFilters.
     */
    private fun dispatchFilters(filters: Array<FilterItem>) {
        when (type) {
            "search" -> {
                fetchSearchFilters(filters)
            }
            "promotion" -> {
                fetchPromotionFilters(filters)
            }
            "product" -> {
                fetchProductFilters(filters)
            }
            "save-me" -> {
                fetchSaveMeFilters(filters)
            }
            "new-products" -> {
                fetchNewProductsFilters(filters)
            }
            "custom-listing" -> {
                fetchCustomListingFilters(filters)
            }
            "freshpoints" -> {
                fetchLoyaltyFilters(filters)
            }
        }
    }

    /**
     * Loyalty history filters use neither slug nor category.
     */
    private fun fetchLoyaltyFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result = uiEvents.handleCall(showLoading = true) {
                accountRepository.fetchLoyaltyHistoryFilters(filters)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters)
            }
        }
    }

    /**
     * Uses category but not slug.
     */
    private fun fetchNewProductsFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result = uiEvents.handleCall(showLoading = true) {
                promotionRepository.fetchNewProductsFilters(filters, category)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters)
            }
        }
    }

    /**
     * The data here is nullable, so a Success carrying null data updates nothing.
     */
    private fun fetchProductFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result: Resource<FiltersContent?> = uiEvents.handleCall(showLoading = true) {
                productsRepository.getFiltersForProductListing(slug, null, filters)
            }
            if (result is Resource.Success) {
                result.data?.apply {
                    updateFilters(count, this.filters)
                }
            }
        }
    }

    /**
     * Uses both slug and category, like the custom listing branch.
     */
    private fun fetchPromotionFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result = uiEvents.handleCall(showLoading = true) {
                promotionRepository.fetchPromotionFilters(slug, filters, category)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters)
            }
        }
    }

    /**
     * Uses category only.
     */
    private fun fetchSaveMeFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result = uiEvents.handleCall(showLoading = true) {
                promotionRepository.fetchSaveMeFilters(filters, category)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters)
            }
        }
    }

    /**
     * A response without filters is replaced by Filters.EMPTY, so it still goes through
     * updateFilters instead of being skipped.
     */
    private fun fetchSearchFilters(filters: Array<FilterItem>) {
        viewModelScope.launch {
            val result: Resource<SearchListingData> = uiEvents.handleCall(showLoading = true) {
                searchRepository.fetchSearchResultsTmp(slug, null, filters)
            }
            if (result is Resource.Success) {
                updateFilters(result.data.count, result.data.filters ?: Filters.EMPTY)
            }
        }
    }

    /**
     * Returns the first value with that code, or null.
     */
    private fun findFilterValueByCode(
        code: String,
        filterValues: List<FilterValue>
    ): FilterValue? {
        return filterValues.find { it.code == code }
    }

    // Keeps the expanded state and search query of categories already shown
    private fun updateFilters(count: Int, updatedFilters: Filters) {
        // The result follows the server's category order; categories only on screen and not
        // returned by the server are dropped.
        val updatedFilterList = arrayListOf<FilterItem>()
        updatedFilters.items.forEach { serverFilterItem ->
            val previousFilterItem =
                filterItemsLiveData.value?.find { previousFilterItem: FilterItem ->
                    previousFilterItem.code == serverFilterItem.code
                }

            // previousFilterItem?.code equals the server code only when a category with that code
            // was found, so that branch reapplies the old search query to the new values and keeps
            // the expanded flag; new categories show all values.
            updatedFilterList.add(
                when (previousFilterItem?.code) {
                    serverFilterItem.code -> {
                        val availableFiltersAfterSearch =
                            serverFilterItem.updateFiltersBySearchQuery(previousFilterItem.filtersQuery)
                        availableFiltersAfterSearch.copy(
                            expanded = previousFilterItem.expanded,
                            filtersQuery = previousFilterItem.filtersQuery
                        )
                    }
                    else -> {
                        val serverFilterItemWithAllFiltersVisible =
                            serverFilterItem.setAllFiltersVisible()
                        serverFilterItemWithAllFiltersVisible
                    }
                }

            )
        }

        // The server count is shown only when at least one value is still selected, e.g. one
        // checked colour with count 42 gives EnableButtonsState(42); with nothing selected, Apply
        // stays on and Delete is turned off.
        if (updatedFilterList.any { it.values.any { value -> value.isSelected } }) {
            stateLiveData.postValue(NavFilterState.EnableButtonsState(filtersCount = count))
        } else {
            stateLiveData.postValue(NavFilterState.EnableApplyDisableDeleteState)
        }

        // State is posted before the list, so observers may see the new button state one frame
        // ahead of the new items.
        filterItemsLiveData.postValue(updatedFilterList.toTypedArray())
    }

    /**
     * Logs at most one event per category, skipping categories with nothing selected.
     */
    private fun logFilterEvents(areFilterApplied: Boolean, filterList: Array<FilterItem>) {
        filterList.forEach { filterItem ->
            val filterEvent = createFilterEvent(areFilterApplied, filterItem)
            if (filterEvent != null) {
                analyticsService.logEvent(
                    filterEvent
                )
            }
        }
    }

    /**
     * Removal events are logged from the selections before they are cleared; the cleared list is
     * then sent to the server, and updateFilters later posts the list and state again once the
     * answer arrives.
     */
    fun deleteFilters() {
        viewModelScope.launch {
            filterItemsLiveData.value?.let { logFilterEvents(false, it) }
            val updatedFilterItems = filterItemsLiveData.value?.map { filterItem ->
                val updatedFilterValues =
                    filterItem.values.map { filterValue -> filterValue.copy(isSelected = false) }
                filterItem.copy(values = updatedFilterValues)
            }
            // With no list yet, an empty array is sent.
            dispatchFilters(updatedFilterItems?.toTypedArray() ?: emptyArray())
            stateLiveData.postValue(NavFilterState.EnableApplyDisableDeleteState)
        }
    }

    /**
     * Sets the matching category's expanded flag to the opposite of isExpanded; a category that
     * was expanded also drops its search filtering as it closes. Returns without posting when no
     * list exists.
     */
    fun handleFilterCategoryVisibility(
        filtersCategoryCode: String,
        isExpanded: Boolean
    ) {
        val updatedFilterItems = filterItemsLiveData.value?.map { filterItem ->
            when (filterItem.code) {
                filtersCategoryCode -> {
                    if (filterItem.expanded) {
                        val availableFilters = filterItem.resetFiltersBySearchQuery()
                        availableFilters.copy(expanded = !isExpanded)
                    } else {
                        filterItem.copy(expanded = !isExpanded)
                    }
                }
                else -> filterItem
            }
        } ?: return
        filterItemsLiveData.postValue(updatedFilterItems.toTypedArray())
    }

    fun initialize(
        type: String,
        filterList: Array<FilterItem>,
        slug: String?,
        category: String
    ) {
        // A null slug is stored as an empty string.
        this.slug = slug ?: ""
        this.type = type
        this.category = category
        // True when any value in any category is selected.
        val isFilterActive = filterList.any { filterItem: FilterItem ->
            filterItem.values.any { filterValue: FilterValue ->
                filterValue.isSelected
            }
        }
        // Makes every value visible; this copy is only shown when no filter is active.
        val updatedFilterItems = filterList.map { filterItem ->
            val updatedValues = filterItem.values.map { filterValue ->
                filterValue.updateVisibility(true)
            }
            filterItem.copy(values = updatedValues)
        }
        when {
            // With nothing selected, the list is shown locally with buttons disabled and no server
            // call is made.
            isFilterActive.not() -> {
                stateLiveData.postValue(NavFilterState.DisableButtonsState)
                filterItemsLiveData.postValue(updatedFilterItems.toTypedArray())
            }
            else -> {
                // With selections, the original list, without the visibility update, goes to the
                // server, and the screen fills only when updateFilters runs.
                dispatchFilters(filterList)
            }
        }
    }

    /**
     * Each stored value whose code appears in filterValues gets the opposite of the passed value's
     * isSelected, so callers pass the state before the tap: a passed value marked selected becomes
     * unselected. Matching is by code across all categories.
     */
    fun onItemCheckChanged(filterValues: List<FilterValue>) {
        val updatedFilters = filterItemsLiveData.value?.map { filterItem ->
            val updatedValues = filterItem.values.map { filterValue ->
                val found: FilterValue? = findFilterValueByCode(
                    filterValue.code,
                    filterValues
                )
                if (found != null) {
                    filterValue.copy(isSelected = found.isSelected.not())
                } else {
                    filterValue
                }
            }
            filterItem.copy(values = updatedValues)
        }
        // The toggled list is not posted here; the screen changes only after the server answer
        // reaches updateFilters.
        dispatchFilters(updatedFilters?.toTypedArray() ?: emptyArray())
    }

    /**
     * Leaves exactly the tapped value selected in that category and clears the rest; other
     * categories are untouched.
     */
    fun onRadioButtonCheckChanged(filterItem: FilterItem, filterValue: FilterValue) {
        val updatedFilterValues = filterItem.values.map { value ->
            if (value.code == filterValue.code) value.copy(isSelected = true)
            else value.copy(isSelected = false)
        }
        val updatedFilterItem = filterItem.copy(values = updatedFilterValues)
        val updatedFilters = filterItemsLiveData.value?.map { filterItemMapper ->
            when (filterItemMapper.code) {
                filterItem.code -> {
                    updatedFilterItem
                }
                else -> filterItemMapper
            }
        }

        // Nothing is sent when no list exists yet.
        updatedFilters?.let { dispatchFilters(it.toTypedArray()) }
    }

    /**
     * Local only: restores the full value list of one category without a server call.
     */
    fun resetSearchedFilters(filterCategoryCode: String) {
        val updatedFilterItems = filterItemsLiveData.value?.map { filterItem ->
            when (filterItem.code) {
                filterCategoryCode -> filterItem.resetFiltersBySearchQuery()
                else -> filterItem
            }
        }
        filterItemsLiveData.postValue(updatedFilterItems?.toTypedArray())
    }

    /**
     * Logs apply events for current selections, then hands the whole list back; nothing happens
     * while the list is null.
     */
    fun returnToListingScreen() {
        filterItemsLiveData.value?.let { list ->
            logFilterEvents(true, list)
            navigatorEvent.postValue(NavFilterProducts.ToListingScreen(list))
        }
    }

    /**
     * Returns early when the category code is not on screen.
     */
    fun searchFilters(searchQuery: String, filterCategoryCode: String) {
        val filterItem = filterItemsLiveData.value?.find { filterItem ->
            filterItem.code == filterCategoryCode
        } ?: return

        // Filters the category's values and stores the query, so updateFilters can apply it again
        // after the next server refresh; no server call is made.
        val updatedFilterItems = filterList.value?.map { filterItem ->
            when (filterItem.code) {
                filterCategoryCode -> filterItem.updateFiltersBySearchQuery(searchQuery)
                    .updateQuerySearch(searchQuery)
                else -> filterItem
            }
        }
        filterItemsLiveData.postValue(updatedFilterItems?.toTypedArray())
    }
}
