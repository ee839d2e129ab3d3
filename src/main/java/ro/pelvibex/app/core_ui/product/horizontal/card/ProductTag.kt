/*
 * Renders product tags as small circular badges. ProductTags lays the list out in a start-aligned
 * row and gives each ProductTag a fixed 18.dp size with end padding of half BaseSize. ProductTag
 * paints the tag's background colour as a circle behind an icon loaded from the tag's URL and
 * scaled to fit.
 */
package ro.pelvibex.app.core_ui.product.horizontal.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.asColor

@Composable
fun ProductTag(
    modifier: Modifier,
    tag: TagUI
) {
    // The caller's modifier comes before the background. With the size and padding from
    // ProductTags, the circle fills only the area left after the end padding, not the full 18.dp.
    Box(
        modifier = modifier then Modifier.background(
            color = tag.backgroundColor.asColor(),
            shape = CircleShape
        ),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(tag.iconUrl)
                .crossfade(false)
                .build(),
            contentDescription = "notice icon",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ProductTags(
    modifier: Modifier,
    tags: List<TagUI>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty list gives an empty row, and tags appear in list order.
        tags.forEach { tag ->
            ProductTag(
                modifier = Modifier
                    .size(18.dp)
                    .padding(end = BaseSize / 2),
                tag = tag
            )
        }
    }
}
