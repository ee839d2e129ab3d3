/*
 * Testimonial record; no range is enforced on stars, and displayDate is text.
 */
package ro.pelvibex.app.data.models.local

data class Testimonial(
    val id: Int,
    val stars: Int,
    val clientName: String,
    val displayDate: String,
    val content: String
)
