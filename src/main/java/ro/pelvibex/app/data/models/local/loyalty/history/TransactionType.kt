/*
 * Classifies a loyalty history transaction as income or expense.
 */
package ro.pelvibex.app.data.models.local.loyalty.history

enum class TransactionType {
    INCOME,
    EXPENSE
}
