/*
 * Holds the one navigation target of the gifts screen, keyed by slug.
 */
package ro.pelvibex.app.ui.cart

sealed class NavGifts {
    class ToGiftDetails(val slug: String) : NavGifts()
}
