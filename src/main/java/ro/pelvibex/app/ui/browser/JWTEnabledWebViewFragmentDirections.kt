/*
 * Supplies the argument-free navigation action leading from the deep-link browser screen to the
 * home screen.
 */
package ro.pelvibex.app.ui.browser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class JWTEnabledWebViewFragmentDirections {
    companion object {
        fun actionDeeplinkBrowserFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deeplinkBrowserFragment_to_homeFragment)
    }
}
