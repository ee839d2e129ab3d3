/*
 * Holds loading, error and success flags, and a default instance starts out loading.
 */
package ro.pelvibex.app.ui.recipes

class RecipesSlotScreenState(
		val isLoading: Boolean = true,
		val isError: Boolean = false,
		val completedWithSuccess: Boolean = false
)
