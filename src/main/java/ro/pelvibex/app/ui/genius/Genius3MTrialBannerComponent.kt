/*
 * Renders a tappable promotional banner for an eligible state, showing a logo, the state's title
 * and description, and a trailing arrow. The public entry point wraps the banner in the app theme,
 * while the inner composable builds the layout. An outer box supplies the margin, rounded
 * background and click handling, and a row places the logo beside a text column and the arrow.
 * Only the Eligible variant of the banner state is accepted, so callers must settle any other
 * state before calling.
 */
package ro.pelvibex.app.ui.genius

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

@Composable
fun Genius3MTrialBannerComponent(
    modifier: Modifier,
    state: Genius3MBannerState.Eligible,
    onClick: () -> Unit
) {
    // The banner is rendered inside the app theme, so it can be dropped into screens that do not
    // apply the theme themselves.
    PelvibexTheme {
        Genius3MTrialBanner(modifier = modifier, state = state, onClick = onClick)
    }
}

@Composable
fun Genius3MTrialBanner(
    modifier: Modifier,
    state: Genius3MBannerState.Eligible,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition. It is
    // passed to clickable with a null indication, so taps give no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .then(
                Modifier
                    .padding(Spacing.M)
                    .background(
                        color = colorResource(id = R.color.tutu),
                        shape = RoundedCornerShape(BaseSize)
                    )
                    .clickable(interactionSource = interactionSource, indication = null) {
                        onClick()
                    }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Spacing.M),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_rounded_genius),
                contentDescription = "logo genius",
                modifier = Modifier.size(20.dp))
            // The inner row centers the text column and the arrow against each other, while the
            // outer row keeps the logo aligned to the top.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This is the only weighted child, so the column takes all the width left after
                // the 24dp arrow, and long text wraps instead of pushing the arrow out.
                Column(
                    modifier =
                    Modifier
                        .weight(0.9F)
                        .padding(start = Spacing.M, end = Spacing.S),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ){
                    Text(
                        text = state.title,
                        color = colorResource(id = R.color.ripe_plum),
                        style = freshTypography.subtitle2.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.height(Spacing.S))
                    Text(
                        text = state.description,
                        color = colorResource(id = R.color.ripe_plum),
                        style = freshTypography.subtitle2
                    )
                }
                // The arrow is tinted with the same color as both texts.
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = "icon ",
                    tint = colorResource(id = R.color.ripe_plum),
                    modifier = Modifier
                        .size(24.dp)
                )

            }
        }
    }
}
