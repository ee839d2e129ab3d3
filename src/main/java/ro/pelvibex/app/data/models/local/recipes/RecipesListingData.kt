/*
 * Listing header: title, optional image URL, and sort options defaulting to empty when omitted.
 */
package ro.pelvibex.app.data.models.local.recipes

import ro.pelvibex.app.data.models.local.Sort

data class RecipesListingData(
    val title: String,
    val imageUrl: String?,
    val sort: List<Sort> = emptyList(),
)
