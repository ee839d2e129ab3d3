/*
 * Builds NavDirections for leaving the cookie policy settings screen. One action is local: it
 * opens the web view with a url. The companion's other factories forward to NavGraphDirections, so
 * graph-wide actions such as the error, maintenance or phone validation screens can be reached
 * through this class. The private constructor leaves the companion as the only entry point.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections
import ro.pelvibex.app.R

public class CookiePolicySettingsFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections. Being a data class, two instances with the
   * same url are equal.
   */
  private data class ActionCookiePolicyToFragmentWebView(
    public val url: String,
  ) : NavDirections {
    /**
     * NavController looks up this action id in the graph to find the web view destination.
     */
    public override val actionId: Int = R.id.action_cookiePolicy_to_fragmentWebView

    /**
     * A new Bundle holding "url" is built on each read, so changing one read's bundle does not
     * affect the next.
     */
    public override val arguments: Bundle
      @Suppress("CanBeVal", "LocalVariableName")
      get() {
        val __result = Bundle()
        __result.putString("url", this.url)
        return __result
      }
  }

  public companion object {
    public fun actionCookiePolicyToFragmentWebView(url: String): NavDirections =
        ActionCookiePolicyToFragmentWebView(url)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    /**
     * Leaving out pageType passes "unknown".
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    /**
     * For example, actionGlobalPhoneValidation() gives the same directions as
     * actionGlobalPhoneValidation(false, false, "unknown").
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss,
        pageType)

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * Each text argument defaults to null and is passed on unchanged.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
        subtitle, cta)

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()
  }
}
