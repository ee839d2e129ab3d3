/*
 * Composable lambda that puts the products title into the shared Toolbar's center slot, filling
 * the width and wrapping the height.
 */
package ro.pelvibex.app.ui.products.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.toolbars.Toolbar

/**
 * The title lambda is passed without being invoked, so Toolbar decides where it is composed.
 */
val ProductsCategoriesToolbarLambda: @Composable () -> Unit = {
    Toolbar(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        center = ProductsCategoriesTitleLambda
    )
}
