/*
 * Lists three summary types, each paired with a lowercase text value.
 */
package ro.pelvibex.app.ui.order.summary

enum class SummaryType(val type: String) {
    DEFAULT("default"),
    SEPARATOR("separator"),
    NESTED("nested")
}
