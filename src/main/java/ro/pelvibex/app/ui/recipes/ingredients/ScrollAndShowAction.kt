/*
 * Selects an index and then opens a modal bottom sheet.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollAndShowAction(
    private val onSelect: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelect(index)
        // show() suspends while the sheet animates, so it runs in a launched coroutine. onSelect
        // has already run synchronously before the sheet starts opening.
        scope.launch {
            state.show()
        }
    }
}
