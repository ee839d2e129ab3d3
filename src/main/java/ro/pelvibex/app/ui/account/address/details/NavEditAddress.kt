/*
 * Navigation targets emitted by the edit-address view model; only ToBackScreen exists.
 */
package ro.pelvibex.app.ui.account.address.details

sealed class NavEditAddress {
	object ToBackScreen : NavEditAddress()
}
