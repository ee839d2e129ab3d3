/*
 * Shows a slide's Android image URL, loaded asynchronously by Coil, as a cropped picture filling a
 * rounded-corner box.
 */
package ro.pelvibex.app.ui.intro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.data.models.local.intro.IntroSlide

@Composable
fun IntroImageSlideComponent(modifier: Modifier, introSlide: IntroSlide) {
    // The image fills this box, so clipping the box is what rounds the image's corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {
        SubcomposeAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            model = ImageRequest.Builder(LocalContext.current)
                .data(introSlide.image.android.url)
                .crossfade(false)
                .build(),
            contentDescription = "intro slide image",
            loading = {},
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
private fun IntroSlideComponentPreview() {

}
