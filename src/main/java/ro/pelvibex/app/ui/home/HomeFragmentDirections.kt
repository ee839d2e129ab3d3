/*
 * Builds the navigation requests that leave the home screen. Each request pairs one action id with
 * a Bundle of argument values. Callers reach them only through the companion factories, which
 * return the NavDirections interface, so the private data classes behind it stay hidden. Actions
 * without arguments use a plain ActionOnlyNavDirections instead. Each class keeps its constructor
 * values and copies them into a new Bundle every time arguments is read, so no Bundle is shared
 * between reads.
 */
package ro.pelvibex.app.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType

/**
 * Holds no state of its own; every entry point lives in the companion object, so instances of this
 * outer class are not needed.
 */
public class HomeFragmentDirections {
  private data class ActionHomeFragmentToNewPromotionsFragment(
    public val code: String,
  ) : NavDirections {
    /**
     * The action id the navigation graph resolves to a destination; the arguments below travel
     * with it.
     */
    public override val actionId: Int = R.id.action_homeFragment_to_newPromotionsFragment

    /**
     * Builds a new Bundle on each read, so a caller may change the result without affecting later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        return result
      }
  }

  /**
   * code and category may be null; putString still writes the key, with a null value, so the key
   * is present even when nothing was passed.
   */
  private data class ActionHomeFragmentToGraphPromotionListing(
    public val code: String?,
    public val category: String?,
    public val index: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_graph_promotion_listing

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        // Stored as an Int; the factory default is -1, so a caller that omits index yields -1
        // here.
        result.putInt("index", this.index)
        return result
      }
  }

  private data class ActionHomeFragmentToProductsListingFragment(
    public val slug: String,
    public val name: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_productsListingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("name", this.name)
        return result
      }
  }

  /**
   * Data class equality compares both fields, so two requests with the same id and label are
   * equal.
   */
  private data class ActionHomeFragmentToIntroFragment(
    public val strapiId: Int,
    public val strapiAnalyticsLabel: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_introFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("strapiId", this.strapiId)
        result.putString("strapiAnalyticsLabel", this.strapiAnalyticsLabel)
        return result
      }
  }

  private data class ActionHomeFragmentToProductPageFragment(
    public val slug: String,
    public val variantCode: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_productPageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("variantCode", this.variantCode)
        return result
      }
  }

  /**
   * Carried as a Long; the factory defaults it to -1.
   */
  private data class ActionHomeFragmentToChooseAddressFragment(
    public val defaultAddressId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_chooseAddressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("defaultAddressId", this.defaultAddressId)
        return result
      }
  }

  private data class ActionHomeFragmentToIngredientsDialogFragment(
    public val slug: String,
    public val pageType: PageType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_ingredientsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // PageType is checked by reflection, Parcelable first and Serializable second. Enums
        // implement Serializable, so an enum PageType takes the second branch. Because the type is
        // fixed, the same branch runs on every read.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putSerializable("pageType", this.pageType as Serializable)
        } else {
          // Reached only if PageType implements neither interface. It is thrown when arguments is
          // read, not when the request is created.
          throw UnsupportedOperationException(PageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHomeFragmentToWebViewFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionHomeFragmentToVoucherDetailsDialog(
    public val code: String,
    public val pageType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_voucherDetailsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        // Here pageType is a plain String, unlike the PageType object in the ingredients request.
        // An omitted value arrives as the empty string from the factory.
        result.putString("pageType", this.pageType)
        return result
      }
  }

  /**
   * Of the six values only deliveryDate may be null. orderTotal is stored with putFloat, so a
   * reader must fetch it as a Float.
   */
  private data class ActionHomeFragmentToRateOrderDialog(
    public val orderToken: String,
    public val orderStatus: String,
    public val deliveryDate: String?,
    public val orderTotal: Float,
    public val currency: String,
    public val feedbackUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_rateOrderDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderToken", this.orderToken)
        result.putString("orderStatus", this.orderStatus)
        result.putString("deliveryDate", this.deliveryDate)
        result.putFloat("orderTotal", this.orderTotal)
        result.putString("currency", this.currency)
        result.putString("feedbackUrl", this.feedbackUrl)
        return result
      }
  }

  private data class ActionHomeFragmentToSimilarProductsFragment(
    public val slug: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_similarProductsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToIntroFragment(strapiId: Int, strapiAnalyticsLabel: String):
        NavDirections = ActionHomeFragmentToIntroFragment(strapiId, strapiAnalyticsLabel)

    /**
     * With no argument, defaultAddressId is -1, and that -1 is what the destination receives.
     */
    public fun actionHomeFragmentToChooseAddressFragment(defaultAddressId: Long = -1): NavDirections
        = ActionHomeFragmentToChooseAddressFragment(defaultAddressId)

    public fun actionHomeFragmentToNewPromotionsFragment(code: String): NavDirections =
        ActionHomeFragmentToNewPromotionsFragment(code)

    /**
     * ActionOnlyNavDirections carries just the id and an empty argument Bundle, because the search
     * action takes no values.
     */
    public fun actionHomeFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)

    public fun actionHomeFragmentToScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_scannerFragment)

    public fun actionHomeFragmentToIngredientsDialogFragment(slug: String, pageType: PageType):
        NavDirections = ActionHomeFragmentToIngredientsDialogFragment(slug, pageType)

    public fun actionHomeFragmentToWebViewFragment(url: String): NavDirections =
        ActionHomeFragmentToWebViewFragment(url)

    /**
     * pageType defaults to "", so calling this with only a code still fills both keys.
     */
    public fun actionHomeFragmentToVoucherDetailsDialog(code: String, pageType: String = ""):
        NavDirections = ActionHomeFragmentToVoucherDetailsDialog(code, pageType)

    public fun actionHomeFragmentToDeliveryIntervalsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_deliveryIntervalsFragment)

    public fun actionHomeFragmentToProductsListingFragment(slug: String, name: String): NavDirections
        = ActionHomeFragmentToProductsListingFragment(slug, name)

    /**
     * When variantCode is omitted, the Bundle holds the key with a null value.
     */
    public fun actionHomeFragmentToProductPageFragment(slug: String, variantCode: String? = null):
        NavDirections = ActionHomeFragmentToProductPageFragment(slug, variantCode)

    public fun actionHomeFragmentToSimilarProductsFragment(slug: String): NavDirections =
        ActionHomeFragmentToSimilarProductsFragment(slug)

    /**
     * Every field is required except deliveryDate, which is nullable but has no default, so
     * callers must pass null explicitly.
     */
    public fun actionHomeFragmentToRateOrderDialog(
      orderToken: String,
      orderStatus: String,
      deliveryDate: String?,
      orderTotal: Float,
      currency: String,
      feedbackUrl: String,
    ): NavDirections = ActionHomeFragmentToRateOrderDialog(orderToken, orderStatus, deliveryDate,
        orderTotal, currency, feedbackUrl)

    /**
     * Every parameter has a default. For example, calling this with no arguments yields a Bundle
     * with code null, category null and index -1.
     */
    public fun actionHomeFragmentToGraphPromotionListing(
      code: String? = null,
      category: String? = null,
      index: Int = -1,
    ): NavDirections = ActionHomeFragmentToGraphPromotionListing(code, category, index)
  }
}
