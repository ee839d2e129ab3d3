/*
 * Holds the loading, error and success flags for the recipe search screen, starting in loading.
 */
package ro.pelvibex.app.ui.recipes

class RecipesSearchScreenState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val completedWithSuccess: Boolean = false
)
