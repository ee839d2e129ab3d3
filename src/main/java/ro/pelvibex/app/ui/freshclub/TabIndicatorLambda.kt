/*
 * Holds one shared tab indicator composable that ignores the tab positions and draws nothing.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal object TabIndicatorLambda {
    val lambda: @Composable (List<TabPosition>) -> Unit = {
        // Intentionally empty
    }
}
