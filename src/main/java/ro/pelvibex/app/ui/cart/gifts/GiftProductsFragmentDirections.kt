/*
 * Builds the navigation actions that lead away from the gift products screen. The gift action
 * packs a required slug and an optional variant code into a Bundle tied to its action id. The tip
 * dialog action is delegated to the cart graph's shared directions.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

public class GiftProductsFragmentDirections private constructor() {
  private data class ActionGiftProductsFragmentToGift(
    public val slug: String,
    public val variantCode: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftProductsFragment_to_gift

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // The variant code is written even when it is null, so the key is always present in the
        // arguments.
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  public companion object {
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    public
        fun actionGiftProductsFragmentToGift(slug: String, variantCode: String? = null): NavDirections =
        ActionGiftProductsFragmentToGift(slug, variantCode)
  }
}
