/*
 * Lists three summary styles, each paired with a lowercase text value.
 */
package ro.pelvibex.app.ui.order.summary

enum class SummaryStyle(val style: String) {
    REGULAR("regular"),
    DARKER("darker"),
    LIGHTER("lighter")
}
