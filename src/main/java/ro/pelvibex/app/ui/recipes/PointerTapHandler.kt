/*
 * Installs tap detection on a pointer input scope and sends each tap to a SheetTapHandler built
 * from the held sheet state and coroutine scope.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PointerTapHandler(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) {

    suspend operator fun invoke(scope: PointerInputScope) = scope.detectTapGestures(
        onTap = SheetTapHandler(sheetState, coroutineScope)
    )

}
