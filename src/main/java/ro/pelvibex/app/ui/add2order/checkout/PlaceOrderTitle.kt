/*
 * Renders the same centered, dark-gray h5 heading as PlaceOrderLabel, but with a fixed string
 * instead of a resource, so it does not change with locale. ToolbarLambda uses it as the first
 * composable it passes to Toolbar.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal val PlaceOrderTitle = @Composable {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = "Plasează comanda",
        style = freshTypography.h5,
        textAlign = TextAlign.Center,
        color = PelvibexTheme.colors.darkGray
    )
}
