/*
 * Gives lazy lists a full-width LoadingComponent footer. The LazyItemScope receiver means it can
 * only be called inside a lazy list item.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.loading.LoadingComponent

internal object LoadingFooterLambda {
    @Composable
    fun LazyItemScope.loadingFooter() {
        LoadingComponent(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
