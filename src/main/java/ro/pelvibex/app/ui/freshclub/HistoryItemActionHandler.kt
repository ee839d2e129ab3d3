/*
 * Provides one shared two-string callback that ignores both of its arguments.
 */
package ro.pelvibex.app.ui.freshclub

internal object HistoryItemActionHandler {
    val onItemAction: (String, String) -> Unit = { _, _ ->
        // Intentionally empty
    }
}
