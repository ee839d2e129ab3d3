/*
 * Second numbered variation, with the same list-of-LabelUI shape as the others.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelV2(val labelContent: List<LabelUI>) : LabelVariation
