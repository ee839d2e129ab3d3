/*
 * Returns a suspend block that animates the modal bottom sheet to hidden; it has to run inside a
 * coroutine, as openSheetAction launches it.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun hideSheetAction(sheetState: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
