/*
 * Supplies a do-nothing recipe click handler, which RecipeLambda passes as onSelected.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.Recipe

internal object RecipeItemCallbackLambda {

    fun onRecipeClick(recipe: Recipe) {
        /* NOOP */
    }
}
