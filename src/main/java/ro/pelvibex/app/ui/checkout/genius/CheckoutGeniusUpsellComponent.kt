/*
 * Draws a rounded, tinted card for a Genius offer, with a 24dp icon beside a bold title and either
 * a trailing ">" marker or a subtitle line beneath. Tapping anywhere on the card passes value to
 * onClick, and does nothing when value is null. The press gives no ripple, because the click uses
 * its own interaction source with no indication. The private preview shows the card inside
 * PelvibexTheme with a subtitle and no value.
 */
package ro.pelvibex.app.ui.checkout.genius

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.FreshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun CheckoutGeniusUpsellComponent(
    modifier: Modifier,
    title: String,
    subtitle: String? = null,
    value: String? = null,
    onClick: (String) -> Unit
) {
    // Remembered so the same interaction source survives recomposition; it only feeds the
    // clickable below, which draws no press effect.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, so any size or padding it sets lies outside the tinted
    // background and the click area added after it.
    Box(
        modifier = modifier
            .then(
                Modifier
                    .background(
                        color = colorResource(id = R.color.tutu),
                        shape = RoundedCornerShape(BaseSize)
                    )
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // A null value turns the tap into a no-op instead of calling onClick.
                        value?.let { onClick(it) }
                    }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(BaseSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_rounded_genius),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
            )
            // The start padding of BaseSize keeps the text column apart from the icon.
            Column(
                modifier = Modifier.padding(start = BaseSize),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Full width with SpaceBetween pushes the ">" marker to the far right, opposite
                // the title.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        color = colorResource(id = R.color.ripe_plum),
                        style = FreshTypography.body2.copy(fontWeight = FontWeight.SemiBold)
                    )
                    // This check and the one below are exclusive: with no subtitle the title row
                    // ends in ">", otherwise the subtitle appears under the title in regular
                    // weight.
                    if (subtitle == null) {
                        Text(
                            text = ">",
                            color = colorResource(id = R.color.ripe_plum),
                            style = FreshTypography.body2.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colorResource(id = R.color.ripe_plum),
                        style = FreshTypography.body2
                    )
                }
            }
        }
    }
}

@Composable
private fun CheckoutGeniusUpsellComponentPreview() {
    PelvibexTheme {
        // Because a subtitle is given the ">" is hidden, and because value is left null a tap in
        // the preview calls nothing.
        CheckoutGeniusUpsellComponent(
            modifier = Modifier,
            title = "Salvezi acum",
            subtitle = "improductiv",
            onClick = {}
        )
    }
}
