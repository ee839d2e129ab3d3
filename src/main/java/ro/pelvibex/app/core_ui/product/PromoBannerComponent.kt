/*
 * Draws a promotional banner as a rounded, tinted box holding one line of text followed by one
 * trailing icon. PromoBannerComponent picks the background colour and click handling, then passes
 * the row layout to PromoBannerContent. PromoBannerContent chooses the text style, colours and
 * icon from the BannerUI fields. Each colour falls back to a theme colour when the banner leaves
 * it null.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.boxes.RoundedBox
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.freshTypography

@Preview
@Composable
fun ExtraDiscountComponentPreview() {
    PelvibexTheme {
    }
}

@Composable
fun PromoBannerComponent(
    modifier: Modifier = Modifier,
    banner: BannerUI?,
    onPromotionClick: () -> Unit,
    overline: Boolean = false,
    wrapContent: Boolean = true
) {
    // A null banner renders nothing, so callers can pass an optional banner without checking it
    // first.
    banner?.let {
        // HalfPadding is appended after the caller's modifier, so it applies on top of whatever
        // the caller already set.
        RoundedBox(
            modifier = modifier.padding(HalfPadding),
            backgroundColor = banner.bgColor?.asColor() ?: PelvibexTheme.colors.lightRed,
            content = {
                PromoBannerContent(
                    modifier = Modifier
                        .clickable(onClick = { onPromotionClick() })
                        .padding(horizontal = Spacing.M, vertical = 0.dp),
                    arrangement = Arrangement.Start,
                    banner = banner,
                    overline = overline,
                    wrapContent = wrapContent
                )
            }
        )
    }
}

@Composable
fun PromoBannerContent(
    modifier: Modifier,
    arrangement: Arrangement.Horizontal,
    banner: BannerUI,
    overline: Boolean = false,
    wrapContent: Boolean = true
) {
    // The text modifier is built inside this Row because weight can only be used within RowScope.
    // When weight(1f) is applied, it pushes the icon to the row's end.
    Row(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No start padding; the text only takes the remaining width when it does not wrap its content
        val textModifier: Modifier = Modifier
            .padding(top = Spacing.S, end = Spacing.S, bottom = Spacing.S)
            .then(if (wrapContent) Modifier else Modifier.weight(1f))
        // The text always stays on one line and is cut with an ellipsis. The overline flag swaps
        // the body2 style for the overline style.
        Text(
            modifier = textModifier,
            text = banner.text,
            color = banner.textColor?.asColor() ?: PelvibexTheme.colors.red,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (overline) freshTypography.overline else freshTypography.body2
        )
        // A non-null tooltip selects an info-style icon, and a null tooltip shows the promo arrow.
        // The fallback tints differ: red with a tooltip and primary without one.
        if (banner.tooltip != null) {
            val icon = banner.icon
            // A banner-supplied icon replaces the bundled info drawable and is loaded by Coil
            // without any tint.
            if (icon != null) {
                AsyncImage(
                    model = icon,
                    contentDescription = ""
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_extra_discount_info_icon),
                    tint = banner.textColor?.asColor() ?: PelvibexTheme.colors.red,
                    contentDescription = ""
                )
            }
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_promo),
                tint = banner.textColor?.asColor() ?: PelvibexTheme.colors.primary,
                contentDescription = ""
            )
        }
    }
}
