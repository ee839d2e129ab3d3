/*
 * Defines the two navigation targets the update screen can request.
 */
package ro.pelvibex.app.ui.update

sealed class NavUpdate {
    object ToPreviousScreen : NavUpdate()
    object ToHomepageScreen : NavUpdate()
}
