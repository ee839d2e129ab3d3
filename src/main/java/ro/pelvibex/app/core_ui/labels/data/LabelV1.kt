/*
 * First numbered variation; it holds an ordered list of label entries.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelV1(val labelContent: List<LabelUI>) : LabelVariation
