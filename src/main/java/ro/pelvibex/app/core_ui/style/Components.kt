/*
 * Provides two button composables styled from PelvibexTheme. PrimaryButton wraps a Material Button
 * whose centred label spans the button width, and it takes colors, shape and border from
 * parameters that have theme-based defaults. SimilarProductsButton builds its own outlined Row and
 * passes its slug back through action on every tap. Both read PelvibexTheme.colors during
 * composition, so their colors follow the theme in effect where they are called.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default colors read PelvibexTheme.colors, so they resolve from the theme in effect where the
 * button is composed.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = PelvibexTheme.colors.primary,
        contentColor = alwaysWhite
    ),
    textStyle: TextStyle,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(cornerRadius),
) {
    // With enabled = false, Button uses the disabled colors from colors and does not call onClick.
    Button(
        modifier = modifier,
        shape = shape,
        colors = colors,
        onClick = { onClick() },
        enabled = enabled,
        border = border
    ) {
        // The label fills the button width and is centred, so the text stays in the middle when
        // the modifier makes the button wider than the text; Spacing.S pads all four sides.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = Spacing.S, vertical = Spacing.S),
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws a fixed-height outlined chip that reports its slug, not its text, to action on each click;
 * height and fontSize default to 32.dp and 14.sp.
 */
@Composable
fun SimilarProductsButton(
    modifier: Modifier,
    text: String,
    slug: String,
    action: (String) -> Unit,
    height: Dp = 32.dp,
    fontSize: TextUnit = 14.sp
) {
    // Modifier order sets drawing: the background is painted first and the border after it, on
    // top. The background is clipped to RoundedCornerShape(BaseSize) while the border uses
    // cornerRadius, so their corners only line up when those two values are equal. The caller's
    // modifier is applied before height, so a size it sets constrains this height.
    Row(
        modifier = modifier
            .height(height)
            .then(
                Modifier
                    .background(
                        color = PelvibexTheme.colors.background,
                        shape = RoundedCornerShape(BaseSize)
                    )
                    .clickable { action(slug) }
                    .border(
                        width = 1.dp,
                        color = PelvibexTheme.colors.primary,
                        shape = RoundedCornerShape(cornerRadius)
                    )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The Row aligns its content to Top, but this Text overrides that with CenterVertically
        // inside the fixed height. Its color comes from isSystemInDarkTheme, the device setting,
        // not from PelvibexTheme itself: dark mode takes colors.black and light mode takes
        // colors.primary.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = BaseSize, end = BaseSize)
                .align(Alignment.CenterVertically),
            text = text,
            color = if (isSystemInDarkTheme())
                PelvibexTheme.colors.black
            else
                PelvibexTheme.colors.primary,
            style = freshTypography.button.copy(
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = .5.sp
            )
        )
    }
}
