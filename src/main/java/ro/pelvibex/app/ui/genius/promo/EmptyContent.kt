/*
 * A composable that emits nothing, for filling a content slot with no UI.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.compose.runtime.Composable

object EmptyContent {

    @Composable
    operator fun invoke() = Unit
}
