/*
 * Renders the recipe's price summary as a lazy-list item. Two equal-width detail cards sit side by
 * side: one shows the price per portion and the other shows the number of portions. Prices are
 * formatted with the R.string.price resource, and the portion count is shown as plain text.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

internal class RecipeDetailsPriceItem(private val details: RecipeDetails) {
    @Composable
    fun LazyItemScope.RenderPriceRow() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = FullPadding,
                    top = HalfPadding,
                    end = FullPadding
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // When pricePerPortion is null, the description falls back to an empty string. When
            // originalPricePerPortion is null, oldPrice stays null, so the component gets no old
            // price.
            RecipeCardDetailComponent(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = HalfPadding),
                title = stringResource(id = R.string.price_per_portion),
                description = details.pricePerPortion?.let {
                    stringResource(id = R.string.price, it)
                }.orEmpty(),
                iconRes = R.drawable.ic_recipe_price,
                oldPrice = details.originalPricePerPortion?.let {
                    stringResource(id = R.string.price, it)
                }
            )
            // Each card takes weight 0.5f of the row. This second card also keeps its end padding,
            // so the trailing gap is the row's FullPadding plus HalfPadding.
            RecipeCardDetailComponent(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = HalfPadding),
                title = stringResource(id = R.string.recipe_portions),
                description = "${details.servings}",
                iconRes = R.drawable.ic_recipe_portions
            )
        }
    }
}
