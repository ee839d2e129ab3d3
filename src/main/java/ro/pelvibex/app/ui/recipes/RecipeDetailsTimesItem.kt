/*
 * Renders the recipe's timing row as a lazy-list item: three cards for preparation, cooking and
 * total time, placed side by side. Each value is turned into a string and passed as the argument
 * of the R.string.time resource, so the final wording comes from that resource. totalTime is read
 * as given and is not computed here from the other two values.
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

internal class RecipeDetailsTimesItem(private val details: RecipeDetails) {
    @Composable
    fun LazyItemScope.RenderTimesRow() {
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
            // Each card has weight 0.33f. Row shares space in proportion to the weights, so the
            // three cards split the width equally even though the weights add up to 0.99.
            RecipeCardDetailComponent(
                modifier = Modifier
                    .weight(0.33f)
                    .padding(end = HalfPadding),
                title = stringResource(id = R.string.recipe_preparation_time),
                description = stringResource(id = R.string.time, "${details.preparationTime}"),
                iconRes = R.drawable.ic_preparation_time
            )
            RecipeCardDetailComponent(
                modifier = Modifier
                    .weight(0.33f)
                    .padding(end = HalfPadding),
                title = stringResource(id = R.string.recipe_cooking_time),
                description = stringResource(id = R.string.time, "${details.cookingTime}"),
                iconRes = R.drawable.ic_cooking_time
            )
            // The last card has no end padding. The HalfPadding gaps therefore appear only between
            // cards, and the row's own FullPadding forms the right edge.
            RecipeCardDetailComponent(
                modifier = Modifier
                    .weight(0.33f),
                title = stringResource(id = R.string.label_total),
                description = stringResource(id = R.string.time, "${details.totalTime}"),
                iconRes = R.drawable.ic_recipe_total_time
            )
        }
    }
}
