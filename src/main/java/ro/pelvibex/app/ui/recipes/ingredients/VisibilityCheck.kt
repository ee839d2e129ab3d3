/*
 * Reports, on each call, whether the given modal bottom sheet state is currently visible.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.compose.material.ModalBottomSheetState

private class VisibilityCheck(
    private val state: ModalBottomSheetState,
) : () -> Boolean {
    override fun invoke(): Boolean = state.isVisible
}
