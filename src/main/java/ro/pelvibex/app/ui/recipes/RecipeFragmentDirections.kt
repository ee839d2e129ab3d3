/*
 * Navigation actions out of the recipe screen, exposed as companion factory functions that return
 * NavDirections. Each private data class pairs an action id with a Bundle that is rebuilt every
 * time arguments is read. One action goes to the product page with a slug, and the other goes to
 * the custom listing with a code, a listing type and an optional category. Data-class equality
 * means two actions with the same arguments compare equal.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.ui.promotions.listing.ListingScreenType

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class RecipeFragmentDirections private constructor() {
  private data class ActionRecipeFragmentToProductPageFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_productPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  /**
   * category is written even when null, because the custom listing reads it as a required key
   * that may hold null.
   */
  private data class ActionRecipeFragmentToCustomListingFragment(
    val code: String,
    val listingType: ListingScreenType,
    val category: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_customListingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        // A Kotlin enum is Serializable, so ListingScreenType takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          // Parcelable is checked first, so a type that implemented both interfaces would be
          // parcelled.
          result.putParcelable("listingType", this.listingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          result.putSerializable("listingType", this.listingType as Serializable)
        } else {
          throw UnsupportedOperationException(ListingScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The slug is passed straight through with no validation here.
     */
    fun actionRecipeFragmentToProductPageFragment(slug: String): NavDirections =
        ActionRecipeFragmentToProductPageFragment(slug)

    fun actionRecipeFragmentToCustomListingFragment(
      code: String,
      listingType: ListingScreenType,
      category: String? = null
    ): NavDirections = ActionRecipeFragmentToCustomListingFragment(code, listingType, category)
  }
}
