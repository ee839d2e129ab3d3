package ro.pelvibex.app.core_ui.dropdown

/**
 * A dropdown item that is only its name.
 */
class SelectableItemString(
    name: String,
    isSelected: Boolean
) : SelectableItem(name, isSelected)
