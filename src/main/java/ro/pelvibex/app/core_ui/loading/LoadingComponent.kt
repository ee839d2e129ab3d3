/*
 * Shows an indeterminate circular progress indicator centred in a box whose size and placement
 * come entirely from the caller's modifier.
 */
package ro.pelvibex.app.core_ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingComponent(
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The indicator wraps its own size and gets 16 dp of padding, so it keeps its default size
        // rather than filling the box.
        CircularProgressIndicator(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
        )
    }
}
