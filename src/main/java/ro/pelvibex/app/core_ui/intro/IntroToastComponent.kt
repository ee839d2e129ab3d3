/*
 * Draws a dismissible intro toast: a rounded, shadowed card with a small remote icon, markdown
 * text and a close icon in one row. Taps on the row, the icon and the text all report the same
 * index through onClick. Only the close icon calls onDismiss. The component holds no state of its
 * own, so whether the toast is shown, and what happens on a tap, is up to the caller.
 */
package ro.pelvibex.app.core_ui.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * index is never read here except to pass it back through onClick, so a caller showing several
 * toasts can tell which one was tapped.
 */
@Composable
fun IntroToastComponent(
    modifier: Modifier,
    icon: String,
    text: String,
    index: Int,
    onClick: (index: Int) -> Unit,
    onDismiss: () -> Unit
) {
    PelvibexTheme {
        val shape = RoundedCornerShape(cornerRadius)
        // The caller's modifier comes first and the shadow and background are chained after it
        // with then. Any size or padding the caller passes therefore wraps the card from outside
        // rather than shrinking its fill.
        Box(
            modifier = modifier
                .then(
                    Modifier
                        .shadow(
                            elevation = 4.dp,
                            shape = shape,
                            ambientColor = PelvibexTheme.colors.subtleDarkGray,
                            spotColor = PelvibexTheme.colors.subtleDarkGray
                        )
                        .background(
                            color = PelvibexTheme.colors.background,
                            shape = RoundedCornerShape(cornerRadius)
                        )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(index) }
                    .padding(horizontal = Spacing.L, vertical = Spacing.M + Spacing.S),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // icon goes straight to Coil as the request data, so it is whatever model Coil
                // accepts, such as the URL string in the preview. With crossfade off, the image
                // appears without a fade once loaded.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(icon)
                        .crossfade(false)
                        .build(),
                    contentDescription = "intro icon",
                    modifier = Modifier
                        .size(18.dp)
                        .pointerInput(Unit) {
                            // The icon gets its own tap detector that calls the same
                            // onClick(index) as the row, so a tap on the 18dp image reports the
                            // same index as a tap on the row.
                            detectTapGestures(
                                onTap = { onClick(index) },
                            )
                        },
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(Spacing.L))
                // weight(0.9f) gives the text the width left after the fixed 18dp icons and the
                // spacer. The trailing lambda handed to MarkdownText also calls onClick(index).
                MarkdownText(
                    modifier = Modifier.weight(0.9f),
                    markdown = text,
                    style = freshTypography.body2,
                    textAlign = TextAlign.Start,
                    color = PelvibexTheme.colors.darkGray
                ) {
                    onClick(index)
                }
                // The close icon's own clickable is nested inside the row's, so a tap within its
                // 18dp bounds calls onDismiss instead of onClick.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close intro",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable {
                            onDismiss()
                        },
                    tint = PelvibexTheme.colors.darkGray
                )
            }
        }
    }
}

/**
 * Renders the toast with sample content, index 0 and no-op callbacks.
 */
@Composable
private fun IntroToastComponentPreview() {
    PelvibexTheme {
        IntroToastComponent(
            modifier = Modifier,
            icon = "https://assets.example/ret_popup_photo.svg",
            text = "Completează formularul de retur iar noi suntem aici să te ajutăm să închei schimbul cu succes.",
            index = 0,
            onClick = {},
            onDismiss = {}
        )
    }
}
