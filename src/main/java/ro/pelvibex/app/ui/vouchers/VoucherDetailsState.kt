/*
 * Loading states for a single voucher's details; unlike the list states, there is no Empty case.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

sealed class VoucherDetailsState {

    object Init : VoucherDetailsState()

    data class DataAvailable(val voucher: Voucher) : VoucherDetailsState()

    object Error : VoucherDetailsState()

}
