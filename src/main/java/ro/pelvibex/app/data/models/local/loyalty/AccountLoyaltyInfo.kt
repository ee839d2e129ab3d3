/*
 * Carries an account's loyalty balance, multiplier, nullable amount text, opt-in flag and
 * breakdown entries.
 */
package ro.pelvibex.app.data.models.local.loyalty

data class AccountLoyaltyInfo(
    val balance: Int,
    val multiplier: Int,
    val amount: String?,
    val optIn: Boolean,
    val breakdown: List<LoyaltyBreakdownItem>
)
