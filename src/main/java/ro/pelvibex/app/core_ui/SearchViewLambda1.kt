/*
 * Supplies a composable that shows SearchView at full available width and its content's height,
 * with a click action that does nothing.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SearchViewLambda1 {
    val `instance`: @Composable (() -> Unit) = @Composable {
        SearchView(modifier = Modifier.wrapContentHeight().fillMaxWidth(), onClickAction = SearchViewEmptyAction.instance)
    }
}
