package ro.pelvibex.app.ui.freshclub

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the bottom sheet from a click callback by launching the hide animation.
@OptIn(ExperimentalMaterialApi::class)
internal fun openSheetAction(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState): () -> Unit = {
    coroutineScope.launch(block = hideSheetAction(sheetState))
}
