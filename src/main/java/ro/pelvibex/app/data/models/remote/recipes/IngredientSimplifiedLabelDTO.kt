/*
 * Holds one ingredient text value as an immutable data record.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class IngredientSimplifiedLabelDTO(
    val ingredient: String
)
