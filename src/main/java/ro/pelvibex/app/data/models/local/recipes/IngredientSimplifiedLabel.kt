/*
 * Holds an ingredient as a plain string, with no product or quantity.
 */
package ro.pelvibex.app.data.models.local.recipes

data class IngredientSimplifiedLabel(
    val ingredient: String,
)
