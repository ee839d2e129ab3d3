/*
 * Holds a string resource id and a color resource id for a scanner notice.
 */
package ro.pelvibex.app.ui.scanner

data class InfoUi(val message: Int, val color: Int)
