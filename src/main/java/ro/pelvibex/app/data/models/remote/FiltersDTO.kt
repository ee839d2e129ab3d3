/*
 * Converts the server's filter count and items into the local Filters model, mapping each item in
 * order.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Filters

data class FiltersDTO(
    val countSelected: Int,
    val items: List<FilterItemDTO>,
) {
    fun asLocalModel(): Filters {
        return Filters(
            countSelected = countSelected,
            items = items.map { it.asLocalModel() }
        )
    }
}
