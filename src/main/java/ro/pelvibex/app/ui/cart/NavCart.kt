/*
 * Lists the navigation targets the cart screen can emit as one closed set, so a when over NavCart
 * can cover every case. Object cases carry no data, and class cases carry the arguments their
 * destination needs.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.order.AddToOrder

sealed class NavCart {
    object ToLoginDialog : NavCart()
    class ToDeliveryInstruction(val orderItemId: Long, val comment: String) : NavCart()
    /**
     * errorMessage defaults to null, so checkout can be opened without an error to show.
     */
    class ToCheckout(val errorMessage: String? = null) : NavCart()
    class ToGifts(val orderToken: String) : NavCart()

    object ToOffers : NavCart()

    class ToPromotionCart(val tokenValue: String) : NavCart()
    class ToAddToOrder(val list: List<AddToOrder>, val token: String) : NavCart()
    class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavCart()

    class ToProductDetails(val slug: String, val variantCode: String) : NavCart()

    class ToSimilarProducts(val slug: String, val variantCode: String) : NavCart()

    class ToAddToCartInput(val item: OrderItem) : NavCart()

    class ToAddProductToCartInput(val item: Product, val isGenius: Boolean) : NavCart()
}
