/*
 * Assembles a full-width, content-height toolbar from the caller's title, the back icon and the
 * state-dependent info icon, with both icons wired to the same view model.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.ui.freshclub.data.FreshClubState

/**
 * Both icon lambdas are rebuilt each time this lambda recomposes, and the info icon reads state
 * itself, so changes to the state reach the toolbar.
 */
internal fun topBarContent(
    viewModel: FreshClubViewModel,
    state: State<FreshClubState>,
    title: @Composable () -> Unit
): @Composable () -> Unit = {
    Toolbar(
        Modifier.fillMaxWidth().wrapContentHeight(),
        title,
        backIconContent(viewModel),
        introInfoContent(state, viewModel)
    )
}
