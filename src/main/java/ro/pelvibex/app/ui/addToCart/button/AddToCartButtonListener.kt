/*
 * Callback with one method asking its implementer to show an add-address dialog.
 */
package ro.pelvibex.app.ui.addToCart.button

interface AddToCartButtonListener {
    fun showAddAddressDialog()
}
