/*
 * Lists the navigation targets MyVouchersViewModel emits; only ToDeeplink carries data, a URL that
 * may be null.
 */
package ro.pelvibex.app.ui.vouchers

sealed class NavVouchers {

    object ToPreviousScreen : NavVouchers()

    object ToAddVoucher : NavVouchers()

    object ToPromotions : NavVouchers()

    object ToCart : NavVouchers()

    data class ToDeeplink(val url: String?) : NavVouchers()

}
