/*
 * Plain holder pairing a display name with a selected flag.
 */
package ro.pelvibex.app.core_ui.dropdown

open class SelectableItem(
    val name: String,
    val isSelected: Boolean
)
