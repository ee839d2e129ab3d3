package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState

internal object ErrorItemLambda {
    /**
     * Emits no layout, so this item takes no height in the list.
     */
    @Composable
    fun LazyItemScope.errorItem(error: LoadState.Error) {
        // No content is shown for this load error state.
    }
}
