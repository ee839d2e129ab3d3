/*
 * Builds the NavDirections objects the replace-product screen navigates with. Each private action
 * class pairs a fixed action id with an argument Bundle that is rebuilt every time arguments is
 * read. Callers get these objects from the companion factories, whose defaults fill optional
 * arguments: index -1, page 1, null filters and null sort. The tip-dialog action is forwarded to
 * the cart graph's directions.
 */
package ro.pelvibex.app.ui.products.replace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import java.io.Serializable
import java.util.Arrays

class ReplaceProductFragmentDirections private constructor() {
  private data class SelfAction(
    val slug: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_replaceProductsFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only slug is written, so when the reopened screen reads its arguments through
        // ReplaceProductFragmentArgs.fromBundle, variantCode comes back null.
        result.putString("slug", this.slug)
        return result
      }

    override fun toString(): String = "ActionReplaceProductsFragmentSelf(slug=$slug)"
  }

  private data class ProductPageAction(
    val slug: String,
    val variantCode: String?,
    val replacementVariant: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_replaceProductsFragment_to_productPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // Null variantCode or replacementVariant values are stored as explicit null entries, not
        // left out.
        result.putString("variantCode", this.variantCode)
        result.putString("replacementVariant", this.replacementVariant)
        return result
      }

    override fun toString(): String =
        "ActionReplaceProductsFragmentToProductPageFragment(slug=$slug, variantCode=$variantCode, replacementVariant=$replacementVariant)"
  }

  private data class PromotionListingAction(
    val code: String,
    val category: String?,
    val index: Int,
    val filters: Array<FilterItem>?,
    val sort: Sort?,
    val page: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_replaceProductsFragment_to_promotionListingFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        result.putInt("index", this.index)
        // A null filters array is stored as a null entry under "filters".
        result.putParcelableArray("filters", this.filters)
        // Sort goes in as Parcelable if it implements that interface, otherwise as Serializable;
        // if it implements neither, no "sort" entry is written.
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
      // Filters are compared by array reference, so two actions holding distinct arrays with equal
      // contents are not equal.
      if (this.filters != other.filters) return false
      if (this.sort != other.sort) return false
      if (this.page != other.page) return false

      return true
    }

    override fun hashCode(): Int {
      // Fields are folded in with the usual 31 multiplier; a null category, filters or sort adds
      // 0.
      var result = code.hashCode()
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + index.hashCode()
      result = 31 * result + filters.contentHashCode()
      result = 31 * result + (sort?.hashCode() ?: 0)
      result = 31 * result + page.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionReplaceProductsFragmentToPromotionListingFragment(code=$code, category=$category, index=$index, filters=${Arrays.toString(filters)}, sort=$sort, page=$page)"
  }

  companion object {
    fun actionReplaceProductsFragmentSelf(slug: String): NavDirections = SelfAction(slug)

    /**
     * Forwards to the cart graph's action instead of declaring one here.
     */
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    fun actionReplaceProductsFragmentToProductPageFragment(
      slug: String,
      variantCode: String? = null,
      replacementVariant: String? = null,
    ): NavDirections = ProductPageAction(
        slug = slug,
        variantCode = variantCode,
        replacementVariant = replacementVariant
    )

    /**
     * Calling with only code and category yields index -1, page 1 and no filters or sort.
     */
    fun actionReplaceProductsFragmentToPromotionListingFragment(
      code: String,
      category: String?,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = PromotionListingAction(
        code = code,
        category = category,
        index = index,
        filters = filters,
        sort = sort,
        page = page
    )
  }
}
