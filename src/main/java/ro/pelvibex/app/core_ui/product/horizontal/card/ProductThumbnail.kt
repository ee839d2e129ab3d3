/*
 * Shows a product image from a URL inside a flat, borderless card with rounded corners of
 * CornerRadius. The image fills the card and is scaled to fit, so it keeps its aspect ratio and
 * may leave empty space inside the card.
 */
package ro.pelvibex.app.core_ui.product.horizontal.card

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.style.CornerRadius

@Composable
fun ProductThumbnail(
    modifier: Modifier,
    imageUrl: String
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(CornerRadius),
        border = null,
        elevation = 0.dp
    ) {
        // Crossfade is off, so the loaded image appears at once instead of fading in.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(false)
                .build(),
            contentDescription = "notice icon",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
