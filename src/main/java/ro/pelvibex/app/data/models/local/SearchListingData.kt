/*
 * Holds a search listing's phrase, result count, sort options and filters, with shortcuts for the
 * active sort and the filter count.
 */
package ro.pelvibex.app.data.models.local

data class SearchListingData(
    val phrase: String,
    val count: Int,
    val orderBy: List<Sort>?,
    val filters: Filters?,
) {
    /**
     * The first selected sort option, or null when there is none.
     */
    val currentSort: Sort?
        get() = orderBy?.find { it.isSelected }

    /**
     * Zero when filters is null.
     */
    val selectedFiltersCount: Int
        get() = filters?.countSelected ?: 0

    companion object {
        /**
         * Starting value: no phrase, no results, no sort options and empty filters.
         */
        val EMPTY = SearchListingData(
            phrase = "",
            count = 0,
            orderBy = emptyList(),
            filters = Filters.EMPTY,
        )
    }
}
