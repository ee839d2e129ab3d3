/*
 * Wraps LoadingComponent with a full-width modifier and no parameters, so every caller gets the
 * same loading row.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.loading.LoadingComponent

/**
 * The progress row shown in the history list while a page loads, across the full width.
 */
@Composable
fun ProgressBarBlue() {
    LoadingComponent(
        modifier = Modifier.fillMaxWidth()
    )
}
