/*
 * Renders the recipe title as dark-gray h6 text inside a lazy list item, with the text sized to
 * its content.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

internal class TitleItem(private val details: RecipeDetails) {
    @Composable
    fun render(item: LazyItemScope) {
        Text(
            text = details.title,
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = fullPadding,
                    top = fullPadding,
                    end = fullPadding,
                    bottom = 0.dp
                ),
            color = colorResource(id = R.color.dark_gray),
            style = freshTypography.h6
        )
    }
}
