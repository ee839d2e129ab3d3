/*
 * Navigation requests the intro screen can emit: open a deeplink or dismiss.
 */
package ro.pelvibex.app.ui.intro

import ro.pelvibex.app.navigation.NavigationEvent

sealed class NavIntro : NavigationEvent {
    data class ToDeeplink(val url: String) : NavIntro()
    data object ToDismiss : NavIntro()
}
