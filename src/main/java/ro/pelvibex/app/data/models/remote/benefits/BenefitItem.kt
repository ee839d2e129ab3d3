/*
 * Describes one benefit entry; the type checks ignore case, so "TXTSMALL" and "TxtSmall" both
 * count as small text.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class BenefitItem(
    val type: String,
    val value: String?,
    val image: String?
) {
    fun isTextLarge() = type.lowercase() == "txtlarge"
    fun isTextMedium() = type.lowercase() == "txtmedium"
    fun isTextSmall() = type.lowercase() == "txtsmall"
}
