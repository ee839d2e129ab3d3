/*
 * Holds one recipe step as a single non-null string; equality compares that text.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipeStep(
    val step: String,
)
