/*
 * Callback invoked to report that the user was logged out.
 */
package ro.pelvibex.app.ui.common.listeners

interface OnLogoutListener {
    fun userWasLoggedOut()
}
