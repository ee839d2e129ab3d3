/*
 * Builds the developer menu toolbar at full width and content height, with EnvironmentTitleLambda
 * as the centre content.
 */
package ro.pelvibex.app.ui.dev

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.toolbars.Toolbar

object ToolbarLambda {
    @Composable
    operator fun invoke() {
        Toolbar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            center = { EnvironmentTitleLambda() }
        )
    }
}
