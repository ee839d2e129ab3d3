/*
 * Builds the navigation actions that lead from search to a product page, a search results graph or
 * a product listing. Callers get them only from the companion factories, which return
 * NavDirections and keep the data classes private. Each action pairs a fixed action id with a
 * Bundle that is built fresh on every read of arguments.
 */
package ro.pelvibex.app.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

/**
 * The constructor is private, so the class is used only through its companion.
 */
class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToProductPageFragment(
    public val slug: String,
    public val variantCode: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_productPageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // A null variantCode is still put, so the key is present with a null value.
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  private data class ActionSearchFragmentToGraphSearchResult(
    public val phrase: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_graph_search_result

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phrase", this.phrase)
        return result
      }
  }

  private data class ActionSearchFragmentToProductsListing(
    public val slug: String,
    public val name: String,
    public val phrase: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_productsListing

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("name", this.name)
        // A null phrase is still stored under its key, as with variantCode.
        result.putString("phrase", this.phrase)
        return result
      }
  }

  public companion object {
    /**
     * Leaving out variantCode sends it as null.
     */
    public fun actionSearchFragmentToProductPageFragment(slug: String, variantCode: String? = null):
        NavDirections = ActionSearchFragmentToProductPageFragment(slug, variantCode)

    public fun actionSearchFragmentToGraphSearchResult(phrase: String): NavDirections =
        ActionSearchFragmentToGraphSearchResult(phrase)

    public fun actionSearchFragmentToProductsListing(
      slug: String,
      name: String,
      phrase: String? = null
    ): NavDirections = ActionSearchFragmentToProductsListing(slug, name, phrase)
  }
}
