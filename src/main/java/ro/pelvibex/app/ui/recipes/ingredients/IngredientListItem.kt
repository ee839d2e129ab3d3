/*
 * Renders one lazy-list row by index. It looks up the ingredient and hands IngredientItem that
 * ingredient, a row click callback, a product click callback and the toggle callback.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Ingredient

private class IngredientListItem(
    private val items: List<Ingredient>,
    private val onClick: (Int) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onToggle: (Product, String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val ingredient = items[index]
        // Keyed on onClick and index, so the row keeps the same lambda across recompositions. It
        // is rebuilt only when one of those changes, and it calls onClick with this row's index.
        val onItemClick = remember(onClick, index) {
            {
                onClick(index)
            }
        }
        // Keyed only on onProductClick, so this wrapper is rebuilt only when that callback
        // changes.
        val onItemProductClick = remember(onProductClick) {
            { product: Product ->
                onProductClick(product)
            }
        }
        IngredientItem(
            ingredient,
            onItemClick,
            onItemProductClick,
            onToggle,
        )
    }
}
