/*
 * Holds the texts for one courier tip entry: a summary line, a title and a subtitle.
 */
package ro.pelvibex.app.data.models.local

data class CourierTipMapping(val summaryLine: String, val title: String, val subTitle: String)
