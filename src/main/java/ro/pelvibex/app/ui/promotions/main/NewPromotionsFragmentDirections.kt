/*
 * Builds the navigation requests that leave the promotion listing screen, one request type per
 * destination: filters, ingredients, product page, recipe, similar products and the sort dialog.
 * Each private action class holds its arguments, reports a fixed action id from R.id, and turns
 * its fields into a Bundle whenever arguments is read. The action classes are private, so callers
 * get them only through the companion factories, typed as plain NavDirections. The last factory
 * passes the call on to NavigationCartDirections.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.services.analytics.model.PageType

/**
 * The outer class has no state of its own, and every entry point sits in the companion object.
 */
class NewPromotionsFragmentDirections {
  /**
   * Carries the five values the filter destination receives. type, slug and category are non-null
   * Strings, so each Bundle entry for them always holds a value.
   */
  private class PromotionListingToFilterProductsAction(
    val type: String,
    val slug: String,
    val filters: Array<FilterItem>,
    public val category: String,
    public val singleChoice: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_filterProductsFragment

    /**
     * A new Bundle is built on each read, so a later change to the filters array's contents shows
     * up in the next Bundle. The string keys are the names the destination reads its arguments by,
     * so renaming one here breaks that lookup.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      result.putString("slug", this.slug)
      // putParcelableArray takes an array of Parcelable, so this call compiles only because
      // FilterItem is Parcelable.
      result.putParcelableArray("filters", this.filters)
      result.putString("category", this.category)
      result.putBoolean("singleChoice", this.singleChoice)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToFilterProductsAction

      if (type != other.type) return false
      if (slug != other.slug) return false
      if (filters != other.filters) return false
      if (category != other.category) return false
      if (singleChoice != other.singleChoice) return false

      return true
    }

    /**
     * Combines the field hashes as h = 31*h + next, in the same order as equals. Arrays.hashCode
     * hashes the filters by content, and singleChoice adds 1231 for true and 1237 for false.
     */
    public override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (slug.hashCode())
      result = 31 * result + (Arrays.hashCode(filters))
      result = 31 * result + (category.hashCode())
      result = 31 * result + (singleChoice.hashCode())
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToFilterProductsFragment(type=$type, slug=$slug, filters=${Arrays.toString(filters)}, category=$category, singleChoice=$singleChoice)"
    }
  }

  /**
   * Passes a slug and a PageType to the ingredients destination.
   */
  private class PromotionListingToIngredientsAction(
    val slug: String,
    public val pageType: PageType,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_ingredientsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      // Works out at runtime how PageType can be stored. Parcelable is checked first, so a type
      // that is both Parcelable and Serializable is stored as Parcelable. If it is neither, the
      // exception comes on the first read of arguments, not when the action is built.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToIngredientsAction

      if (slug != other.slug) return false
      if (pageType != other.pageType) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      result = 31 * result + (pageType.hashCode())
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToIngredientsFragment(slug=$slug, pageType=$pageType)"
    }
  }

  /**
   * Opens a product page by slug, with an optional variant code.
   */
  private class PromotionListingToProductPageAction(
    val slug: String,
    public val variantCode: String?,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_productPageFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      // putString accepts null, so a missing variantCode is still written under its key with a
      // null value.
      result.putString("variantCode", this.variantCode)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToProductPageAction

      if (slug != other.slug) return false
      if (variantCode != other.variantCode) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      // A null variantCode adds 0. For example, slug "a" hashes to 97, so the result is 31*97 + 0
      // = 3007.
      result = 31 * result + (variantCode?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToProductPageFragment(slug=$slug, variantCode=$variantCode)"
    }
  }

  /**
   * Opens a recipe. Its only argument is the slug.
   */
  private class PromotionListingToRecipeAction(
    val slug: String,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_recipeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToRecipeAction

      if (slug != other.slug) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToRecipeFragment(slug=$slug)"
    }
  }

  /**
   * Opens the similar-products destination for one slug.
   */
  private class PromotionListingToSimilarProductsAction(
    public val slug: String,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_similarProductsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToSimilarProductsAction

      if (slug != other.slug) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToSimilarProductsFragment(slug=$slug)"
    }
  }

  /**
   * Passes the sort options to the sort dialog as one array.
   */
  private class PromotionListingToSortProductsAction(
    val sortBy: Array<Sort>,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_promotionListingFragment_to_sortProductsDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // As with filters, this compiles only because Sort is Parcelable. The dialog receives the
      // array under the key "sortBy".
      result.putParcelableArray("sortBy", this.sortBy)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as PromotionListingToSortProductsAction

      if (sortBy != other.sortBy) return false

      return true
    }

    public override fun hashCode(): Int {
      // With one field, the hash is just the content hash of the array, with no multiply-and-add
      // steps.
      var result = Arrays.hashCode(sortBy)
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionListingFragmentToSortProductsDialog(sortBy=${Arrays.toString(sortBy)})"
    }
  }

  companion object {
    /**
     * Each factory wraps its arguments in the matching private action and returns it as
     * NavDirections. This is the only way code outside this class can get these actions.
     */
    public fun actionPromotionListingFragmentToFilterProductsFragment(
      type: String,
      slug: String,
      filters: Array<FilterItem>,
      category: String,
      singleChoice: Boolean,
    ): NavDirections = PromotionListingToFilterProductsAction(type, slug, filters, category,
        singleChoice)

    public fun actionPromotionListingFragmentToIngredientsFragment(slug: String,
        pageType: PageType): NavDirections = PromotionListingToIngredientsAction(slug, pageType)

    /**
     * Because variantCode defaults to null, callers that pass only a slug get a product page
     * action with a null variant code in its Bundle.
     */
    public fun actionPromotionListingFragmentToProductPageFragment(slug: String, variantCode: String? = null): NavDirections = PromotionListingToProductPageAction(slug, variantCode)

    public fun actionPromotionListingFragmentToRecipeFragment(slug: String): NavDirections =
        PromotionListingToRecipeAction(slug)

    /**
     * Builds the similar-products action from a slug alone.
     */
    public fun actionPromotionListingFragmentToSimilarProductsFragment(slug: String): NavDirections = PromotionListingToSimilarProductsAction(slug)

    /**
     * The array is stored as given, without a copy.
     */
    public fun actionPromotionListingFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections
        = PromotionListingToSortProductsAction(sortBy)

    /**
     * Returns whatever NavigationCartDirections builds, so the action id and arguments for this
     * step are set there, not in this class.
     */
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
