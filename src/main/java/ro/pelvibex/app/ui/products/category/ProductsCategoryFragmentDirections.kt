/*
 * Builds the NavDirections for the four actions that leave the category screen. Recipes and search
 * take no arguments and use ActionOnlyNavDirections. Listing and promotions wrap their arguments
 * in private classes. These classes build a fresh Bundle each time arguments is read and compare
 * by value. Two directions with the same action type and the same arguments are therefore equal
 * and hash alike.
 */
package ro.pelvibex.app.ui.products.category

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

/**
 * The private constructor means only the companion's factory functions produce instances.
 */
class ProductsCategoryFragmentDirections private constructor() {
  companion object {
    /**
     * phrase defaults to null, so callers that pass only slug and name still get a phrase key
     * holding null.
     */
    fun actionProductsCategoryFragmentToProductsListingFragment(
      slug: String,
      name: String,
      phrase: String? = null
    ): NavDirections = ToProductsListingAction(slug, name, phrase)

    /**
     * Every argument has a default: null code, null category and index -1.
     */
    fun actionProductsCategoryFragmentToPromotionsFragment(
      code: String? = null,
      category: String? = null,
      index: Int = -1
    ): NavDirections = ToPromotionsAction(code, category, index)

    fun actionProductsCategoryFragmentToRecipesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productsCategoryFragment_to_recipesFragment)

    fun actionProductsCategoryFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productsCategoryFragment_to_searchFragment)

    private class ToProductsListingAction(
      private val slug: String,
      private val name: String,
      private val phrase: String?
    ) : NavDirections {
      override val actionId: Int =
          R.id.action_productsCategoryFragment_to_productsListingFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("slug", this.slug)
          result.putString("name", this.name)
          // Written even when phrase is null, so the key always exists in the bundle, possibly
          // with a null value.
          result.putString("phrase", this.phrase)
          return result
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is check, so equality can only hold
        // between two ToProductsListingAction instances.
        if (other == null || other::class != this::class) return false

        other as ToProductsListingAction

        if (slug != other.slug) return false
        if (name != other.name) return false
        if (phrase != other.phrase) return false

        return true
      }

      override fun hashCode(): Int {
        // Fields are combined in the same order equals compares them. Each step multiplies by 31
        // and adds the next hash, and a null phrase adds 0.
        var result = slug.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (phrase?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = 
          "ActionProductsCategoryFragmentToProductsListingFragment(slug=$slug, name=$name, phrase=$phrase)"
    }

    private class ToPromotionsAction(
      private val code: String?,
      private val category: String?,
      private val index: Int
    ) : NavDirections {
      override val actionId: Int = R.id.action_productsCategoryFragment_to_promotionsFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("code", this.code)
          result.putString("category", this.category)
          // Stored as a primitive int, so the default -1 is written as is, not left out.
          result.putInt("index", this.index)
          return result
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as ToPromotionsAction

        if (code != other.code) return false
        if (category != other.category) return false
        if (index != other.index) return false

        return true
      }

      override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        // Example with all defaults: code adds 0, then 31 * 0 + 0 = 0 for category, then 31 * 0 +
        // (-1) = -1 for index.
        result = 31 * result + index
        return result
      }

      /**
       * Both null fields and the index appear literally, for example "code=null, category=null,
       * index=-1".
       */
      override fun toString(): String = 
          "ActionProductsCategoryFragmentToPromotionsFragment(code=$code, category=$category, index=$index)"
    }
  }
}
