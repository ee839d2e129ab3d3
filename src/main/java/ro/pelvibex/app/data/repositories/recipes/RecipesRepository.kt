/*
 * Defines how the app gets recipe content and the products behind a recipe's ingredients. The
 * one-shot calls return a Resource wrapper, while the two browse calls return a
 * RecipesPagingDataResult. That result pairs a paged recipe stream with a flow of listing header
 * data.
 */
package ro.pelvibex.app.data.repositories.recipes

import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.LandingScreenRecipes
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.data.sources.paging.strapi.RecipesPagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource

interface RecipesRepository {

    suspend fun getAllRecipesSlots(): Resource<LandingScreenRecipes>

    suspend fun getExtraProducts(slug: String): Resource<PagingServerResponse<ListingData>>

    suspend fun getProducts(seedList: List<Ingredients>): Resource<List<Ingredient>>

    suspend fun getRecipe(slug: String): Resource<RecipeDetails>

    /**
     * With the default empty query, the implementation in this package sends no search parameter.
     */
    suspend fun getAllRecipes(
        query: String = "",
        selectedSort: Sort?
    ): RecipesPagingDataResult

    suspend fun getRecipesByTag(tag: String, sort: Sort?): RecipesPagingDataResult
}
