package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * Animates the scroll state down to its maximum position.
 */
internal suspend fun scrollToEnd(scrollState: ScrollState) {
    // Scrolls by the remaining distance: max 1200 at position 300 scrolls by 900, and by 0 when
    // already at the end.
    scrollState.animateScrollBy(
        value = (scrollState.maxValue - scrollState.value).toFloat()
    )
}
