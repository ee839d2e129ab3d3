/*
 * Places the freshpoints sheet in a ModalBottomSheetLayout, with FreshPointsSheetLayoutLambda
 * filling the sheet and FreshPointsSheetEmptyContent filling the screen behind it;
 * FreshPointsSheetScaffoldContent calls this from inside its Scaffold.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable

/**
 * The opt-in is needed because ModalBottomSheetLayout is marked ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object FreshPointsSheetLayoutContent {
    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        ModalBottomSheetLayout(
            sheetContent = { FreshPointsSheetLayoutLambda.renderContent(this) },
            content = { FreshPointsSheetEmptyContent.renderContent() }
        )
    }
}
