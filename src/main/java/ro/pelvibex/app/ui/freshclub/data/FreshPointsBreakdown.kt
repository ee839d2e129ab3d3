/*
 * Groups the points breakdown's labels and line items, with ammount kept as text and balance as an
 * integer.
 */
package ro.pelvibex.app.ui.freshclub.data

import ro.pelvibex.app.data.models.local.loyalty.LoyaltyBreakdownItem

data class FreshPointsBreakdown(
    val title: String,
    val subtitle: String,
    val totalLabel: String,
    val actionButton: String,
    val breakdownItems: List<LoyaltyBreakdownItem>,
    val ammount: String,
    val balance: Int,
)
