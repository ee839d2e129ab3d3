/*
 * A predicate that rejects null, empty and whitespace-only strings.
 */
package ro.pelvibex.app.ui.account.orders.details

internal object NonBlankStringFilter {
    fun isNotBlank(s: String?) = !s.isNullOrBlank()
}
