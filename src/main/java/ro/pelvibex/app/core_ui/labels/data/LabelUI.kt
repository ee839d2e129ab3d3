/*
 * Display data for one label: text, colours as strings, and an optional icon.
 */
package ro.pelvibex.app.core_ui.labels.data

/**
 * Not a data class, so two instances are equal only if they are the same object.
 */
class LabelUI(
    val text: String,
    val backgroundColor: String,
    val textColor: String,
    val icon: String? = null,
)
