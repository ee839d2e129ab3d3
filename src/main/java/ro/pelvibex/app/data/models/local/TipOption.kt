/*
 * Pairs an integer key with its label; equality compares both fields.
 */
package ro.pelvibex.app.data.models.local

data class TipOption(
    val key: Int,
    val label: String
)
