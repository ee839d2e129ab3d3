/*
 * Holds the display data for one promotion card. Equality depends only on code and selection
 * state, so changes to other fields leave two items equal.
 */
package ro.pelvibex.app.ui.promotions.main

data class PromotionItemUI(
    val code: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val bannerUrl: String,
    val isSelected: Boolean,
    val interval: String?,
    val index: Int?,
    val endAt: String?
) {
    /**
     * Items with the same code but different selection are unequal, yet still share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        return other is PromotionItemUI && code == other.code && isSelected == other.isSelected
    }

    override fun hashCode() = code.hashCode()

    companion object {
        // Placeholder with blank text, no selection and index 0.
        val EMPTY = PromotionItemUI(
            code = "",
            title = "",
            description = "",
            imageUrl = "",
            bannerUrl = "",
            isSelected = false,
            interval = "",
            index = 0,
            endAt = ""
        )
    }
}
