/*
 * Holds one payment with its id, optional method and state, type, amount and currency.
 */
package ro.pelvibex.app.data.models.local

data class Payment(
    val id: Long,
    val method: PaymentMethod?,
    val state: String?,
    val type: PaymentMethod.Type,
    val amount: Double,
    val currency: String) {

    companion object {
        const val STATE_FAILED = "failed"
    }
}
