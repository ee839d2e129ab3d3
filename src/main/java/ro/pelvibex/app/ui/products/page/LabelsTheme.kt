/*
 * Renders a list of label variations as composable content: calling an instance draws
 * LabelsContent inside PelvibexTheme, wrapping the held list in a Labels value at DETAILED size
 * with a wrap-content modifier.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelVariation
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.style.PelvibexTheme

class LabelsTheme(
    private val labels: List<LabelVariation>
) {
    /**
     * As an operator invoke, an instance is drawn by calling it like a function, e.g.
     * labelsTheme(), from a composable scope.
     */
    @Composable
    operator fun invoke() {
        PelvibexTheme(false) {
            LabelsContent(
                modifier = Modifier.wrapContentSize(),
                labels = Labels(
                    items = labels,
                    size = LabelSize.DETAILED
                )
            )
        }
    }
}
