/*
 * Renders a horizontal row of tag chips, each one a rounded, coloured box that holds a small
 * remotely loaded icon followed by a one-line caption. TagsComponent wraps the row in
 * PelvibexTheme and passes each TagUI's text, text colour, icon URL and background colour to
 * TagSection. TagSection turns both colour strings into colours with asColor.
 */
package ro.pelvibex.app.core_ui.sgr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
@Preview
fun SGRComponentPreview() {
    PelvibexTheme {
    }
}

/**
 * When horizontal or vertical is null, the row is end-arranged and vertically centred; with an
 * empty tags list the Row has no children.
 */
@Composable
fun TagsComponent(
    modifier: Modifier = Modifier,
    vertical: Alignment.Vertical? = null,
    horizontal: Arrangement.Horizontal? = null,
    tags: List<TagUI>,
) {
    PelvibexTheme {
        Row(
            modifier = modifier,
            horizontalArrangement = horizontal ?: Arrangement.End,
            verticalAlignment = vertical ?: Alignment.CenterVertically
        ) {
            // Chips are drawn in list order with no gap between them, because the Row has no
            // spacing of its own.
            tags.forEach { TagSection(it.text, it.textColor, it.iconUrl, it.backgroundColor) }
        }
    }
}

@Composable
internal fun TagSection(
    text: String,
    textColor: String,
    iconUrl: String,
    backgroundColor: String
) {
    // The corner radius is half of cornerRadius, wrapped with the Dp constructor, so cornerRadius
    // is read as a plain number of dp.
    Box(
        modifier = Modifier.background(
            backgroundColor.asColor(),
            RoundedCornerShape(Dp(cornerRadius / 2))
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(start = Spacing.S, end = Spacing.S),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tag text doubles as the icon's content description, and crossfade is turned off
            // so the icon appears without fading in.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .crossfade(false)
                    .build(),
                contentDescription = text,
                modifier = Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(Spacing.XS))

            // maxLines = 1 keeps each chip one line tall, and the caption style is reused with its
            // weight forced to Normal.
            Text(
                text = text,
                color = textColor.asColor(),
                maxLines = 1,
                style = freshTypography.caption.copy(fontWeight = FontWeight.Normal)
            )
        }
    }
}
