package ro.pelvibex.app.ui.products.replace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.common.global.ErrorScreen

// Full-screen empty state for the similar products list.
val SimilarProductsEmptyLambda: @Composable () -> Unit = {
    ErrorScreen(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.L),
        title = R.string.label_similar_products_empty_state,
        imageResId = R.drawable.img_empty_similar_products,
        verticalArrangement = Arrangement.spacedBy(Spacing.L),
    )
}
