/*
 * Holds a recipe ingredient's product, quantity, backup Ingredients and a low-quantity flag.
 */
package ro.pelvibex.app.data.models.local.recipes

data class Ingredient(
    val sku: String,
    val product: ProductIngredient,
    val quantity: Int,
    val backups: List<Ingredients>,
    val hasLowQuantity: Boolean,
)
