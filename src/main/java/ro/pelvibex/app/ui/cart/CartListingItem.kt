/*
 * Defines each kind of row the cart list can hold as a sealed hierarchy, so a when over
 * CartListingItem must cover every subtype. Rows carry only the data their views need.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.RecommendedProducts

sealed class CartListingItem {
    /**
     * EmptyCart is a single shared instance, because the empty-cart row carries no data.
     */
    object EmptyCart : CartListingItem()

    class CartProduct(
        val isGenius: Boolean,
        val product: OrderItem
    ) : CartListingItem()

    class Header(
        val title: String,
        val imageUrl: String?
    ) : CartListingItem()

    /**
     * isGenius defaults to false, so callers pass it only to mark a section as genius.
     */
    class RecommendedSection(
        val isGenius: Boolean = false,
        val recommendedSection: RecommendedProducts
    ) :
        CartListingItem()

    class RecommendedHeader(val title: String, val imageRes: Int) : CartListingItem()

    class GiftsSection(val giftProducts: GiftProducts) : CartListingItem()
    class GiftsHeader(val title: String, val icon: Int) : CartListingItem()
    /**
     * AvailabilitySectionViewHolder's bindTo receives only a title; the availability flag is
     * carried here for other code to read.
     */
    class AvailabilitySection(val title: String, val availability: Boolean) : CartListingItem()
}
