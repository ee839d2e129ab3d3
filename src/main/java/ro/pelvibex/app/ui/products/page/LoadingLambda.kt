/*
 * Shows the shared loading component at full width, with its height wrapped to the content.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.loading.LoadingComponent

@Composable
fun LoadingLambda() {
    LoadingComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}
