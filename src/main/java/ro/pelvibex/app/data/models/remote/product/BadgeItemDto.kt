/*
 * Colored badge text item whose type string flags it as prefix or suffix.
 */
package ro.pelvibex.app.data.models.remote.product

data class BadgeItemDto(
    val type: String,
    val bgColor: String,
    val color: String,
    val text: String
) {
    /**
     * Only the exact lowercase values match, so any other type leaves both flags false.
     */
    val isPrefix: Boolean
        get() = this.type == "prefix"

    val isSuffix: Boolean
        get() = this.type == "suffix"
}
