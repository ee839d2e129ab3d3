/*
 * Renders a clickable promo banner row: an optional small icon loaded asynchronously, then the
 * banner text with a trailing arrow, coloured from the banner or a default orange.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun BannerSection(
    modifier: Modifier,
    banner: BannerUI,
    onClick: (link: String) -> Unit
) {
    // The click handler is chained after the caller's modifier; a tap does nothing when the banner
    // has no link, and otherwise hands that link to onClick.
    Row(
        modifier = modifier.then(
            Modifier.clickable(
                onClick = {
                    banner.link?.let { onClick.invoke(it) }
                }
            )
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With no icon the image is skipped entirely, so the text starts at the row's leading
        // edge.
        banner.icon?.let {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.icon)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }

        // When textColor is null, the orange_promo colour resource is used instead.
        Text(
            text = banner.text + " > ",
            color = banner.textColor?.asColor() ?: colorResource(id = R.color.orange_promo),
            style = freshTypography.caption
        )
    }
}
