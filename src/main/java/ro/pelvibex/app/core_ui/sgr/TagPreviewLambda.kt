/*
 * Holds a composable that renders one TagSection with fixed sample arguments.
 */
package ro.pelvibex.app.core_ui.sgr

import androidx.compose.runtime.Composable

internal val TagPreviewLambda: @Composable () -> Unit = {
    TagSection("+ 0.5 Lei", "#000000", "", "#fefefe")
}
