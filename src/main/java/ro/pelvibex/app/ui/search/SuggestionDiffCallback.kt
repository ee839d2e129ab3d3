/*
 * Tells a list differ which suggestions are the same entry and whether an entry needs redrawing.
 * Product suggestions are matched by variant code and compared by quantity. Recommended product
 * groups use list containment, and any other pairing uses plain equality.
 */
package ro.pelvibex.app.ui.search

import androidx.recyclerview.widget.DiffUtil
import ro.pelvibex.app.data.models.ui.SuggestionUI

class SuggestionDiffCallback : DiffUtil.ItemCallback<SuggestionUI>() {
    override fun areContentsTheSame(oldItem: SuggestionUI, newItem: SuggestionUI): Boolean {
        return when {
            // For example, suggestions for one variant with quantities 2 and 3 differ, so that row
            // is rebound; other product fields are not compared.
            oldItem is SuggestionUI.ProductSuggestion && newItem is SuggestionUI.ProductSuggestion ->
                oldItem.product.quantity == newItem.product.quantity
            oldItem is SuggestionUI.RecommendedSearchProducts && newItem is SuggestionUI.RecommendedSearchProducts ->
                oldItem.products.containsAll(newItem.products)
            else -> oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: SuggestionUI, newItem: SuggestionUI): Boolean {
        return when {
            oldItem is SuggestionUI.ProductSuggestion && newItem is SuggestionUI.ProductSuggestion ->
                oldItem.product.variantCode == newItem.product.variantCode
            // Containment is checked one way: old [A, B] against new [A] counts as the same entry,
            // while new [A, C] does not.
            oldItem is SuggestionUI.RecommendedSearchProducts && newItem is SuggestionUI.RecommendedSearchProducts ->
                oldItem.products.containsAll(newItem.products)
            else -> oldItem == newItem
        }
    }

}
