/*
 * One label variation whose content is a list of LabelUI entries.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelGenius(val labelContent: List<LabelUI>) : LabelVariation
