/*
 * Sealed set of the three places the splash screen can send the user.
 */
package ro.pelvibex.app.ui.splash

sealed class NavSplash {
    object ToOnboarding : NavSplash()
    object ToHomeScreen : NavSplash()
    object ToUpdateApp : NavSplash()
}
