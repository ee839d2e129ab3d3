/*
 * Two label sizes, one for listings and one for detailed views.
 */
package ro.pelvibex.app.core_ui.labels.data

enum class LabelSize {
    LISTING, DETAILED
}
