/*
 * Holds a single shared composable that draws nothing when invoked.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.runtime.Composable

internal object EmptyContentLambda {
    val lambda: @Composable () -> Unit = {
        // Intentionally empty
    }
}
