/*
 * Lists three summary sizes, each paired with a lowercase text value.
 */
package ro.pelvibex.app.ui.order.summary

enum class SummarySize(val size: String) {
    SMALL("small"),
    DEFAULT("default"),
    LARGE("large")
}
