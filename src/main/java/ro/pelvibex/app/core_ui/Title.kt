/*
 * Shows the title in bold body1 text, in the theme's black, across the full width.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * A section title, sized for the title slot of CheckoutSection.
 */
@Composable
fun Title(
    title: String,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth comes before padding, so the 4 dp insets sit inside the full width rather than
    // adding to it.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp),
        color = PelvibexTheme.colors.black,
        style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
    )
}
