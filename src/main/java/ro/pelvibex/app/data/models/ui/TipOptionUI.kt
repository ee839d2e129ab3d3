/*
 * Holds one option with an integer key, a display label and a selected flag.
 */
package ro.pelvibex.app.data.models.ui

data class TipOptionUI(
    val key: Int,
    val label: String,
    val isSelected: Boolean,
)
