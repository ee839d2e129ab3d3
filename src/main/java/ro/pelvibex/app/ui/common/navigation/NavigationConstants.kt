/*
 * Holds fixed string keys for the voucher, benefit, promotion and club destinations as
 * compile-time constants.
 */
package ro.pelvibex.app.ui.common.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object NavigationConstants {

    const val VOUCHER_DETAILS = "voucherDetails"
    const val VOUCHERS = "vouchers"
    const val BENEFIT_DETAILS = "benefitsDetails"
    const val PROMOTIONS = "promotions"

    const val FRESHCLUB = "freshclub"


}
