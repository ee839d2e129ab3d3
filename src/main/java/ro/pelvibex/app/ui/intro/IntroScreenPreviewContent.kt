/*
 * Renders IntroPagerContent with an empty slide list and do-nothing callbacks, so the pager can be
 * drawn without any real slides or handlers.
 */
package ro.pelvibex.app.ui.intro

import androidx.compose.runtime.Composable

internal object IntroScreenPreviewContent {
    @Composable
    operator fun invoke() {
        IntroPagerContent(
            slides = emptyList(),
            onDismiss = IntroScreenEmptyCallback,
            onAction = IntroScreenNoOpStringCallback,
            onSlideSelected = IntroScreenNoOpSlideCallback
        )
    }
}
