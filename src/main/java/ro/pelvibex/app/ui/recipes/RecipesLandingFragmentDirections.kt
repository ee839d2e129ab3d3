/*
 * Builds the navigation actions the recipes landing fragment uses. The search action carries no
 * arguments. The ingredients action carries a recipe slug and a page type, packed into a Bundle
 * only when its arguments are read. Two ingredients actions count as equal when both fields match,
 * and hashCode uses the same two fields.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType

class RecipesLandingFragmentDirections {
  companion object {
    fun actionAllRecipesSlotsFragmentToIngredientsFragment(slug: String, pageType: PageType):
        NavDirections = SlotsToIngredientsDirections(slug, pageType)

    fun actionRecipesLandingFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recipesLandingFragment_to_searchFragment)
  }

  private class SlotsToIngredientsDirections(
    private val slug: String,
    private val pageType: PageType
  ) : NavDirections {
    /**
     * The same action id is used whatever the slug or page type.
     */
    override val actionId: Int = R.id.action_allRecipesSlotsFragment_to_ingredientsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so changing a returned Bundle does not
        // affect later reads.
        val result = Bundle()
        result.putString("slug", this.slug)
        // PageType is stored as Parcelable if it implements that type, and otherwise as
        // Serializable. A Kotlin enum implements Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putSerializable("pageType", this.pageType as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(PageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SlotsToIngredientsDirections) return false
      if (this.slug != other.slug) return false
      if (this.pageType != other.pageType) return false
      return true
    }

    override fun hashCode(): Int {
      // The two field hashes are combined with 31, in line with equals. For example, slug hash 2
      // and pageType hash 5 give 67.
      return slug.hashCode() * 31 + pageType.hashCode()
    }

    override fun toString(): String {
      return "ActionAllRecipesSlotsFragmentToIngredientsFragment(slug=" + this.slug+ ", pageType=" + this.pageType+ ")"
    }
  }
}
