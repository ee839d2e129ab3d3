package ro.pelvibex.app.ui.products.replace

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.style.PelvibexTheme

// Shows the similar products empty state inside the app theme.
val ThemePreviewLambda: @Composable () -> Unit = {
    PelvibexTheme {
        // Called inside PelvibexTheme so the empty state renders with the app theme applied.
        SimilarProductsEmptyLambda()
    }
}
