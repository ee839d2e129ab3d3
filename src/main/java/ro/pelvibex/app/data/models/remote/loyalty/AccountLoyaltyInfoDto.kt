/*
 * Carries an account's loyalty balance and multiplier, while amount, opt-in and breakdown may each
 * be null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class AccountLoyaltyInfoDto(
    val balance: Int,
    val multiplier: Int,
    val amount: String?,
    val optIn: Boolean?,
    val breakdown: List<BreakdownDto>?
)
