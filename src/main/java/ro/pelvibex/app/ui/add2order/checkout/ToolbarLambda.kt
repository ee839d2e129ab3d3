/*
 * Builds the toolbar by passing PlaceOrderTitle, BackIconLambda and LiveChatRow to Toolbar in that
 * order, after a full-width, content-height modifier.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ro.pelvibex.app.core_ui.toolbars.Toolbar

internal val ToolbarLambda = @Composable {
    Toolbar(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        PlaceOrderTitle,
        BackIconLambda,
        LiveChatRow
    )
}
