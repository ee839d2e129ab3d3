/*
 * Holds recent, category and product suggestions with an optional cart, the search term and an
 * optional variant string as one data class value.
 */
package ro.pelvibex.app.ui.search.usecase

import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.ui.SuggestionUI

data class SearchSuggestionsUseCaseParams(
    val recents: SuggestionUI.RecentSuggestions,
    val categories: SuggestionUI.CategorySuggestions,
    val products: List<SuggestionUI.ProductSuggestion>,
    val cart: Order?,
    val searchTerm: String,
    val recommendedAbVariant: String?
)
