/*
 * Models one filter group, its values and an in-group search query, parcelable for passing between
 * Android components. The update methods return changed copies instead of mutating, so callers
 * must keep the returned instance.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ro.pelvibex.app.tools.normalize

@Parcelize
data class FilterItem(
    val code: String,
    val name: String,
    val countSelected: Int,
    val values: List<FilterValue>,
    val expanded: Boolean = false,
    val filtersQuery: String? = ""
) : Parcelable {

    /**
     * Counts only visible values: with six values, two hidden, the count is four, so the result is
     * false.
     */
    fun areMoreOrEqualThan5FiltersAvailable(): Boolean {
        return values.count { it.visibility } >= 5
    }

    fun areNoVisibleFilters(): Boolean {
        return values.none { it.visibility }
    }

    /**
     * Unlike setAllFiltersVisible, it also clears the stored query to an empty string.
     */
    fun resetFiltersBySearchQuery(): FilterItem {
        val list = values.map { it.updateVisibility(true) }
        return copy(values = list, filtersQuery = "")
    }

    fun setAllFiltersVisible(): FilterItem {
        val list = values.map { it.updateVisibility(true) }
        return copy(values = list)
    }

    /**
     * A case-insensitive prefix test on normalized text decides visibility. A null query shows
     * every value, and filtersQuery itself stays unchanged.
     */
    fun updateFiltersBySearchQuery(searchQuery: String?): FilterItem {
        return searchQuery?.let { nonNullQuery ->
            copy(
                values = values.map { filterValue ->
                    if (filterValue.name.normalize().startsWith(nonNullQuery.normalize(), true)) {
                        filterValue.updateVisibility(true)
                    } else {
                        filterValue.updateVisibility(false)
                    }
                }
            )
        } ?: copy(values = values.map { it.updateVisibility(true) })
    }

    fun updateQuerySearch(querySearch: String): FilterItem {
        return copy(filtersQuery = querySearch)
    }

    companion object {
        /**
         * Builds a brand group holding a single value and counted as one selection.
         */
        fun getFilterBrand(brandName: String, brandCode: String): FilterItem {
            return FilterItem(
                code = "brand",
                name = "",
                countSelected = 1,
                values = listOf(
                    FilterValue(
                        brandCode,
                        brandName,
                        true,
                        0,
                        true
                    )
                )
            )
        }
    }
}
