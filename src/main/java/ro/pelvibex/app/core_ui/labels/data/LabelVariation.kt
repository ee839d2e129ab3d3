/*
 * Sealed marker type, so its implementations must live in this module and package.
 */
package ro.pelvibex.app.core_ui.labels.data

/**
 * Because the interface is sealed, a `when` over its subtypes can be exhaustive without an else
 * branch.
 */
sealed interface LabelVariation
