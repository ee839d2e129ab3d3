/*
 * Builds the navigation actions that leave the custom listing screen for the product page, similar
 * products, filter and sort screens. Each private data class pairs a fixed action id with a Bundle
 * built from its properties. The companion functions are the only way to create these classes, and
 * they return them typed as NavDirections. Each Bundle key equals the name of the property it
 * carries.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

class CustomListingFragmentDirections {
  /**
   * variantCode is written even when null, so the "variantCode" key is present in every Bundle
   * this action builds.
   */
  private data class ActionCustomListingFragmentToSimilarProductsFragment(
    val slug: String,
    val variantCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_customListingFragment_to_similarProductsFragment

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  private data class ActionCustomListingFragmentToProductPageFragment(
    val slug: String,
    val variantCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_customListingFragment_to_productPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  private data class ActionCustomListingFragmentToFilterProductsFragment(
    val type: String,
    val slug: String,
    val filters: Array<FilterItem>,
    val category: String,
    val singleChoice: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_customListingFragment_to_filterProductsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("slug", this.slug)
        // putParcelableArray requires FilterItem to be a Parcelable.
        result.putParcelableArray("filters", this.filters)
        result.putString("category", this.category)
        result.putBoolean("singleChoice", this.singleChoice)
        return result
      }

    /**
     * != on arrays compares references. Two actions with equal fields but separately built filter
     * arrays with the same contents are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCustomListingFragmentToFilterProductsFragment) return false

      if (type != other.type) return false
      if (slug != other.slug) return false
      if (filters != other.filters) return false
      if (category != other.category) return false
      if (singleChoice != other.singleChoice) return false

      return true
    }
  }

  private data class ActionCustomListingFragmentToSortProductsDialog(
    val sortBy: Array<Sort>
  ) : NavDirections {
    override val actionId: Int = R.id.action_customListingFragment_to_sortProductsDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("sortBy", this.sortBy)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCustomListingFragmentToSortProductsDialog) return false

      // As with filters, sortBy is compared by array reference, not element by element.
      if (sortBy != other.sortBy) return false

      return true
    }
  }

  companion object {
    /**
     * variantCode defaults to null, so callers may pass only the slug.
     */
    fun actionCustomListingFragmentToProductPageFragment(slug: String, variantCode: String? =
        null): NavDirections = ActionCustomListingFragmentToProductPageFragment(slug, variantCode)

    fun actionCustomListingFragmentToSimilarProductsFragment(slug: String, variantCode: String?
    = null): NavDirections = ActionCustomListingFragmentToSimilarProductsFragment(slug, variantCode)

    fun actionCustomListingFragmentToFilterProductsFragment(
      type: String,
      slug: String,
      filters: Array<FilterItem>,
      category: String,
      singleChoice: Boolean
    ): NavDirections = ActionCustomListingFragmentToFilterProductsFragment(type, slug, filters, category, singleChoice)

    /**
     * Passing sortBy to putParcelableArray requires Sort to be a Parcelable.
     */
    fun actionCustomListingFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections =
        ActionCustomListingFragmentToSortProductsDialog(sortBy)
  }
}
