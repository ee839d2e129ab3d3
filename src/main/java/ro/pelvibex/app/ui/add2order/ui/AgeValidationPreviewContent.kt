/*
 * Shows AgeValidationComponent in one fixed state.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * checked stays the literal false and onChange does nothing, so this function never changes the
 * state it passes.
 */
@Composable
fun AgeValidationPreviewContent() = AgeValidationComponent(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    hasError = false,
    checked = false,
    onChange = { }
)
