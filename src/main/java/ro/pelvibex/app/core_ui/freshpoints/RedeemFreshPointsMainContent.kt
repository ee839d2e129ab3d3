package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.runtime.Composable

internal object RedeemFreshPointsMainContent {
    @Composable
    fun renderContent() {
        // Fixed sample values with no tags; the component starts enabled with its switch on, and
        // its callbacks do nothing.
        RedeemFreshPointsComponent(
            title = "This is the freshpoints title ",
            description = "And this might be the description",
            pointsValue = "",
            tags = listOf(),
            isEnabled = true,
            isSwitchOn = true,
            onClick =  RedeemFreshPointsEmptyClickAction,
            onSwitchChanged =  RedeemFreshPointsIntCallback,
            onCancelClick =  RedeemFreshPointsEmptyCancelAction
        )
    }
}
