/*
 * Going back is the only navigation event the add-voucher screen defines.
 */
package ro.pelvibex.app.ui.checkout.voucher

sealed class NavAddVoucher {
    object GoBack: NavAddVoucher()
}
