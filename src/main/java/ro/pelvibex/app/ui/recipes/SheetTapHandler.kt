/*
 * Serves as an (Offset) -> Unit tap callback that hides a modal bottom sheet if it is visible.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetTapHandler(private val state: ModalBottomSheetState, private val scope: CoroutineScope) :
    (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onSheetTapOffset(offset)
    }

    fun onSheetTapOffset(offset: Offset) {
        if (state.isVisible) {
            // hide() suspends while the sheet animates, so it runs in a coroutine.
            scope.launch {
                state.hide()
            }
        }
    }
}
