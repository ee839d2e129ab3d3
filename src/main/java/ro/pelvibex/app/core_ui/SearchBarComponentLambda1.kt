/*
 * Supplies a composable that draws the ic_search_green drawable through painterResource as a plain
 * Image with no modifier.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object SearchBarComponentLambda1 {
    val `instance`: @Composable (() -> Unit) = @Composable {
        Image(painter = painterResource(id = R.drawable.ic_search_green), contentDescription =
                "")
    }
}
