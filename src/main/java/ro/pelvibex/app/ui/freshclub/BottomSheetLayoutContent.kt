/*
 * Builds the bottom sheet body from the screen state: BottomSheetContent gets a callback that
 * hides the sheet in the given coroutine scope, plus the points breakdown when the state is
 * Success.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ro.pelvibex.app.ui.freshclub.components.BottomSheetContent
import ro.pelvibex.app.ui.freshclub.data.FreshClubState

/**
 * Any state other than Success gives null for the breakdown, so BottomSheetContent must handle
 * having no data; state.value is read inside the lambda, so a recomposition sees the current
 * value.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun bottomSheetLayoutContent(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    state: State<FreshClubState>
): @Composable ColumnScope.() -> Unit = {
    BottomSheetContent(
        openSheetAction(coroutineScope, sheetState),
        (state.value as? FreshClubState.Success)?.freshPointsBreakdown
    )
}
