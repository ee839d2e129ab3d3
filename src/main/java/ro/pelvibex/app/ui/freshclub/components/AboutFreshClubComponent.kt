/*
 * Lays out an about section as a row with an image on the left and a title and description on the
 * right. The image and text columns each take an equal share of the width. Row height follows the
 * taller of the two, so the image stretches to match longer text. All content comes from the
 * AboutFreshclub passed in, and the layout keeps no state.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.loyalty.freshclub.AboutFreshclub

@Composable
fun AboutFreshClubComponent(about: AboutFreshclub) {
    // IntrinsicSize.Max sets the row to its tallest child's height, but never below 248dp, so the
    // image box's fillMaxHeight has a finite height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 248.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before clip, so the rounded shape is cut at the image edge, not the outer
        // padded edge. Only topEnd and bottomStart are rounded, with the radius three times
        // cornerRadius.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = Spacing.L)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = (cornerRadius * 3f).dp,
                        bottomEnd = 0.dp,
                        bottomStart = (cornerRadius * 3f).dp
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales the image to cover the whole box, trimming overflow. The image is marked
            // decorative with a null contentDescription.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(about.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(Modifier.width(Spacing.S))

        // It takes the same weight as the image box, so both split the width left after the spacer
        // equally. Only end padding is set, because the spacer already separates it from the
        // image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.L),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = about.title,
                color = PelvibexTheme.colors.black,
                style = freshTypography.h5.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(Modifier.height(Spacing.M))
            Text(
                text = about.description,
                color = PelvibexTheme.colors.darkGray,
                style = freshTypography.body2
            )
        }
    }
}
