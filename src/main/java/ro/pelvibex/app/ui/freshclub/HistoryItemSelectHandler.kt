/*
 * Provides one shared Boolean callback that discards the value it receives.
 */
package ro.pelvibex.app.ui.freshclub

internal object HistoryItemSelectHandler {
    val onSelectedChange: (Boolean) -> Unit = {
        // Intentionally empty
    }
}
