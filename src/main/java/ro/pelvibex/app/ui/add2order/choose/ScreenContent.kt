/*
 * Renders the choose-add-to-order content from a list state. It passes the view model's new-order,
 * add-to-order and dismiss handlers down as callbacks.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ScreenContent(
    private val model: ChooseAddToOrderViewModel,
    private val state: State<List<AddToOrderUI>>,
) {

    @Composable
    fun content(paddingValues: PaddingValues) {
        ChooseAddToOrderContent(
            items = state.read(),
            onNewOrder = model::onNewOrder,
            onAddToOrder = model::onAddToOrder,
            onDismiss = model::onDismiss,
        )
    }
}
