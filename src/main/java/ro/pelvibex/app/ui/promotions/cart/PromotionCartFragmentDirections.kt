/*
 * Builds the NavDirections for each route out of the promotion cart screen. The companion factory
 * functions wrap their arguments in private action classes, and each class pairs a fixed action id
 * with a Bundle built from its fields. Callers only ever see NavDirections, and the tip dialog
 * action is delegated to NavigationCartDirections.
 */
package ro.pelvibex.app.ui.promotions.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class PromotionCartFragmentDirections private constructor() {
    /**
     * As data classes, two directions with the same arguments compare equal.
     */
    private data class ActionPromotionCartFragmentToPromotionListingFragment(
        val code: String,
        val category: String?,
        val index: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_promotionCartFragment_to_promotionListingFragment

        override val arguments: Bundle
            get() {
                // The bundle is rebuilt on every read. A null category is stored as a null string,
                // and index falls back to -1, so (code, null) writes code, a null category and -1.
                val result = Bundle()
                result.putString("code", this.code)
                result.putString("category", this.category)
                result.putInt("index", this.index)
                return result
            }
    }

    private data class ActionPromotionCartFragmentToProductPageFragment(
        val slug: String,
        val variantCode: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_promotionCartFragment_to_productPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // variantCode defaults to null, so a call that passes only a slug still writes the
                // variantCode key, with a null value.
                result.putString("variantCode", this.variantCode)
                return result
            }
    }

    private data class ActionPromotionCartFragmentToSimilarFragment(
        val slug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_promotionCartFragment_to_similarFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }
    }

    companion object {
        fun actionPromotionCartFragmentToPromotionListingFragment(
            code: String,
            category: String?,
            index: Int = -1
        ): NavDirections = ActionPromotionCartFragmentToPromotionListingFragment(code, category,
                index)

        fun actionPromotionCartFragmentToProductPageFragment(slug: String, variantCode: String? =
                null): NavDirections = ActionPromotionCartFragmentToProductPageFragment(slug,
                variantCode)

        fun actionPromotionCartFragmentToSimilarFragment(slug: String): NavDirections =
                ActionPromotionCartFragmentToSimilarFragment(slug)

        fun actionCheckoutToAddTipDialog(): NavDirections =
                NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
