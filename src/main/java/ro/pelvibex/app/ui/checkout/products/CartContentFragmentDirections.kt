/*
 * Builds the navigation actions that leave the cart screen. The add-tip action is delegated to
 * NavigationCartDirections. The instruction and replacement actions are private NavDirections data
 * classes, and each one pairs a fixed action id with a Bundle that is built fresh from its
 * constructor values every time arguments is read.
 */
package ro.pelvibex.app.ui.checkout.products

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

@StabilityInferred(parameters = 1)
class CartContentFragmentDirections private constructor() {
   private data class ActionCartContentFragmentToAddInstructionDialog(
    public val orderItemId: Long,
    public val comment: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartContentFragment_to_addInstructionDialog

    public override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // The item id is written as a primitive long, so the receiving side has to read
        // "orderItemId" with getLong.
        result.putLong("orderItemId", this.orderItemId)
        result.putString("comment", this.comment)
        return result
      }
  }

    private data class ActionCartContentFragmentToReplaceProductsFragment(
        public val slug: String,
        public val variantCode: String?,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartContentFragment_to_replaceProductsFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // A null variant code is still written under its key, so the key is present and
                // holds null.
                result.putString("variantCode", this.variantCode)
                return result
            }
    }
    public companion object {
        public fun actionCheckoutToAddTipDialog(): NavDirections =
            ro.pelvibex.app.NavigationCartDirections.actionCheckoutToAddTipDialog()

        public fun actionCartContentFragmentToAddInstructionDialog(
            orderItemId: Long,
            comment: String,
        ): NavDirections = ActionCartContentFragmentToAddInstructionDialog(orderItemId,
            comment)

        public fun actionCartContentFragmentToReplaceProductsFragment(
            slug: String,
            variantCode: String? = null
        ): NavDirections =
            ActionCartContentFragmentToReplaceProductsFragment(slug, variantCode)
    }
}
