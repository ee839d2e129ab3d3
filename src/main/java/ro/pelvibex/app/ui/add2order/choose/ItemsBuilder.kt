/*
 * Fills a lazy list from add-to-order models, drawing header rows and pending-order rows. Each
 * pending-order row compares its own index with two shared mutable states, selected and secondary,
 * to decide how it looks. Its toggle callbacks write those states back, so a tap on one row
 * recomposes the others. Both states hold a list position, or -1 for none.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ItemsBuilder(
    private val items: List<AddToOrderUI>,
    private val selected: MutableState<Int>,
    private val secondary: MutableState<Int>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = scope.addItems()

    private fun LazyListScope.addItems() {
        // Indices run over the whole list, headers included, so selected and secondary hold
        // positions in items, not positions among orders only.
        items(count = items.size, contentType = ItemContentType(items), itemContent = { index ->
            val modifier = Modifier.fillMaxWidth().wrapContentHeight()
            when (val model = items[index]) {
                is AddToOrderUI.Header -> {
                    AddToOrderHeader(modifier, model.title, model.description)
                }
                is AddToOrderUI.PendingOrder -> {
                    // One row can be both selected and secondary because the two states toggle
                    // independently. For example, with selected at 2, tapping row 2 sets it to -1
                    // and tapping row 4 sets it to 4.
                    AddToOrderItem(
                        modifier,
                        isSelected = selected.value == index,
                        isSecondary = secondary.value == index,
                        title = model.pendingOrder.title,
                        deliveryInterval = model.pendingOrder.deliveryInterval,
                        deliveryAddress = model.pendingOrder.deliveryAddress,
                        errorMessage = model.pendingOrder.errorMessage,
                        warnings = model.pendingOrder.warnings,
                        // -1 means no item is chosen
                        toggleSelection = {
                            selected.value = if (selected.value == index) -1 else index
                        },
                        toggleSecondary = {
                            secondary.value = if (secondary.value == index) -1 else index
                        }
                    )
                }
                else -> {
                    // no-op
                }
            }
        })
    }
}
