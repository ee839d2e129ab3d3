/*
 * Shows the recipe's publication date as small semi-gray overline text in a lazy list item.
 * publishedAt is formatted with getTimeFormatted and inserted into the published_at string
 * resource.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.core_ui.style.halfPadding
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.tools.getTimeFormatted

internal class PublishedDateItem(private val details: RecipeDetails){
    @Composable
    fun render(item: LazyItemScope) {
        Text(
            text = stringResource(R.string.published_at, details.publishedAt.getTimeFormatted() ?: ""),
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    horizontal = fullPadding, vertical = halfPadding
                ),
            color = colorResource(id = R.color.semi_gray),
            style = freshTypography.overline
        )
    }
}
