package ro.pelvibex.app.data.sources.paging.strapi

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipesListingData

/**
 * The paged recipes of a listing and the listing's title, image and sort options, which stay null
 * until the first page loads.
 */
data class RecipesPagingDataResult(
    val pagedList: Flow<PagingData<Recipe>>,
    val extras: MutableStateFlow<RecipesListingData?>
)
