/*
 * Renders a SnackbarData as a padded, light-red Snackbar with white content. The message text
 * fills the row, and a button showing DismissIconContent sits at its end. Tapping the button calls
 * data.dismiss(), which resolves that snackbar as dismissed so its host can move on to any queued
 * message.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography

object SnackbarSlotContent {

    @Composable
    fun renderSnackbar(data: SnackbarData) {
        Snackbar(
            modifier = Modifier.padding(16.dp),
            backgroundColor = PelvibexTheme.colors.lightRed,
            contentColor = alwaysWhite
        ) {
            // Full width lets the row span the whole snackbar, so the weighted text pushes the
            // button to the end.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text all the space left after the button is measured,
                    // so long messages wrap instead of crowding the button out.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = data.message,
                        style = freshTypography.body2,
                    )
                    IconButton(
                        content = { DismissIconContent() },
                        onClick = { data.dismiss() },
                    )
                }
            }
        }
    }
}
