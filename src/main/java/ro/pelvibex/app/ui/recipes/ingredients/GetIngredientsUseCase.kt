/*
 * Fetches the ingredients for a list of ingredient entries from the repository and unwraps a
 * successful Resource into its data.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

class GetIngredientsUseCase @Inject constructor(
    private val recipesRepository: RecipesRepository
) : UseCase<List<Ingredients>, List<Ingredient>>() {

    override suspend fun invoke(params: List<Ingredients>): List<Ingredient> {
        // Any result other than Success becomes an empty list, so callers cannot tell a failed
        // call from one that found no products.
        return when (val result = recipesRepository.getProducts(params)) {
            is Resource.Success -> result.data
            else -> listOf()
        }
    }
}
