/*
 * Draws the ingredients section of a recipe screen based on IngredientsSheetState. While the state
 * is Init it shows a loading indicator. When the state carries data, it shows an add-all button, a
 * quantity disclaimer, one item row per entry in state.ingredients, then a heading and a plain
 * caption list built from the separate list parameter. The row callbacks are passed through
 * unchanged, except that onReplace gets the row's position.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.IngredientSimplifiedLabel
import ro.pelvibex.app.ui.recipes.ingredients.AddAllIngredientsButton
import ro.pelvibex.app.ui.recipes.ingredients.IngredientItem
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState

@Composable
fun RecipeIngredientsListComponent(
    list: List<IngredientSimplifiedLabel>,
    state: IngredientsSheetState,
    ingredientCount: Int,
    onReplace: (Int) -> Unit,
    onAddToCart: (Product) -> Unit,
    viewProduct: (Product, String) -> Unit,
    onAddAllToCart: () -> Unit,
) {
    // Init is matched by equality and the data case by type, so any other state draws nothing at
    // all.
    if (state == IngredientsSheetState.Init) {
        CircularLoadingIndicator()
    } else if (state is IngredientsSheetState.DataAvailable) {
        Column(
            modifier = Modifier.padding(FullPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // These rows drive the button's enabled flag and the item rows, while the caption list
            // below reads from list instead.
            val ingredients = state.ingredients

            // The count comes straight from ingredientCount and is not derived from
            // ingredients.size.
            AddAllIngredientsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(top = FullPadding),
                count = ingredientCount,
                onClick = onAddAllToCart,
                enabled = ingredients.all { !it.hasLowQuantity && it.product.isAvailable })
            Text(
                text = stringResource(R.string.label_recipe_ingredients_quantity_disclaimer),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = FullPadding, bottom = FullPadding),
                color = colorResource(id = R.color.subtle_dark_gray),
                style = freshTypography.caption,
            )
            // The index is the position in state.ingredients, so onReplace(2) means the third item
            // row, not the third entry of list.
            ingredients.forEachIndexed { index, ingredientModel ->
                IngredientItem(
                    ingredient = ingredientModel,
                    onReplace = { onReplace(index) },
                    onAddToCart = { onAddToCart(it) },
                    viewProduct = viewProduct
                )
            }
            Text(
                text = stringResource(id = R.string.placeholder_product_page_ingredients),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = FullPadding, bottom = FullPadding),
                color = colorResource(id = R.color.dark_gray),
                style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
            )
            // Each label is shown as given, with no matching against the product rows above.
            list.forEach {
                Text(
                    text = it.ingredient,
                    modifier = Modifier
                        .wrapContentSize(),
                    color = colorResource(id = R.color.subtle_dark_gray),
                    style = freshTypography.caption.copy(fontSize = 13.sp)
                )
            }
        }
    }
}
