/*
 * Builds the navigation requests that leave the product page, one private data class per action.
 * Each class stores that action's arguments, reports its action id from the generated R.id
 * resources, and copies its fields into a new Bundle each time `arguments` is read. Callers reach
 * these classes only through the companion factory functions, which return the plain NavDirections
 * interface. The string keys written into each Bundle must match the argument names the
 * destination screens read back, so renaming a field or key on one side alone breaks that
 * hand-off.
 */
package ro.pelvibex.app.ui.products.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.services.analytics.model.PageType

/**
 * The private constructor means no instance is ever made; everything is used through the companion
 * object.
 */
public class ProductPageFragmentDirections private constructor() {
  /**
   * Navigates from the product page back to itself, so another product or variant can be shown in
   * a fresh page.
   */
  private data class ActionProductPageFragmentSelf(
    public val slug: String,
    public val variantCode: String? = null,
    public val replacementVariant: String? = null,
    public val showSaveMe: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productPageFragment_self

    /**
     * A new Bundle is built on every read, so changing it does not change the action. A null
     * `variantCode` or `replacementVariant` is still written, as a key mapped to null rather than
     * a missing key.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        result.putString("replacementVariant", this.replacementVariant)
        result.putBoolean("showSaveMe", this.showSaveMe)
        return result
      }
  }

  /**
   * Both arguments are required, and the comment is non-null, so the dialog always receives a
   * string under "comment", even if it is empty.
   */
  private data class ActionProductPageFragmentToAddInstructionDialog(
    public val orderItemId: Long,
    public val comment: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productPageFragment_to_addInstructionDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("orderItemId", this.orderItemId)
        result.putString("comment", this.comment)
        return result
      }
  }

  /**
   * `images` is an array, so the data-class equality and hash compare it by reference, not by its
   * contents.
   */
  private data class ActionProductPageFragmentToImageFullScreenFragment(
    public val images: Array<SimpleImage>,
    public val position: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productPageFragment_to_imageFullScreenFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This call compiles only because SimpleImage is Parcelable, so the array goes into the
        // Bundle as parcelables.
        result.putParcelableArray("images", this.images)
        result.putInt("position", this.position)
        return result
      }
  }

  private data class ActionProductPageFragmentToIngredientsDialogFragment(
    public val slug: String,
    public val pageType: PageType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productPageFragment_to_ingredientsDialogFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // The check is made on the PageType class, not on the value, and it runs each time the
        // Bundle is built. Parcelable is tried first. An enum would pass the Serializable test,
        // because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putSerializable("pageType", this.pageType as Serializable)
        } else {
          // An unsupported PageType fails only when `arguments` is read, not when the action
          // object is created.
          throw UnsupportedOperationException(PageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProductPageFragmentToProductsListingFragment(
    public val slug: String,
    public val name: String,
    public val phrase: String? = null,
    public val filters: Array<FilterItem>? = null,
    public val sort: Sort? = null,
    public val page: Int = 1,
  ) : NavDirections {
    /**
     * `page` defaults to 1, and the other optional arguments default to null, so a caller can pass
     * only `slug` and `name`.
     */
    public override val actionId: Int = R.id.action_productPageFragment_to_productsListingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("name", this.name)
        result.putString("phrase", this.phrase)
        // A null `filters` array is stored as a key mapped to null.
        result.putParcelableArray("filters", this.filters)
        // `sort` is cast to a nullable type so that a null sort gets through either branch. Unlike
        // `pageType`, there is no else branch, so if Sort were neither Parcelable nor Serializable
        // the "sort" key would simply be left out.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }
  }

  /**
   * `category` is nullable but has no default, so every caller must pass it, even when the value
   * is null.
   */
  private data class ActionProductPageFragmentToPromotionListingFragment(
    public val category: String?,
    public val code: String? = null,
    public val index: Int = -1,
    public val filters: Array<FilterItem>? = null,
    public val sort: Sort? = null,
    public val page: Int = 1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productPageFragment_to_promotionListingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        // `index` defaults to -1 when the caller gives none.
        result.putInt("index", this.index)
        result.putParcelableArray("filters", this.filters)
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }
  }

  private data class ActionProductPageFragmentToSearchResultFragment(
    public val phrase: String,
    public val filters: Array<FilterItem>? = null,
  ) : NavDirections {
    /**
     * Only `phrase` is required; `filters` defaults to null.
     */
    public override val actionId: Int = R.id.action_productPageFragment_to_searchResultFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("phrase", this.phrase)
        result.putParcelableArray("filters", this.filters)
        return result
      }
  }

  private data class ActionProductPageFragmentToSimilarProductsFragment(
    public val slug: String,
    public val variantCode: String? = null,
  ) : NavDirections {
    /**
     * `variantCode` may be null, and it is still written under its key.
     */
    public override val actionId: Int = R.id.action_productPageFragment_to_similarProductsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  public companion object {
    /**
     * The defaults here repeat those of the data class, so leaving out an argument gives the same
     * Bundle value either way.
     */
    public fun actionProductPageFragmentSelf(
      slug: String,
      variantCode: String? = null,
      replacementVariant: String? = null,
      showSaveMe: Boolean = false,
    ): NavDirections = ActionProductPageFragmentSelf(slug, variantCode, replacementVariant,
        showSaveMe)

    public fun actionProductPageFragmentToAddInstructionDialog(orderItemId: Long, comment: String):
        NavDirections = ActionProductPageFragmentToAddInstructionDialog(orderItemId, comment)

    /**
     * When `position` is left out, it is sent as 0.
     */
    public fun actionProductPageFragmentToImageFullScreenFragment(images: Array<SimpleImage>,
        position: Int = 0): NavDirections = ActionProductPageFragmentToImageFullScreenFragment(
        images, position)

    /**
     * Any failure from an unsupported `pageType` happens later, when the navigation component
     * reads `arguments`.
     */
    public fun actionProductPageFragmentToIngredientsDialogFragment(slug: String,
        pageType: PageType): NavDirections =
        ActionProductPageFragmentToIngredientsDialogFragment(slug, pageType)

    public fun actionProductPageFragmentToProductsListingFragment(
      slug: String,
      name: String,
      phrase: String? = null,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionProductPageFragmentToProductsListingFragment(slug, name, phrase,
        filters, sort, page)

    /**
     * `category` is the first parameter and has no default, so callers must always give it.
     * `code`, `index`, `filters`, `sort` and `page` fall back to null, -1, null, null and 1.
     */
    public fun actionProductPageFragmentToPromotionListingFragment(
      category: String?,
      code: String? = null,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionProductPageFragmentToPromotionListingFragment(category, code, index,
        filters, sort, page)

    public fun actionProductPageFragmentToSearchResultFragment(phrase: String,
        filters: Array<FilterItem>? = null): NavDirections =
        ActionProductPageFragmentToSearchResultFragment(phrase, filters)

    /**
     * `slug` is required, and `variantCode` defaults to null.
     */
    public fun actionProductPageFragmentToSimilarProductsFragment(slug: String, variantCode: String?
        = null): NavDirections = ActionProductPageFragmentToSimilarProductsFragment(slug,
        variantCode)
  }
}
