/*
 * Forwards each clicked recent suggestion unchanged to the wrapped callback, giving it a concrete
 * handler type.
 */
package ro.pelvibex.app.ui.search

import ro.pelvibex.app.data.models.ui.SuggestionUI

internal class RecentSuggestionClickHandler(
    private val onSuggestionClick: (SuggestionUI) -> Unit
) : (SuggestionUI) -> Unit {
    override fun invoke(suggestion: SuggestionUI) {
        onSuggestionClick(suggestion)
    }
}
