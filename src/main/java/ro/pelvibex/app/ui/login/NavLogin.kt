/*
 * Lists the screens the login dialog's view model can request; ToDirection and ToLogin carry data.
 */
package ro.pelvibex.app.ui.login

import ro.pelvibex.app.ui.deeplink.NavDeepLink

sealed class NavLogin {
  class ToDirection(val direction: NavDeepLink) : NavLogin()

  object ToPhoneValidation : NavLogin()

  object ToCheckout : NavLogin()

  object ToDismiss : NavLogin()

  class ToLogin(val loginScopes: List<String>) : NavLogin()
}
