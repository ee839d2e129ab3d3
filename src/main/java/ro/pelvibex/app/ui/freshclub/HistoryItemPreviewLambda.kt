/*
 * Renders one collapsed history card filled with fixed sample values: a pending-expire income
 * entry with no icon, date, details or PDF link. Both of the card's callbacks go to shared
 * handlers that do nothing. Taps on the card therefore change no state, and it stays collapsed.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem
import ro.pelvibex.app.data.models.local.loyalty.history.TransactionType
import ro.pelvibex.app.data.models.remote.loyalty.history.Status
import ro.pelvibex.app.ui.freshclub.components.HistoryItemCard

internal object HistoryItemPreviewLambda {
    /**
     * The start and end padding are zero, so the card spans the full width. Only the top gets
     * Spacing.M and the bottom gets Spacing.S.
     */
    val lambda: @Composable () -> Unit = {
        HistoryItemCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = Spacing.M,
                    bottom = Spacing.S
                ),
            item = LoyaltyHistoryItem(
                icon = null,
                iconBgColor = null,
                title = "Title",
                subtitle = "Subtitle",
                datetime = null,
                status = Status.PENDING_EXPIRE,
                type = TransactionType.INCOME,
                label = "+ 1.40 Lei",
                sublabel = "Expire in 10 zile",
                details = null,
                pdfUrl = null
            ),
            expanded = false,
            onExpandChanged = HistoryItemSelectHandler.onSelectedChange,
            onPdfClick = HistoryItemActionHandler.onItemAction
        )
    }
}
