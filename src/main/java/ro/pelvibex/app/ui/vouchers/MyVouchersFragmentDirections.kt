/*
 * Builds NavDirections for the two actions leaving this screen. The add-voucher action is
 * delegated to GraphVouchersDirections, while the promotions action is a private data class.
 * Callers see only the NavDirections interface. Unset promotions arguments default to index -1,
 * page 1 and null filters and sort.
 */
package ro.pelvibex.app.ui.vouchers

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.GraphVouchersDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

@StabilityInferred(parameters = 1)
class MyVouchersFragmentDirections private constructor() {
  private data class ActionMyVouchersToPromotions(
    public val code: String,
    public val category: String?,
    public val index: Int,
    public val filters: Array<FilterItem>?,
    public val sort: Sort?,
    public val page: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myVouchers_to_promotions

    public override val arguments: Bundle
      get() {
        // A new Bundle is built from the six fields on every read of arguments; nothing is cached.
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        result.putInt("index", this.index)
        result.putParcelableArray("filters", this.filters)
        // The check is made on the Sort class rather than on the value, so it still applies when
        // sort is null. If Sort is neither Parcelable nor Serializable, no "sort" key is written.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }
  }

  companion object {
    public fun actionMyVouchersToAddVoucherDialog(showVouchersList: Boolean): NavDirections =
        GraphVouchersDirections.actionMyVouchersToAddVoucherDialog(showVouchersList)

    public fun actionMyVouchersToPromotions(
      code: String,
      category: String?,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionMyVouchersToPromotions(code, category, index, filters, sort, page)
  }
}
