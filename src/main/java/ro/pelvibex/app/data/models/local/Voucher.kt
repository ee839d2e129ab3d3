/*
 * Immutable voucher model with nullable display fields and key-value details; both flags start
 * false unless the caller sets them.
 */
package ro.pelvibex.app.data.models.local

data class Voucher(
    val title: String?,
    val dateLabel: String? = null,
    val instructionsHtml: String? = null,
    val code: String?,
    val details: List<Details>? = emptyList(),
    val isAdded: Boolean = false,
    val isSelected: Boolean = false
) {

    /**
     * Key and value are each nullable, so a detail row may lack either.
     */
    data class Details(
        val key: String?,
        val value: String?
    )
}
