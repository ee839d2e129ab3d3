/*
 * Describes one history entry: title is the only required field and every other field is nullable,
 * so readers must handle a missing icon, colors, status, type, details or pdfUrl.
 */
package ro.pelvibex.app.data.models.remote.loyalty.history

import ro.pelvibex.app.data.models.local.loyalty.history.TransactionDetails
import ro.pelvibex.app.data.models.local.loyalty.history.TransactionType

data class LoyaltyHistoryItemDto(
    val icon: IconDto?,
    val iconBgColor: IconBgColorDto?,
    val title: String,
    val subtitle: String?,
    val datetime: String?,
    val status: Status?,
    val label: String?,
    val sublabel: String?,
    val type: TransactionType?,
    val details: List<TransactionDetails>?,
    val pdfUrl: String?
)
