/*
 * Lists the navigation events the cart screen can emit. Three of them carry the data their target
 * needs, such as an item id and comment, a slug and variant code, or an OrderItem. ToCart and
 * ToCheckout carry nothing, so they are objects.
 */
package ro.pelvibex.app.ui.checkout.products

import androidx.compose.runtime.internal.StabilityInferred
import ro.pelvibex.app.data.models.local.OrderItem

@StabilityInferred(parameters = 1)
sealed class NavCartContent {
    @StabilityInferred(parameters = 1)
    class ToDeliveryInstruction(val orderItemId: Long, val comment: String) : NavCartContent()

    @StabilityInferred(parameters = 1)
    class ToSimilarProducts(val slug: String, val variantCode: String) : NavCartContent()

    @StabilityInferred(parameters = 0)
    class ToAddToCartInput(val item: OrderItem) : NavCartContent()

    @StabilityInferred(parameters = 1)
    object ToCart : NavCartContent()

    @StabilityInferred(parameters = 1)
    object ToCheckout : NavCartContent()
}
