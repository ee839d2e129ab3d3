/*
 * Builds the navigation action from the ingredients dialog to the product page. The companion
 * factory wraps a slug in a private NavDirections whose actionId is the product-page action and
 * whose arguments carry that slug under "slug".
 */
package ro.pelvibex.app.ui.recipes.ingredients

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class IngredientsDialogFragmentDirections {
    private data class ActionToProductPage(
        private val slug: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_ingredientsDialogFragment_to_productPageFragment

        /**
         * A new Bundle is built on every read, so callers cannot change the stored slug.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }

        override fun toString(): String =
            "ActionIngredientsDialogFragmentToProductPageFragment(slug=$slug)"
    }

    companion object {
        fun actionIngredientsDialogFragmentToProductPageFragment(slug: String): NavDirections =
            ActionToProductPage(slug)
    }
}
