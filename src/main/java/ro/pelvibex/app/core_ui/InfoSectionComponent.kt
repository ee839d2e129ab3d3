/*
 * Shows a tappable light-yellow card with rounded corners that holds InfoContent and runs onAction
 * when tapped. InfoSectionComponent only adds the theme and passes its arguments on to
 * YellowSection, which builds the card.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding

/**
 * Wraps the section in PelvibexTheme, so callers need no theme of their own.
 */
@Composable
fun InfoSectionComponent(text: String, onAction: () -> Unit) {
    PelvibexTheme {
        YellowSection(text, onAction)
    }
}

/**
 * Renders the card with sample text and an action that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewYellowSection() {
    PelvibexTheme {
        InfoSectionComponent(
            "My bold text is here",
            {}
        )
    }
}

@Composable
fun YellowSection(text: String, onAction: () -> Unit) {
    // The outer padding comes before background and clickable. Because of that order, the
    // FullPadding margin around the card is neither painted nor tappable.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(FullPadding)
            .background(
                colorResource(id = R.color.light_yellow),
                RoundedCornerShape(Padding)
            )
            .clickable { onAction() },
        contentAlignment = Alignment.CenterStart
    ) {
        // The inner padding keeps the content Padding away from the side edges and FullPadding
        // away from the top and bottom edges.
        InfoContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Padding, top = FullPadding, end = Padding, bottom = FullPadding),
            text = text
        )
    }
}
