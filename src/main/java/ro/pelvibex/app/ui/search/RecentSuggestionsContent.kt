/*
 * Renders recent suggestions with RecentSearchComponent and passes it a
 * RecentSuggestionClickHandler built from the given callback.
 */
package ro.pelvibex.app.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ro.pelvibex.app.data.models.ui.SuggestionUI

private class RecentSuggestionsContent(
    private val suggestions: SuggestionUI.RecentSuggestions,
    private val onSuggestionSelected: (SuggestionUI) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler is remembered per callback, so recompositions reuse it until a different
        // callback arrives.
        RecentSearchComponent(
            suggestions,
            remember(onSuggestionSelected) { RecentSuggestionClickHandler(onSuggestionSelected) }
        )
    }
}
