/*
 * Supplies a do-nothing recipe handler, which RecipeLambda passes as onAddToCart.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.Recipe

internal object RecipeSecondCallbackLambda {

    fun onRecipeAction(recipe: Recipe) {
        /* NOOP */
    }
}
