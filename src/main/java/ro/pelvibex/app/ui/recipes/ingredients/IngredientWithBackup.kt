/*
 * Holds an ingredient with its backups; ingredients puts the main ingredient first, then the
 * backups, and is rebuilt on every read.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.recipes.Ingredient

data class IngredientWithBackup(val ingredient: Ingredient, val backups: List<Ingredient>) {
    val ingredients: List<Ingredient> get() = listOf(ingredient).plus(backups)
}
