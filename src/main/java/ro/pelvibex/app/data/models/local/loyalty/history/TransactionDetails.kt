/*
 * One key-value pair among a transaction's details; neither part may be null.
 */
package ro.pelvibex.app.data.models.local.loyalty.history

data class TransactionDetails(
    val key: String,
    val value: String
)
