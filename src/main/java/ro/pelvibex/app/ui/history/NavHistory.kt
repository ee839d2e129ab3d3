/*
 * Destinations history can request, carrying a product slug or nullable promotion code.
 */
package ro.pelvibex.app.ui.history

sealed class NavHistory {
    class ToProductDetails(val slug: String) : NavHistory()
    class ToSimilarProducts(val slug: String) : NavHistory()
    class ToPromotion(val code: String?) : NavHistory()
}
