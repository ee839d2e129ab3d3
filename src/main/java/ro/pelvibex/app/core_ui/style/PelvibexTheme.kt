/*
 * Exposes the FreshColors palette of the current composition; it can be read only from composable
 * code.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.runtime.Composable

object PelvibexTheme  {
    val colors: FreshColors @Composable get() = LocalFreshColors.current
}
