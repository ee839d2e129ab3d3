/*
 * One voucher entry with a title, a date label and a code, each nullable.
 */
package ro.pelvibex.app.data.models.remote

data class Voucher(
    val title: String?,
    val dateLabel: String?,
    val code: String?
)
