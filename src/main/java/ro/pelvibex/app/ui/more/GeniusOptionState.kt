/*
 * Pairs an integer visibility value with an eligibility flag, compared by value.
 */
package ro.pelvibex.app.ui.more

data class GeniusOptionState(val visibility: Int, val isGenius3MEligible: Boolean)
