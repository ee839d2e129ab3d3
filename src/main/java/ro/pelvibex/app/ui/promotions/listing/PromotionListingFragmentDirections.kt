/*
 * Builds the `NavDirections` used to leave the promotion listing. Each companion factory wraps its
 * arguments in a private data class that pairs a fixed action id with a `Bundle`. Callers see only
 * the `NavDirections` interface, so target screens read arguments by key. The filter screen gets
 * `type`, `slug`, `filters` and `category`; the product page and similar products screens get
 * `slug`; the sort dialog gets `sortBy`.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class PromotionListingFragmentDirections private constructor() {
    private data class ActionPromotionListingFragmentToFilterProductsFragment(
            private val type: String,
            private val slug: String,
            val filters: Array<FilterItem>,
            val category: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_promotionListingFragment_to_filterProductsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putString("type", type)
            putString("slug", slug)
            putParcelableArray("filters", filters)
            putString("category", category)
        }
    }

    private data class ActionPromotionListingFragmentToProductPageFragment(private val slug: String) : NavDirections {
        override val actionId: Int get() = R.id.action_promotionListingFragment_to_productPageFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply { putString("slug", slug) }
    }

    private data class ActionPromotionListingFragmentToSimilarProductsFragment(private val slug: String) : NavDirections {
        override val actionId: Int get() = R.id.action_promotionListingFragment_to_similarProductsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply { putString("slug", slug) }
    }

    private data class ActionPromotionListingFragmentToSortProductsDialog(private val sortBy: Array<Sort>) : NavDirections {
        override val actionId: Int get() = R.id.action_promotionListingFragment_to_sortProductsDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply { putParcelableArray("sortBy", sortBy) }
    }

    companion object {
        /**
         * Parameters are passed to the action class in the order they are declared here.
         */
        fun actionPromotionListingFragmentToFilterProductsFragment(
                type: String,
                slug: String,
                filters: Array<FilterItem>,
                category: String
        ): NavDirections = ActionPromotionListingFragmentToFilterProductsFragment(type, slug, filters, category)

        fun actionPromotionListingFragmentToProductPageFragment(slug: String): NavDirections = ActionPromotionListingFragmentToProductPageFragment(slug)

        fun actionPromotionListingFragmentToSimilarProductsFragment(slug: String): NavDirections = ActionPromotionListingFragmentToSimilarProductsFragment(slug)

        fun actionPromotionListingFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections = ActionPromotionListingFragmentToSortProductsDialog(sortBy)
    }
}
