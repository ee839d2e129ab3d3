package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState

internal object ErrorFooterLambda {
    /**
     * Emits no layout, so the footer takes no height in the list.
     */
    @Composable
    fun LazyItemScope.errorFooter(error: LoadState.Error) {
        // No content is shown for this load error state.
    }
}
