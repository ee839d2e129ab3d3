/*
 * Composable lambda that draws the products screen title as full-width, start-aligned text, with
 * its color taken from PelvibexTheme and its typography from freshTypography.
 */
package ro.pelvibex.app.ui.products.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Kept as a value of composable function type so it can be handed straight to a slot, as the
 * toolbar's center parameter does; top and bottom share one padding constant, and there is no end
 * padding.
 */
val ProductsCategoriesTitleLambda: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dim_12_DP, start = Dim_16_DP, bottom = Dim_12_DP),
        text = stringResource(id = R.string.title_products),
        color = PelvibexTheme.colors.darkGray,
        style = freshTypography.h5,
        textAlign = TextAlign.Start
    )
}
