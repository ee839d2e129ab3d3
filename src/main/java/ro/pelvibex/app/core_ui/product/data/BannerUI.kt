/*
 * Immutable banner display data: only the text is required; colors, icon, link and a title/value
 * tooltip may be null.
 */
package ro.pelvibex.app.core_ui.product.data

data class BannerUI(
    val text: String,
    val textColor: String?,
    val bgColor: String?,
    val icon: String?,
    val link: String?,
    val tooltip: Tooltip?
) {
    data class Tooltip(
        val title: String,
        val value: String
    )
}
