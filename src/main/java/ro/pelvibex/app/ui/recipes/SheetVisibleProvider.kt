/*
 * Exposes a bottom sheet's visibility as a () -> Boolean that is read fresh on each call.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.material.ModalBottomSheetState

class SheetVisibleProvider(private val state: ModalBottomSheetState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.isVisible
    }
}
