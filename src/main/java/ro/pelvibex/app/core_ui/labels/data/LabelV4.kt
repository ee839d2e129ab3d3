/*
 * Fourth numbered variation, which differs from the others only by its type.
 */
package ro.pelvibex.app.core_ui.labels.data

internal data class LabelV4(val labelContent: List<LabelUI>) : LabelVariation
