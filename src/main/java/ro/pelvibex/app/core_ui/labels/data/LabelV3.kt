/*
 * Third numbered variation; its list may hold any number of entries.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelV3(val labelContent: List<LabelUI>) : LabelVariation
