/*
 * Renders nothing; FreshPointsSheetLayoutContent uses it as the body behind the modal sheet.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.runtime.Composable

internal object FreshPointsSheetEmptyContent {
    @Composable
    fun renderContent() {
    }
}
