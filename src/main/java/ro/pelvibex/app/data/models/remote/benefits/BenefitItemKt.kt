/*
 * Turns a BenefitItem into a MainBenefitsItem: with a value, a matching text type wins, then the
 * image is used, else null.
 */
@file:JvmName("BenefitItemKt")

package ro.pelvibex.app.data.models.remote.benefits

import ro.pelvibex.app.core_ui.benefits.MainBenefitsItem

fun BenefitItem.asMainBenefitsItem(): MainBenefitsItem? {
    return if (value != null) {
        when {
            isTextSmall() -> MainBenefitsItem.TextSmall(value, image)
            isTextMedium() -> MainBenefitsItem.TextMedium(value, image)
            isTextLarge() -> MainBenefitsItem.TextLarge(value, image)
            // A value with an unknown type falls back to the image alone.
            image != null -> MainBenefitsItem.Image(image)
            else -> null
        }
    } else {
        // Without a value the type is ignored, and only an image gives a result.
        image?.let { MainBenefitsItem.Image(it) }
    }
}
