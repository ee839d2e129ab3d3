/*
 * Pairs a filter set with a count, and unlike Filters it is not parcelable.
 */
package ro.pelvibex.app.data.models.local

data class FiltersContent(
    val filters: Filters,
    val count: Int
)
