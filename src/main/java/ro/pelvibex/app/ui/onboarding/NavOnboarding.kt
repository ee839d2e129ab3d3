/*
 * Navigation targets the onboarding view model emits for its fragment.
 */
package ro.pelvibex.app.ui.onboarding

sealed class NavOnboarding {
    object ToUpdateApp : NavOnboarding()
    object ToHomeScreen : NavOnboarding()
}
