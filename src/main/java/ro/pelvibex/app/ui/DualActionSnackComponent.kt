/*
 * Lays out one horizontal bar: the message takes the free width, followed by a bold text action
 * and a close icon, all white on dark gray. The composable keeps no state; tapping either button
 * just calls the matching callback.
 */
package ro.pelvibex.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Snackbar content with a message, an action button and a close button.
 */
@Composable
fun DualActionSnackComponent(
    message: String,
    actionLabel: String,
    onAction: () -> Unit,
    onDismissed: () -> Unit
) {
    // Padding is applied only at the start, so the close button sits flush against the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PelvibexTheme.colors.darkGray)
            .padding(start = FullPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message whatever width the two buttons leave, so a long message
        // wraps rather than pushing them out of the bar.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = PelvibexTheme.colors.white,
            style = freshTypography.body2
        )
        TextButton(onClick = onAction) {
            Text(
                text = actionLabel,
                color = PelvibexTheme.colors.white,
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Hiding the snackbar is up to onDismissed; nothing here removes it.
        IconButton(onClick = onDismissed) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_mini),
                contentDescription = null,
                tint = PelvibexTheme.colors.white
            )
        }
    }
}
