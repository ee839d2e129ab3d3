/*
 * Non-suspending, non-null version of the add-to-cart lookups, plus a hook to show the add-address
 * dialog.
 */
package ro.pelvibex.app.ui.common

import ro.pelvibex.app.data.models.local.QuantityErrorsMapping

interface AddToCartButtonListener {
    fun getQuantityErrorsMapping(): QuantityErrorsMapping
    fun hasAddressesOnLocal(): Boolean
    fun showAddAddressDialog()
}
