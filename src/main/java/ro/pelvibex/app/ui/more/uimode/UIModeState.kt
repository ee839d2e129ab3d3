/*
 * Holds the UI mode currently selected, as screen state.
 */
package ro.pelvibex.app.ui.more.uimode

data class UIModeState(
    val selectedMode: UIMode
)
