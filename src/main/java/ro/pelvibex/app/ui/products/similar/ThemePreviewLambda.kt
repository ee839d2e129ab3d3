package ro.pelvibex.app.ui.products.similar

import androidx.compose.runtime.Composable

import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Shows the empty state inside PelvibexTheme so that it renders with the app's theme styling.
 */
internal val ThemePreviewLambda: @Composable () -> Unit = {
    PelvibexTheme(content = EmptyStateLambda)
}
