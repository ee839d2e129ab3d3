/*
 * Named spacing steps in Dp that double from 2dp up to 16dp, then rise by 8dp to 32dp.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val XS: Dp = 2.dp
    val S: Dp = 4.dp
    val M: Dp = 8.dp
    val L: Dp = 16.dp
    val XL: Dp = 24.dp
    val XXL: Dp = 32.dp
}
