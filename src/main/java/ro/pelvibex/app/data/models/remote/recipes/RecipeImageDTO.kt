/*
 * Holds one recipe image address, which may be null.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipeImageDTO(val url: String?)
