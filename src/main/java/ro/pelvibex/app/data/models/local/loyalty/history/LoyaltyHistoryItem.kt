/*
 * Models one loyalty history entry, with derived display text and boolean checks on its status and
 * transaction type.
 */
package ro.pelvibex.app.data.models.local.loyalty.history

import ro.pelvibex.app.data.models.remote.loyalty.history.Status

data class LoyaltyHistoryItem(
    val icon: LoyaltyIcon?,
    val iconBgColor: LoyaltyIconBgColor?,
    val title: String,
    val subtitle: String?,
    val datetime: String?,
    val status: Status?,
    val type: TransactionType?,
    val label: String?,
    val sublabel: String?,
    val details: List<TransactionDetails>?,
    val pdfUrl: String?
) {

    /**
     * A null or empty details list yields "title null", because the missing value is joined as
     * text; otherwise the first detail's value follows the title.
     */
    val itemName: String get() = title + " " + details?.firstOrNull()?.value

    /**
     * A null status or type makes every one of these checks false.
     */
    val isStatusPendingExpired get() = status == Status.PENDING_EXPIRE

    val isStatusValid get() = status == Status.VALID

    val isStatusExpired get() = status == Status.EXPIRED

    val isStatusCancelled get() = status == Status.CANCELLED

    val isTypeExpense get() = type == TransactionType.EXPENSE

    val isTypeIncome get() = type == TransactionType.INCOME
}
