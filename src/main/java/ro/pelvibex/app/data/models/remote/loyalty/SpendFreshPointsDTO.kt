/*
 * Groups display strings, a list of option DTOs, a nullable usedPoints and one nested
 * FreshPointsSliderDTO into one value.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class SpendFreshPointsDTO(
    val icon: String,
    val title: String,
    val availableAmount: String,
    val subtitle: String,
    val options: List<FreshPointsSpendOptionDTO>,
    val usedPoints: Int?,
    val eligibleAmountLabel: String,
    val slider: FreshPointsSliderDTO
)
