/*
 * Holds an amount, currency, id or error, each nullable and defaulting to null.
 */
package ro.pelvibex.app.data.models.local

data class Balance (
    val id: Long? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val error: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var label: String? = null
}
