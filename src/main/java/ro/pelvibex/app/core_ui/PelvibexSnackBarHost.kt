/*
 * Wraps the Material SnackbarHost so that every snackbar coming from the given SnackbarHostState
 * is drawn with the caller's colours, text style and modifier. Each snackbar shows its message
 * beside a button that dismisses it. The caller owns the state and queues messages through
 * showSnackbar, and this composable only renders the snackbar that the state currently holds.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun PelvibexSnackBarHost(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    style: TextStyle,
    state: SnackbarHostState
) {
    // The modifier is applied to each Snackbar rather than to the host, so it shapes the snackbar
    // itself.
    SnackbarHost(hostState = state, snackbar = { data ->
        Snackbar(
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ) {
            Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the message the width the row has left over, so the dismiss
                    // button stays at the end even when the text is long.
                    Text(
                        text = data.message,
                        modifier = Modifier
                            .weight(1f),
                        style = style
                    )
                    // dismiss() makes the pending showSnackbar call return as dismissed, which
                    // frees the host to show the next queued message.
                    IconButton(onClick = { data.dismiss() }) {
                        PelvibexSnackBarHostLambda1.instance()
                    }
                }
            }
        }
    })
}
