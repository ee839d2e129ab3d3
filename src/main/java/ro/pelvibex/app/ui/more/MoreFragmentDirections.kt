/*
 * Builds NavDirections for the navigation actions that leave the More screen, each pairing an
 * action id from R.id with a Bundle of its arguments. Actions without arguments reuse
 * ActionOnlyNavDirections. Actions with arguments get a private data class whose arguments getter
 * fills a Bundle keyed by the argument names. Callers reach these only through the companion
 * factory functions, whose default values fill in omitted arguments.
 */
package ro.pelvibex.app.ui.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * The private constructor keeps the class from being instantiated, so all use goes through the
 * companion object.
 */
class MoreFragmentDirections private constructor() {
  /**
   * Carries the vouchers tab index and an optional voucher code; a null code is still written into
   * the Bundle under its key.
   */
  private data class ActionNavigationMoreToFragmentVouchers(
    val index: Int,
    val code: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_more_to_fragmentVouchers

    /**
     * This is a getter, not a stored field, so each read builds a new Bundle from the current
     * property values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putString("code", this.code)
        return result
      }
  }

  /**
   * Filters and sort are optional; when null they are still stored under their keys as null
   * values.
   */
  private data class ActionNavigationMoreToFragmentFreshClub(
    val type: String,
    val filters: Array<FilterItem>?,
    val sort: Sort?,
    val tabIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_more_to_fragmentFreshClub

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putParcelableArray("filters", this.filters)
        // Picks the Bundle method by checking at runtime which interface Sort implements, trying
        // Parcelable first; if Sort implements neither, no sort entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("tabIndex", this.tabIndex)
        return result
      }
  }

  /**
   * Takes a single Boolean argument, which the factory defaults to false.
   */
  private data class ActionNavigationMoreToFragmentCookiePolicy(
    val openedFromModal: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_more_to_fragmentCookiePolicy

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("openedFromModal", this.openedFromModal)
        return result
      }
  }

  private data class ActionMoreFragmentToWebpage(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreFragment_to_webpage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionMoreFragmentToInformationFragment(
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreFragment_to_informationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        return result
      }
  }

  companion object {
    /**
     * With no arguments this opens vouchers at index 0 with no code.
     */
    fun actionNavigationMoreToFragmentVouchers(index: Int = 0, code: String? = null): NavDirections
        = ActionNavigationMoreToFragmentVouchers(index, code)

    /**
     * Each ActionOnlyNavDirections carries only an action id and an empty argument Bundle.
     */
    fun actionNavigationMoreToFragmentAccountDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_fragmentAccountDetails)

    fun actionNavigationMoreToFragmentAccountAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_fragmentAccountAddress)

    fun actionNavigationMoreToFragmentAccountBilling(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_fragmentAccountBilling)

    /**
     * Only type is required; calling this with just a type yields filters null, sort null and
     * tabIndex 0 in the Bundle.
     */
    fun actionNavigationMoreToFragmentFreshClub(
      type: String,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      tabIndex: Int = 0
    ): NavDirections = ActionNavigationMoreToFragmentFreshClub(type, filters, sort, tabIndex)

    fun actionNavigationMoreToFragmentAccountHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_fragmentAccountHistory)

    fun actionNavigationMoreToFragmentBenefitDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_fragmentBenefitDetails)

    fun actionNavigationMoreToFragmentCookiePolicy(openedFromModal: Boolean = false): NavDirections
        = ActionNavigationMoreToFragmentCookiePolicy(openedFromModal)

    fun actionMoreFragmentToUiModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_uiModeFragment)

    fun actionMoreFragmentToInformationFragment(name: String): NavDirections =
        ActionMoreFragmentToInformationFragment(name)

    fun actionMoreFragmentToWebpage(url: String): NavDirections = ActionMoreFragmentToWebpage(url)

    fun actionMoreFragmentToGraphRateApp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_graph_rate_app)

    fun actionMoreFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_notificationsFragment)

    fun actionMoreFragmentToDevMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_devMenuFragment)

    fun actionMoreFragmentToMealVouchersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_mealVouchersFragment)
  }
}
