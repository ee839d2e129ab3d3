/*
 * Renders RedeemFreshPointsComponent with a fixed title and description, an empty amount and
 * option list, enabled and flagged as new. Each of its callbacks is a no-op object from this
 * package.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.runtime.Composable

internal object RedeemFreshPointsMainContent {
    @Composable
    fun renderContent() {
        // Named arguments are used here, so the order of RedeemFreshPointsComponent's parameters
        // does not matter.
        RedeemFreshPointsComponent(
            title = "This is the freshpoints title ",
            description = "And this might be the description",
            availableAmount = "",
            options = listOf(),
            isDisabled = false,
            isNew = true,
            onOtherSumClick =  RedeemFreshPointsEmptyClickAction,
            onApplyFreshPoints =  RedeemFreshPointsIntCallback,
            onResetFreshPoints =  RedeemFreshPointsEmptyCancelAction
        )
    }
}
