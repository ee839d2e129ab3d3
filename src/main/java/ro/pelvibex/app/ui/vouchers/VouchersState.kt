/*
 * Loading states for the voucher list, where Empty marks a successful load that returned no
 * vouchers.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

sealed class VouchersState {

    object Init : VouchersState()

    data class DataAvailable(val vouchers: List<Voucher>) : VouchersState()

    object Error : VouchersState()

    object Empty : VouchersState()

}
