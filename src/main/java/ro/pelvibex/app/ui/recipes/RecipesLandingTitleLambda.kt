/*
 * Renders the R.string.recipes text as a full-width, centered, dark gray h5 heading, with
 * Dim_12_DP above it and FullPadding below. RecipesLandingToolbarLambda places it in its toolbar's
 * center slot. The body matches RecipesLandingLabelLambda exactly, so a style change made to one
 * must be repeated in the other.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

object RecipesLandingTitleLambda {

    @Composable
    operator fun invoke() {
        // Centering only works because fillMaxWidth stretches the Text across its parent. The top
        // and bottom padding sit inside that full width and space the heading from the toolbar
        // edges.
        Text(
            text = stringResource(id = R.string.recipes),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = Dim_12_DP,
                    bottom = FullPadding,
                ),
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.h5,
        )
    }
}
