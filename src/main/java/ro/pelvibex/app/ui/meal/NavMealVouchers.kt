/*
 * Navigation targets the meal voucher screen posts: connecting an unconfigured voucher, or
 * confirming removal.
 */
package ro.pelvibex.app.ui.meal

sealed class NavMealVouchers {
    class ToAddEdenred(val connectUrl: String) : NavMealVouchers()
    class ToRemoveConfirmation(
        val confirmationMessage: String?,
        val mealVoucherCode: String,
    ) : NavMealVouchers()
}
