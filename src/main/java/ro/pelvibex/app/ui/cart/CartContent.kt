/*
 * Holds the ordered list of rows that the cart list shows.
 */
package ro.pelvibex.app.ui.cart

data class CartContent(
    val content: List<CartListingItem>
)
