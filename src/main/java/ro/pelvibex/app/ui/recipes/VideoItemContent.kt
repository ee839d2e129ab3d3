/*
 * Builds the recipe video section of a lazy list. It shows a bold see-recipe-video label, then an
 * optional caption-style description, then RecipeVideoComponent inside a padded box. The column
 * has fullPadding only at start and end. Vertical spacing therefore comes from the description's
 * top padding and the box's fullPadding above and below.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.core_ui.style.padding
import ro.pelvibex.app.data.models.local.recipes.VideoDetails

/**
 * details supplies only the optional description, while the video itself is identified by
 * videoUrl.
 */
internal class VideoItemContent(
    private val details: VideoDetails,
    private val videoUrl: String
) {
    @Composable
    fun render(item: LazyItemScope) {
        Column(
            modifier = Modifier.padding(
                start = fullPadding,
                top = 0.dp,
                end = fullPadding,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.label_see_recipe_video),
                modifier = Modifier.wrapContentSize(),
                color = colorResource(id = R.color.dark_gray),
                style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
            )
            // When description is null, neither the text nor its top padding is added, so the box
            // follows the label with only its own fullPadding gap.
            details.description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = padding),
                    color = colorResource(id = R.color.subtle_dark_gray),
                    style = freshTypography.caption
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = fullPadding, bottom = fullPadding)
                    .background(
                        color = Color.Unspecified,
                        shape = RoundedCornerShape(fullPadding)
                    ),
                contentAlignment = Alignment.TopStart,

                ) {
                RecipeVideoComponent(
                    modifier = Modifier.fillMaxSize(),
                    videoId = videoUrl
                )
            }
        }
    }
}
