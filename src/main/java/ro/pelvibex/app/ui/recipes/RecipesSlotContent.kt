/*
 * Groups a paged recipe stream with a title, an optional image and its sort options for display.
 */
package ro.pelvibex.app.ui.recipes

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe

data class RecipesSlotContent(
    val recipes: Flow<PagingData<Recipe>>,
    val title: String,
    val image: String?,
    val sort: List<Sort>
)
