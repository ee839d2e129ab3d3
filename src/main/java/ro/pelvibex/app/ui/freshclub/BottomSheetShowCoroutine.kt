/*
 * Suspends the caller until the given modal bottom sheet has been shown.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.material.ModalBottomSheetState

suspend fun BottomSheetShowCoroutine(state: ModalBottomSheetState) {
    state.show()
}
