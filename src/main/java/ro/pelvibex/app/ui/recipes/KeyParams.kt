/*
 * Holds an optional params string together with a list index and scroll offset.
 */
package ro.pelvibex.app.ui.recipes

data class KeyParams(
		val params: String?,
		val index: Int,
		val scrollOffset: Int
)
