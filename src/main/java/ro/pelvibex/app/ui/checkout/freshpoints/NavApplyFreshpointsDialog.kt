/*
 * Sealed set of navigation events for the dialog; ToDismiss signals closing it.
 */
package ro.pelvibex.app.ui.checkout.freshpoints

sealed class NavApplyFreshpointsDialog {
    object ToDismiss: NavApplyFreshpointsDialog()
}
