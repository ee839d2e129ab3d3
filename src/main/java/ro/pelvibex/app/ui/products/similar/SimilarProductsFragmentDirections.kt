/*
 * Builds the navigation actions that leave the similar-products screen, each as a private
 * NavDirections holding its action id and arguments. Callers use only the companion factories,
 * which supply defaults for optional arguments, and the navigation component then reads actionId
 * and the arguments Bundle. Two actions compare equal, and hash the same, when their class and
 * every field match.
 */
package ro.pelvibex.app.ui.products.similar

import android.os.Bundle

import androidx.navigation.NavDirections

import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

class SimilarProductsFragmentDirections private constructor() {
    private class SimilarProductsSelfAction(
            val slug: String
    ) : NavDirections {
        /**
         * Navigates to this same destination again, with the new slug as its argument.
         */
        override val actionId: Int = R.id.action_similarProductsFragment_self

        /**
         * A fresh Bundle is built on every read, so changes to one returned Bundle never reach
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            other as SimilarProductsSelfAction
            if (slug != other.slug) return false
            return true
        }

        override fun hashCode(): Int {
            var result = slug.hashCode()
            return result
        }

        override fun toString(): String = "ActionSimilarProductsFragmentSelf(slug=$slug)"
    }

    private class ProductPageAction(
            val slug: String,
            val variantCode: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_similarProductsFragment_to_productPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // A null variantCode is still written, so the key exists in the Bundle with a null
                // value.
                result.putString("variantCode", this.variantCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            other as ProductPageAction
            if (slug != other.slug) return false
            if (variantCode != other.variantCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = slug.hashCode()
            // The hash is 31 times the slug hash plus the variant hash, using 0 for a null
            // variant; for example, a slug hash of 10 with no variant gives 310.
            result = 31 * result + (variantCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionSimilarProductsFragmentToProductPageFragment(slug=$slug, variantCode=$variantCode)"
    }

    private class PromotionListingAction(
            val code: String,
            val category: String?,
            val index: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_similarProductsFragment_to_promotionListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                // category may be null and is then stored as a null entry, the same way
                // variantCode is handled above.
                result.putString("category", this.category)
                result.putInt("index", this.index)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            other as PromotionListingAction
            if (code != other.code) return false
            if (category != other.category) return false
            if (index != other.index) return false
            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (category?.hashCode() ?: 0)
            // index is added as is, so the default -1 lowers the sum by one; for example, code
            // hash 2, a null category and index -1 give 31*(31*2+0)-1 = 1921.
            result = 31 * result + index
            return result
        }

        override fun toString(): String =
                "ActionSimilarProductsFragmentToPromotionListingFragment(code=$code, category=$category, index=$index)"
    }

    companion object {
        fun actionSimilarProductsFragmentSelf(slug: String): NavDirections =
                SimilarProductsSelfAction(slug)

        fun actionSimilarProductsFragmentToProductPageFragment(
            slug: String,
            variantCode: String? = null
        ): NavDirections = ProductPageAction(slug, variantCode)

        /**
         * index defaults to -1 when the caller gives none, while category has no default and must
         * be passed, even as null.
         */
        fun actionSimilarProductsFragmentToPromotionListingFragment(
            code: String,
            category: String?,
            index: Int = -1
        ): NavDirections = PromotionListingAction(code, category, index)

        /**
         * Delegates to NavigationCartDirections, so this screen exposes the same add-tip dialog
         * action that is defined there.
         */
        fun actionCheckoutToAddTipDialog(): NavDirections =
                NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
