/*
 * Renders a heading from a string resource, centered, in the theme's dark gray color with h5
 * typography.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

internal object FreshClubTitleLambda {
    /**
     * The text fills the full width, so TextAlign.Center centers it across the whole row rather
     * than within the text's own bounds. wrapContentHeight keeps the height to the lines the text
     * needs.
     */
    val lambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fresh_club_title),
            color = PelvibexTheme.colors.darkGray,
            style = freshTypography.h5,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
