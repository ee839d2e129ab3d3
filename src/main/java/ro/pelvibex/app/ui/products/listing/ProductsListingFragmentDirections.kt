/*
 * Builds the navigation requests that lead away from the products listing screen. Each companion
 * function wraps its arguments in a private NavDirections value that holds a destination action id
 * and a Bundle of those arguments. A caller picks a function, gets back a NavDirections and passes
 * it to a navigation controller, which reads actionId and arguments. Bundle keys repeat the
 * parameter names, so the receiving screen must read the same key strings. The action objects
 * share no state, and each one builds a fresh Bundle whenever arguments is read.
 */
package ro.pelvibex.app.ui.products.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sibling
import ro.pelvibex.app.data.models.local.Sort

/**
 * The class holds no state, and callers reach the private action types only through the companion
 * functions.
 */
class ProductsListingFragmentDirections {
  /**
   * Carries every promotion listing argument. The nullable fields may be null and are then stored
   * as null under their keys. index and page are always written as plain ints.
   */
  private data class PromotionListingAction(
    public val code: String?,
    public val category: String?,
    public val index: Int,
    public val filters: Array<FilterItem>?,
    public val sort: Sort?,
    public val page: Int
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_promotionListingFragment

    /**
     * A new Bundle is created on each read, so a caller that changes the returned Bundle does not
     * change the action.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        result.putInt("index", this.index)
        result.putParcelableArray("filters", this.filters)
        // The check looks at the Sort class, not at the value. A null sort is therefore still
        // written as null under "sort". If Sort implements neither interface, the "sort" key is
        // never written at all.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }

    /**
     * contentToString prints the filter elements instead of the array reference, and it prints
     * "null" when filters is null.
     */
    public override fun toString(): String =
        "ActionProductsListingFragmentToPromotionListingFragment(code=${code}, category=${category}, index=${index}, filters=${filters.contentToString()}, sort=${sort}, page=${page})"
  }

  /**
   * Opens the sort dialog with the sort options the caller offers.
   */
  private data class SortProductsDialogAction(
    public val sortBy: Array<Sort>
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_sortProductsDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("sortBy", this.sortBy)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The exact runtime class must match, so an instance of any other class never compares
      // equal.
      if (other == null || this::class != other::class) return false

      other as SortProductsDialogAction

      if (sortBy != other.sortBy) return false

      return true
    }

    /**
     * The hash is built from the array elements through contentHashCode, not from the array
     * reference.
     */
    public override fun hashCode(): Int = sortBy.contentHashCode()

    public override fun toString(): String =
        "ActionProductsListingFragmentToSortProductsDialog(sortBy=${sortBy.contentToString()})"
  }

  /**
   * Every argument is non-null here, so all five keys always hold a value.
   */
  private data class FilterProductsAction(
    public val type: String,
    public val slug: String,
    public val filters: Array<FilterItem>,
    public val category: String,
    public val singleChoice: Boolean
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_filterProductsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("slug", this.slug)
        result.putParcelableArray("filters", this.filters)
        result.putString("category", this.category)
        result.putBoolean("singleChoice", this.singleChoice)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as FilterProductsAction

      if (type != other.type) return false
      if (slug != other.slug) return false
      if (filters != other.filters) return false
      if (category != other.category) return false
      if (singleChoice != other.singleChoice) return false

      return true
    }

    /**
     * Each field folds into the running value with a multiplier of 31. For example, if type and
     * slug had hash codes 97 and 98, the value after the slug step would be 31 * 97 + 98 = 3105.
     */
    public override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + slug.hashCode()
      result = 31 * result + filters.contentHashCode()
      result = 31 * result + category.hashCode()
      result = 31 * result + singleChoice.hashCode()
      return result
    }

    public override fun toString(): String = "ActionProductsListingFragmentToFilterProductsFragment(type=${type}, slug=${slug}, filters=${filters.contentToString()}, category=${category}, singleChoice=${singleChoice})"
  }

  /**
   * Opens one product. variantCode may be null, and it is then stored as null under "variantCode".
   */
  private data class ProductPageAction(
    public val slug: String,
    public val variantCode: String?
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_productPageFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }

    public override fun toString(): String =
        "ActionProductsListingFragmentToProductPageFragment(slug=${slug}, variantCode=${variantCode})"
  }

  /**
   * Holds the same two arguments under the same keys as ProductPageAction. Only the action id
   * differs, so the same Bundle shape reaches a different destination.
   */
  private data class SimilarProductsAction(
    public val slug: String,
    public val variantCode: String?
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_similarProductsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }

    public override fun toString(): String =
        "ActionProductsListingFragmentToSimilarProductsFragment(slug=${slug}, variantCode=${variantCode})"
  }

  /**
   * Opens the siblings dialog with an array of Sibling and an optional title.
   */
  private data class SiblingsDialogAction(
    public val siblings: Array<Sibling>,
    public val title: String?
  ) : NavDirections {
    public override val actionId: Int = ro.pelvibex.app.R.id.action_productsListingFragment_to_siblingsDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("siblings", this.siblings)
        result.putString("title", this.title)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as SiblingsDialogAction

      if (siblings != other.siblings) return false
      if (title != other.title) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = siblings.contentHashCode()
      // A null title adds 0, so the hash then depends only on the siblings content.
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionProductsListingFragmentToSiblingsDialog(siblings=${siblings.contentToString()}, title=${title})"
  }

  public companion object {
    /**
     * This destination takes no arguments, so only the action id is wrapped.
     */
    public fun actionProductsListingFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(ro.pelvibex.app.R.id.action_productsListingFragment_to_searchFragment)

    /**
     * With no arguments given, the result has null code, category, filters and sort, an index of
     * -1 and a page of 1.
     */
    public fun actionProductsListingFragmentToPromotionListingFragment(
      code: String? = null,
      category: String? = null,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1
    ): NavDirections = PromotionListingAction(code, category, index, filters, sort, page)

    public fun actionProductsListingFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections
        = SortProductsDialogAction(sortBy)

    /**
     * All five parameters are required, because FilterProductsAction accepts no nulls and supplies
     * no defaults.
     */
    public fun actionProductsListingFragmentToFilterProductsFragment(
      type: String,
      slug: String,
      filters: Array<FilterItem>,
      category: String,
      singleChoice: Boolean
    ): NavDirections = FilterProductsAction(type, slug, filters, category, singleChoice)

    /**
     * Leaving out variantCode gives the same result as passing null.
     */
    public fun
        actionProductsListingFragmentToProductPageFragment(slug: String, variantCode: String? =
        null): NavDirections = ProductPageAction(slug, variantCode)

    public fun
        actionProductsListingFragmentToSimilarProductsFragment(slug: String, variantCode: String? =
        null): NavDirections = SimilarProductsAction(slug, variantCode)

    /**
     * title is nullable but has no default, so every caller must pass it, even when it is null.
     */
    public fun actionProductsListingFragmentToSiblingsDialog(siblings: Array<Sibling>, title:
        String?): NavDirections = SiblingsDialogAction(siblings, title)
  }
}
