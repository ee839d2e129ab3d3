/*
 * Draws a small "new" badge: a centered, bold, white caption from a string resource on a blue
 * rounded background, with a preview inside the app theme.
 */
package ro.pelvibex.app.core_ui.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

@Composable
fun LabelNew(modifier: Modifier) {
    // The background sits on the Box and the padding on the Text inside it, so the coloured area
    // includes the padding; for example, a cornerRadius of 8f gives 4 dp corners.
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.blue_label),
                shape = RoundedCornerShape(Dp(cornerRadius / 2)),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding Spacing.M is wider than vertical Spacing.XS, which gives the badge
        // its pill shape.
        Text(
            modifier = Modifier
                .padding(start = Spacing.M, end = Spacing.M, top = Spacing.XS, bottom = Spacing.XS),
            text = stringResource(id = R.string.label_new),
            color = lightColors.white,
            style = freshTypography.caption.copy(fontWeight = FontWeight.Bold),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LabelNewPreview() {
    // The theme wrapper lets the preview resolve theme-dependent styling.
    PelvibexTheme {
        // wrapContentSize lets the badge shrink to fit its text.
        LabelNew(modifier = Modifier.wrapContentSize())
    }
}
