/*
 * Holds a composable lambda that draws ErrorScreen with the similar-products empty-state image and
 * title. The screen fills the available size, is padded by Spacing.L on every side, and spaces its
 * children vertically by the same amount.
 */
package ro.pelvibex.app.ui.products.similar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.common.global.ErrorScreen

internal val EmptyStateLambda: @Composable () -> Unit = {
    ErrorScreen(
        imageResId = R.drawable.img_empty_similar_products,
        title = R.string.label_similar_products_empty_state,
        modifier = Modifier
            .fillMaxSize()
            .padding(all = Spacing.L),
        verticalArrangement = Arrangement.spacedBy(Spacing.L)
    )
}
