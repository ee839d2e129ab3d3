/*
 * Holds one shared composable slot body that emits no UI when invoked.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.runtime.Composable

internal object CheckoutSectionLambda3 {
    val `instance`: @Composable (() -> Unit) = @Composable {
    }
}
