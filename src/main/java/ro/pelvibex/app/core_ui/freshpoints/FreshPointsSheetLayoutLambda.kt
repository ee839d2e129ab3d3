/*
 * Fills the modal sheet with FreshPointsBottomSheetComponent, using fixed arguments and callback
 * objects that do nothing. FreshPointsSheetLayoutContent calls it with the sheet's ColumnScope.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object FreshPointsSheetLayoutLambda {
    @Composable
    fun renderContent(scope: ColumnScope) {
        // The arguments are positional, so their order must match
        // FreshPointsBottomSheetComponent's parameter list. The last five are the no-op objects
        // from this package.
        FreshPointsBottomSheetComponent(
            0,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            5430,
            0,
            1,
            7.0,
            FreshPointsSheetEmptyClickAction,
            FreshPointsSheetEmptyDismissAction,
            FreshPointsSheetEmptyCancelAction,
            FreshPointsSheetIntCallback,
            FreshPointsSheetIntChangeCallback
        )
    }
}
