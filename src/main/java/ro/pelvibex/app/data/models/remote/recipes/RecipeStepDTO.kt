/*
 * Wraps the text of a single recipe step as a non-null string.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipeStepDTO(val step: String)
