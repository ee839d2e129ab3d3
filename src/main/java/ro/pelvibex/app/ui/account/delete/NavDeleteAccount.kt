/*
 * Navigation events for account deletion, with ToDismiss as the only one.
 */
package ro.pelvibex.app.ui.account.delete

sealed class NavDeleteAccount {
    object ToDismiss: NavDeleteAccount()
}
