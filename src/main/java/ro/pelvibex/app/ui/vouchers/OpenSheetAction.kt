/*
 * Hides a modal bottom sheet from a plain callback by launching the suspending hide call in the
 * given scope.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
        }
    }
}
