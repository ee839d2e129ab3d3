/*
 * Builds the navigation directions for two actions that leave the fresh-list screen. Each private
 * data class pairs an action id with a Bundle that is rebuilt every time its arguments are read.
 * The companion's factory functions are the only way to create these classes, and they hand them
 * out as NavDirections.
 */
package ro.pelvibex.app.ui.freshlist

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class MyFreshlistFragmentDirections private constructor() {
  private data class ActionFreshlistToProductPageFragment(
    private val slug: String,
    private val variantCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_freshlist_to_productPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // variantCode may be null, and putString still writes the key, so the destination finds
        // the key present with a null value.
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  private data class ActionFreshlistToSimilarProductsFragment(
    private val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_freshlist_to_similarProductsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  companion object {
    /**
     * Callers that pass only slug get a null variantCode.
     */
    fun actionFreshlistToProductPageFragment(slug: String, variantCode: String? = null):
        NavDirections = ActionFreshlistToProductPageFragment(slug, variantCode)

    fun actionFreshlistToSimilarProductsFragment(slug: String): NavDirections =
        ActionFreshlistToSimilarProductsFragment(slug)
  }
}
