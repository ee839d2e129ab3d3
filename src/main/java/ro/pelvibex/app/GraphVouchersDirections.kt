/*
 * Builds the navigation action from my vouchers to the add-voucher dialog, with showVouchersList
 * carried as a Boolean argument.
 */
package ro.pelvibex.app

import android.os.Bundle

import androidx.navigation.NavDirections

class GraphVouchersDirections {
    companion object {

        fun actionMyVouchersToAddVoucherDialog(
            showVouchersList: Boolean
        ): NavDirections = ActionMyVouchersToAddVoucherDialog(showVouchersList)

        private data class ActionMyVouchersToAddVoucherDialog(
            private val showVouchersList: Boolean
        ) : NavDirections {
            override val actionId: Int = R.id.action_myVouchers_to_addVoucherDialog
            // A new Bundle is built on each read. The key has to match the argument name the
            // dialog reads.
            override val arguments: Bundle get() {
                val result = Bundle()
                result.putBoolean("showVouchersList", this.showVouchersList)
                return result
            }
        }
    }
}
