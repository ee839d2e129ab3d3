/*
 * Builds the NavDirections for each destination the search results screen can reach. The companion
 * factory methods wrap their arguments in private action classes, and each class pairs a
 * navigation action id with a Bundle that is built on every read of arguments. Callers only see
 * the NavDirections type, so the key names written into each Bundle must match the names the
 * destination reads. equals, hashCode and toString work field by field on the stored arguments.
 */
package ro.pelvibex.app.ui.search.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

class SearchResultFragmentDirections {
  private class ProductPageAction(
    private val slug: String,
    private val variantCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultFragment_to_productPageFragment

    /**
     * A new Bundle is built on each read. A null variantCode is still written under its key, so
     * the destination sees the key present with a null value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      result.putString("variantCode", this.variantCode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductPageAction) return false
      if (this.slug != other.slug) return false
      if (this.variantCode != other.variantCode) return false
      return true
    }

    override fun hashCode(): Int {
      // Fields are combined with the multiplier 31. For example, with variantCode null the result
      // is 31 * slug.hashCode() + 0.
      var result = slug.hashCode()
      result = 31 * result + (variantCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionSearchResultFragmentToProductPageFragment(slug=$slug, variantCode=$variantCode)"
  }

  private class SimilarProductsAction(
    private val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultFragment_to_similarProductsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimilarProductsAction) return false
      if (this.slug != other.slug) return false
      return true
    }

    override fun hashCode(): Int {
      var result = slug.hashCode()
      return result
    }

    override fun toString(): String = "ActionSearchResultFragmentToSimilarProductsFragment(slug=$slug)"
  }

  private class PromotionListingAction(
    private val code: String?,
    private val category: String?,
    private val index: Int,
    private val filters: Array<FilterItem>?,
    private val sort: Sort?,
    private val page: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultFragment_to_promotionListingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("code", this.code)
      result.putString("category", this.category)
      result.putInt("index", this.index)
      result.putParcelableArray("filters", this.filters)
      // The branch is chosen at runtime from Sort's class. A Parcelable Sort is stored with
      // putParcelable, a Serializable one with putSerializable, and if Sort is neither, no "sort"
      // key is written. A null sort goes through the cast and is stored as null.
      if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
        result.putParcelable("sort", this.sort as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
        result.putSerializable("sort", this.sort as Serializable?)
      }
      result.putInt("page", this.page)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PromotionListingAction) return false
      if (this.code != other.code) return false
      if (this.category != other.category) return false
      if (this.index != other.index) return false
      if (this.filters != other.filters) return false
      if (this.sort != other.sort) return false
      if (this.page != other.page) return false
      return true
    }

    override fun hashCode(): Int {
      // Each nullable field adds 0 when it is null. The array uses contentHashCode, so its share
      // of the hash depends on the FilterItem elements rather than on the array instance.
      var result = code?.hashCode() ?: 0
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + index
      result = 31 * result + (filters?.contentHashCode() ?: 0)
      result = 31 * result + (sort?.hashCode() ?: 0)
      result = 31 * result + page
      return result
    }

    /**
     * contentToString prints the array elements, or "null" when filters is null.
     */
    override fun toString(): String = "ActionSearchResultFragmentToPromotionListingFragment(code=$code, category=$category, index=$index, filters=${filters.contentToString()}, sort=$sort, page=$page)"
  }

  private class SortProductsAction(
    private val sortBy: Array<Sort>
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultFragment_to_sortProductsDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // Storing the Sort array with putParcelableArray requires Sort to be Parcelable.
      result.putParcelableArray("sortBy", this.sortBy)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SortProductsAction) return false
      if (this.sortBy != other.sortBy) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash comes from the array contents. For example, an empty sortBy array gives 1.
      var result = sortBy.contentHashCode()
      return result
    }

    override fun toString(): String = "ActionSearchResultFragmentToSortProductsDialog(sortBy=${sortBy.contentToString()})"
  }

  private class FilterProductsAction(
    private val type: String,
    private val slug: String?,
    private val filters: Array<FilterItem>,
    private val category: String,
    private val singleChoice: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultFragment_to_filterProductsFragment

    /**
     * slug may be null and is still written under its key. filters and category are non-null here,
     * unlike in the promotion listing action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      result.putString("slug", this.slug)
      result.putParcelableArray("filters", this.filters)
      result.putString("category", this.category)
      result.putBoolean("singleChoice", this.singleChoice)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FilterProductsAction) return false
      if (this.type != other.type) return false
      if (this.slug != other.slug) return false
      if (this.filters != other.filters) return false
      if (this.category != other.category) return false
      if (this.singleChoice != other.singleChoice) return false
      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (slug?.hashCode() ?: 0)
      result = 31 * result + filters.contentHashCode()
      result = 31 * result + category.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so singleChoice shifts the final
      // value by 6 at this last step.
      result = 31 * result + singleChoice.hashCode()
      return result
    }

    override fun toString(): String = "ActionSearchResultFragmentToFilterProductsFragment(type=$type, slug=$slug, filters=${filters.contentToString()}, category=$category, singleChoice=$singleChoice)"
  }

  companion object {
    /**
     * These factory methods are the only way to create the private actions. A default here becomes
     * the value sent when a caller omits that argument.
     */
    fun actionSearchResultFragmentToProductPageFragment(slug: String, variantCode: String? = null):
        NavDirections = ProductPageAction(slug, variantCode)

    fun actionSearchResultFragmentToSimilarProductsFragment(slug: String): NavDirections =
        SimilarProductsAction(slug)

    /**
     * Omitted arguments give index -1, page 1, and null code, category, filters and sort. For
     * example, a call that passes only code builds a Bundle with index -1 and page 1.
     */
    fun actionSearchResultFragmentToPromotionListingFragment(
      code: String? = null,
      category: String? = null,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1
    ): NavDirections = PromotionListingAction(code, category, index, filters, sort, page)

    fun actionSearchResultFragmentToSortProductsDialog(sortBy: Array<Sort>): NavDirections =
        SortProductsAction(sortBy)

    /**
     * Every argument must be passed here because none has a default, and only slug may be null.
     */
    fun actionSearchResultFragmentToFilterProductsFragment(
      type: String,
      slug: String?,
      filters: Array<FilterItem>,
      category: String,
      singleChoice: Boolean
    ): NavDirections = FilterProductsAction(type, slug, filters, category, singleChoice)
  }
}
