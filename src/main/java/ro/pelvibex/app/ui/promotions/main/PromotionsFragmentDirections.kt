/*
 * Builds the navigation actions available from the promotions screen. The six global actions
 * delegate unchanged to GraphDeeplinkDirections, while the listing action wraps a code, an
 * optional category and an index in a private NavDirections implementation.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.GraphDeeplinkDirections
import ro.pelvibex.app.R

class PromotionsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSessionExpiredFragment(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalSessionExpiredFragment()
        }

        fun actionGlobalMaintenanceFragment(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalMaintenanceFragment()
        }

        fun actionGlobalErrorFragment(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalErrorFragment()
        }

        fun actionGlobalNoInternetFragment(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalNoInternetFragment()
        }

        fun actionGlobalDevMenu(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalDevMenu()
        }

        fun actionGlobalDeliveryAddressDialog(): NavDirections {
            return GraphDeeplinkDirections.actionGlobalDeliveryAddressDialog()
        }

        /**
         * When the caller omits index, it defaults to -1.
         */
        fun actionPromotionFragmentToPromotionListingFragment(
            code: String,
            category: String?,
            index: Int = -1
        ): NavDirections = ActionPromotionFragmentToPromotionListingFragment(code, category, index)
    }

    private class ActionPromotionFragmentToPromotionListingFragment(
        private val code: String,
        private val category: String?,
        private val index: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_promotionFragment_to_promotionListingFragment

        /**
         * A new Bundle is built on every read, so changes to one returned bundle never reach later
         * reads. A null category is stored as a null string under "category".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("code", this@ActionPromotionFragmentToPromotionListingFragment.code)
            putString("category", this@ActionPromotionFragmentToPromotionListingFragment.category)
            putInt("index", this@ActionPromotionFragmentToPromotionListingFragment.index)
        }

        /**
         * Equality compares all three arguments, matching the fields that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPromotionFragmentToPromotionListingFragment) return false
            if (code != other.code) return false
            if (category != other.category) return false
            if (index != other.index) return false
            return true
        }

        /**
         * Kotlin's nullable hashCode gives 0 for a null category. For code "A", null category and
         * index -1: 65, then 31*65+0=2015, then 31*2015-1=62464.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + index.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionPromotionFragmentToPromotionListingFragment(code=$code, category=$category, index=$index)"
        }
    }
}
