package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.freshpoints.RedeemFreshPointsComponent
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsSectionUI

/**
 * Fresh Points section composable wrapper.
 *
 * Renders the RedeemFreshPointsComponent when FreshPoints data is available.
 *
 * @property freshPointsSection The fresh points section UI data
 * @property fragment The checkout fragment whose view models handle the component callbacks
 */
internal class FreshPointsSectionComposable(private val freshPointsSection: State<FreshPointsSectionUI?>, private val fragment: CheckoutFragment) {
  /**
   * Reading the State here makes this composable recompose when the section data changes.
   */
  @Composable
  public operator fun invoke() {
    // No section data means the whole section is left out rather than shown empty.
    val uiData = freshPointsSection.value
      ?: return
      
      // The callbacks are rebuilt on each recomposition, but each one reaches the fragment's view
      // models only when it is invoked.
      RedeemFreshPointsComponent(
          modifier = Modifier.fillMaxWidth(),
          title = uiData.title,
          description = uiData.subtitle,
          availableAmount = uiData.availableAmount,
          options = uiData.options,
          isNew = uiData.showNewLabel,
          isDisabled = uiData.isDisabled,
          onOtherSumClick = OtherSumSelectedLambda(fragment),
          onApplyFreshPoints = UsePointsLambda(fragment),
          onResetFreshPoints = ResetPointsLambda(fragment)
      )
  }
}
