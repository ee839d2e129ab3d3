/*
 * Renders the order summary list at full width and content height, with large start and end
 * padding, and routes its callbacks to the checkout view model. A removal arrives as a
 * CheckoutEvent for handleCheckoutEvent, and a request for more detail arrives as a SummaryModal
 * for navigateToSummaryModal.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.ui.order.summary.OrderSummaryCompose

/**
 * Order summary section wrapper composable.
 *
 * Renders the OrderSummaryCompose component for the given summary items with horizontal padding.
 */
internal class OrderSummarySection(private val fragment: CheckoutFragment, private val summaryItems: List<SummaryItem>) {
  @Composable
  public operator fun invoke() {
    // Each composition builds new callback wrappers around the fragment's current view model.
    OrderSummaryCompose(
          modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .padding(start = Spacing.L, end = Spacing.L),
          summary = summaryItems,
          onRemoveSelected = CheckoutEventFunction(fragment.viewModel),
          onMore = SummaryModalFunction(fragment.viewModel),
      )
  }
}
