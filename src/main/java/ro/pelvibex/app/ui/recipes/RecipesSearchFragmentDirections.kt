/*
 * Builds the NavDirections for the two navigations the recipe search fragment makes, each pairing
 * a navigation action id with the arguments it packs into a Bundle. Callers only reach the
 * companion factories, since the outer constructor and both action classes are private. Each
 * action builds a fresh Bundle on every read of arguments.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.services.analytics.model.PageType

class RecipesSearchFragmentDirections private constructor() {
  private data class IngredientsNavAction(
    public val slug: String,
    public val pageType: PageType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recipesSearchFragment_to_ingredientsFragment

    /**
     * The slug goes in as a string; pageType is stored as Parcelable if PageType implements it,
     * otherwise as Serializable, otherwise the getter throws.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // The check is made on the class, not the value, so every PageType takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putSerializable("pageType", this.pageType as Serializable)
        } else {
          throw UnsupportedOperationException(PageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun toString(): String = "ActionRecipesSearchFragmentToIngredientsFragment(slug=$slug, pageType=$pageType)"
  }

  private data class SortNavAction(
    public val sortBy: Array<Sort>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recipesSearchFragment_to_sortProductsDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The sorts are stored under "sortBy" as a Parcelable array, the form the sort dialog's
        // argument is read from.
        result.putParcelableArray("sortBy", this.sortBy as Array<out Parcelable>)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SortNavAction) return false
      if (sortBy != other.sortBy) return false
      return true
    }

    /**
     * The hash is computed from the elements, so two arrays holding the same sorts hash alike.
     */
    public override fun hashCode(): Int = sortBy.contentHashCode()

    /**
     * contentToString prints each sort rather than the array's identity.
     */
    public override fun toString(): String = "ActionRecipesSearchFragmentToSortProductsDialog(sortBy=${sortBy.contentToString()})"
  }

  public companion object {
    /**
     * Both factories return the NavDirections interface, so callers hand the result to a
     * NavController without seeing the private action types.
     */
    public fun actionRecipesSearchFragmentToIngredientsFragment(slug: String, pageType: PageType):
        NavDirections = IngredientsNavAction(slug, pageType)

    public fun actionRecipesSearchFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections
        = SortNavAction(sortBy)
  }
}
