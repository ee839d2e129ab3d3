/*
 * Holds the display strings, option list, slider and disabled flag for a points screen, with
 * amounts kept as strings rather than numbers.
 */
package ro.pelvibex.app.data.models.local

data class FreshPoints(
    val unitName: String,
    val unitsName: String,
    val icon: String,
    val title: String,
    val availableAmount: String,
    val eligibleAmountLabel: String,
    val subtitle: String,
    val options: List<FreshPointsOption>,
    val usedPoints: Int?,
    val slider: FreshPointsSlider,
    val isDisabled: Boolean,
)
