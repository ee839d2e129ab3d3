/*
 * Draws the same full-width LoadingComponent as loadingFooter, as a LazyItemScope extension
 * callable only within a lazy list item.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.loading.LoadingComponent

internal object LoadingItemLambda {
    @Composable
    fun LazyItemScope.loadingItem() {
        LoadingComponent(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
