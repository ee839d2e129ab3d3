/*
 * Defines the main-benefit entry kinds: an image given by URL, or text in three sizes with an
 * optional URL.
 */
package ro.pelvibex.app.core_ui.benefits

sealed class MainBenefitsItem {
    data class Image(val url: String) : MainBenefitsItem()

    data class TextSmall(
        val value: String,
        val url: String?
    ): MainBenefitsItem()

    data class TextMedium(
        val value: String,
        val url: String?
    ): MainBenefitsItem()

    data class TextLarge(
        val value: String,
        val url: String?
    ): MainBenefitsItem()
}
