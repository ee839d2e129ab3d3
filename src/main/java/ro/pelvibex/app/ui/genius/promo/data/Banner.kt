/*
 * Holds a title and a message as plain, immutable text for a banner.
 */
package ro.pelvibex.app.ui.genius.promo.data

data class Banner(
    val title: String,
    val message: String,
)
