/*
 * Draws a centered empty-list placeholder: an image at the top, followed by either a title or an
 * action button, but never both. The title is checked first, so a non-null title hides the button
 * even when buttonText is also given. The button appears only when title is null and buttonText is
 * present, and it can show an optional leading icon next to its label. The button's background
 * comes from the theme's primary color, while its icon and label use a fixed white color resource.
 */
package ro.pelvibex.app.core_ui.emptyState

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.Dim_40_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * imageRes is required but comes after a parameter with a default value, so callers passing
 * arguments by position must supply onButtonClick first or use named arguments.
 */
@Composable
fun EmptyListComponent(
    onButtonClick: (() -> Unit)? = null,
    @DrawableRes imageRes: Int,
    title: String? = null,
    buttonText: String? = null,
    @DrawableRes iconRes: Int? = null
) {
    // Fills all the space it is given and centers the whole stack both horizontally and
    // vertically.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painter = painterResource(id = imageRes), contentDescription = "")
        // This fixed gap follows the image even when neither a title nor a button is drawn below
        // it.
        Spacer(modifier = Modifier.height(Dim_40_DP))

        // The title takes priority: when both title and buttonText are set, only the title is
        // drawn.
        if (title != null)
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(Padding),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.h5
            )

        else if (buttonText != null) {
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = PelvibexTheme.colors.primary,
                disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.5f)
            )
            // The corner radius reuses baseSize, the same unit that spaces the icon and the label
            // inside the button.
            val shape = RoundedCornerShape(baseSize)

            // The nullable callback is invoked with a safe call, so when no handler is supplied
            // the button still renders and tapping it does nothing.
            Button(
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier
                    .wrapContentWidth(),
                shape = shape,
                colors = colors
            ) {
                // The Row's Top alignment has no effect on the children here, because both the
                // icon and the text set align(CenterVertically) themselves.
                Row(
                    modifier = Modifier
                        .padding(horizontal = Spacing.XL),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Without an icon, the button holds only the label, padded by baseSize on each
                    // side.
                    if (iconRes != null)
                        // size comes before padding, so the end padding falls inside the 32dp box
                        // and the drawn icon is narrower: with a baseSize of 8dp it would be 24dp
                        // wide. This end padding plus the text's start padding leaves a gap of
                        // twice baseSize between the icon and the label.
                        Icon(
                            painterResource(id = iconRes),
                            contentDescription = "add voucher",
                            modifier = Modifier
                                .size(32.dp)
                                .padding(end = baseSize)
                                .align(Alignment.CenterVertically),
                            tint = colorResource(id = R.color.always_white)
                        )

                    // The label color comes from the same white resource as the icon tint rather
                    // than from the theme.
                    Text(
                        text = buttonText,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = baseSize, end = baseSize)
                            .align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.always_white),
                        style = freshTypography.button.copy(
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        }
    }
}
