/*
 * Holds two unit name strings with EarnDTO earn data and a spend option, and none of them may be
 * null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class FreshPointsLoyaltyDataDTO(
    val unitName: String,
    val unitsName: String,
    val earn: EarnDTO,
    val spend: FreshPointsSpendOptionDTO
)
