/*
 * Holds a list of label variations together with one size shared by them.
 */
package ro.pelvibex.app.core_ui.labels.data

data class Labels(val items: List<LabelVariation>, val size: LabelSize)
