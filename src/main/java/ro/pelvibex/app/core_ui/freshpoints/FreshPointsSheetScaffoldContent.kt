/*
 * Sits at the top of the chain: it wraps FreshPointsSheetLayoutContent in a Scaffold and forwards
 * the Scaffold's content padding to it.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object FreshPointsSheetScaffoldContent {
    @Composable
    fun renderContent() {
        Scaffold { paddingValues ->
            FreshPointsSheetLayoutContent.renderContent(paddingValues)
        }
    }
}
