/*
 * Renders the loading composable inside the app theme.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun ThemedLambda() {
    PelvibexTheme {
        LoadingLambda()
    }
}
