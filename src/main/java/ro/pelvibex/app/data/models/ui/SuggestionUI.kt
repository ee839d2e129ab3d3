/*
 * Models each kind of row in a suggestion list as a closed hierarchy, so a `when` over
 * SuggestionUI can cover every case with no else branch. Headers are built through the companion
 * factories. Other rows either wrap one phrase, category or product, or group several of them into
 * a single row.
 */
package ro.pelvibex.app.data.models.ui

import androidx.annotation.StringRes
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product

sealed class SuggestionUI {

    companion object {
        /**
         * The category header carries only a string resource id, and its icon stays hidden by
         * default.
         */
        fun headerGoToCategory() =
            SuggestionHeader(
                headerId = R.string.label_suggestions_header_categories
            )
        /**
         * This is the only factory that turns the header icon on.
         */
        fun headerRecentSuggestions() =
            SuggestionHeader(
                headerId = R.string.label_suggestions_header_recent,
                iconVisible = true
            )
        /**
         * Unlike the other headers, this one takes literal text rather than a resource id.
         */
        fun headerRecommended(title: String) = HeaderTitle(title)
    }

    data class SuggestionHeader(
        @StringRes val headerId: Int,
        val iconVisible: Boolean = false
    ): SuggestionUI()

    data class HeaderTitle(
        val headerTitle: String
    ): SuggestionUI()

    /**
     * Groups recent phrases into one row, while RecentSuggestion is also a SuggestionUI on its
     * own.
     */
    data class RecentSuggestions(val phrases: List<RecentSuggestion>) : SuggestionUI()

    data class RecentSuggestion(val phrase: String) : SuggestionUI()

    data class CategorySuggestions(val suggestions: List<CategorySuggestion>) : SuggestionUI()

    data class CategorySuggestion(
        val name: String,
        val slug: String
    ) : SuggestionUI()

    data class SeeMoreSuggestion(
        val phrase: String,
    ) : SuggestionUI()

    data class ProductSuggestion(
        val isGenius: Boolean,
        val product: Product
    ) : SuggestionUI()

    data class RecommendedSearchProducts(
        val products: List<Product>,
        val title: String,
        val isGenius: Boolean,
    ) : SuggestionUI()
}
