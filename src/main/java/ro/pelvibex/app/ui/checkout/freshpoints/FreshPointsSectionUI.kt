/*
 * Holds the display values for one points section of checkout in a data class, so its equality and
 * copy come from these fields.
 */
package ro.pelvibex.app.ui.checkout.freshpoints

import ro.pelvibex.app.core_ui.product.data.FreshPointsOptionUI
import ro.pelvibex.app.data.models.local.FreshPointsSlider

/**
 * usedPoints is nullable, so a missing count stays distinct from zero.
 */
data class FreshPointsSectionUI(
    val icon: String,
    val title: String,
    val subtitle: String,
    val options: List<FreshPointsOptionUI>,
    val slider: FreshPointsSlider,
    val eligibleAmountLabel: String,
    val usedPoints: Int?,
    val availableAmount: String,
    val showNewLabel: Boolean,
    val isDisabled: Boolean
)
