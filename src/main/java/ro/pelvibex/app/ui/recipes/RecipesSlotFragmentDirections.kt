/*
 * Builds the NavDirections that leave the recipes slot screen for four destinations, each
 * identified by an action id from R. Two destinations take no arguments and use
 * ActionOnlyNavDirections. The ingredients and sort dialog actions are private data classes whose
 * arguments getters build a fresh Bundle on every read. Callers reach all four only through the
 * companion factory functions.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.services.analytics.model.PageType

class RecipesSlotFragmentDirections {
    private data class ActionToIngredients(
        val slug: String,
        val pageType: PageType
    ) : NavDirections {
        override val actionId: Int = R.id.action_recipesSlotFragment_to_ingredientsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // Picks the Bundle call from PageType's class, trying Parcelable first and then
                // Serializable. If PageType is neither, UnsupportedOperationException is thrown
                // only when arguments is read, not when the direction object is created.
                if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
                    result.putParcelable("pageType", this.pageType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
                    result.putSerializable("pageType", this.pageType as Serializable)
                } else {
                    throw UnsupportedOperationException(PageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionRecipesSlotFragmentToIngredientsFragment(slug=" + slug + ", pageType=" + pageType + ")"
    }

    private data class ActionToSortProductsDialog(
        val sortBy: Array<Sort>
    ) : NavDirections {
        override val actionId: Int = R.id.action_recipesSlotFragment_to_sortProductsDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stores the array under "sortBy" as it is. This compiles because Sort elements
                // are accepted as Parcelables.
                result.putParcelableArray("sortBy", this.sortBy)
                return result
            }

        /**
         * Uses contentToString so the output lists the Sort elements rather than the array's
         * identity.
         */
        override fun toString(): String =
            "ActionRecipesSlotFragmentToSortProductsDialog(sortBy=" + sortBy.contentToString() + ")"
    }

    companion object {
        fun actionRecipesSlotFragmentToIngredientsFragment(slug: String, pageType: PageType): NavDirections = ActionToIngredients(slug, pageType)

        fun actionRecipesSlotFragmentToAllRecipesSlotsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_recipesSlotFragment_to_allRecipesSlotsFragment)

        fun actionRecipesSlotFragmentToSearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_recipesSlotFragment_to_searchFragment)

        fun actionRecipesSlotFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections = ActionToSortProductsDialog(sortBy)
    }
}
