/*
 * Sponsored variation; as a data class it is equal to another when their lists are equal.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelSponsored(val labelContent: List<LabelUI>) : LabelVariation
