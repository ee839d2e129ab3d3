/*
 * Describes one meal voucher; enabled is its only field that can change after construction.
 */
package ro.pelvibex.app.data.models.local

data class MealVoucher(
    val code: String,
    var enabled: Boolean,
    val label: String,
    val icon: String,
    val logo: String,
    val userOAuthId: Int?,
    val balance: Balance?,
    val connectUrl: String,
    val configured: Boolean
)
