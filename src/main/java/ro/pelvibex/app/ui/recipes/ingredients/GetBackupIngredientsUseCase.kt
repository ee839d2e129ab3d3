/*
 * Fetches the products for an ingredient's backups from the repository and pairs the ingredient
 * with the ones whose product is available. Any result other than Success gives an empty backup
 * list.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.repositories.recipes.RecipesRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.UseCase

class GetBackupIngredientsUseCase @Inject constructor(
    private val recipesRepository: RecipesRepository
) : UseCase<Ingredient, IngredientWithBackup>() {

    override suspend fun invoke(ingredient: Ingredient): IngredientWithBackup {
        val ingredients = ingredient.backups
        return when (val result = recipesRepository.getProducts(ingredients)) {
            is Resource.Success -> {
                // Unavailable products are dropped here, so three fetched backups with one
                // unavailable leave two.
                val availableIngredients = result.data.filter { it.product.isAvailable }
                IngredientWithBackup(ingredient, availableIngredients)
            }
            else -> IngredientWithBackup(ingredient, listOf())
        }
    }
}
