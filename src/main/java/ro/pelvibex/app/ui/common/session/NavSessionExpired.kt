/*
 * Lists the four navigation outcomes the session-expired screen can request; only the login case
 * carries data, its list of scopes.
 */
package ro.pelvibex.app.ui.common.session

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class NavSessionExpired {

    object ToPreviousScreen : NavSessionExpired()

    object ToPhoneValidation : NavSessionExpired()

    class ToLogin(val loginScopes: List<String>) : NavSessionExpired()

    object ToRootBackstack : NavSessionExpired()
}
