/*
 * Error carries no payload, so the screen cannot tell different failures apart; only Success holds
 * RecipeDetails.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

/**
 * Init holds until the recipe load ends in Success or Error.
 */
sealed class RecipeDetailsUIState {
    data class Success(
        val details: RecipeDetails
    ) : RecipeDetailsUIState()

    object Error : RecipeDetailsUIState()

    object Init : RecipeDetailsUIState()
}
