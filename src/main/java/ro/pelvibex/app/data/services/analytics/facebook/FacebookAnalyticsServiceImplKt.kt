/*
 * Converts the app's analytics events into Android Bundles of Facebook-style event parameters.
 * Each extension builds its "fb_content" value with convertToFacebookAnalyticsJson, passing
 * lambdas that pick the id, price and quantity from its own item type. It fills the content
 * category either from the event's own category list or through buildBreadcrumbString. Nothing is
 * shared between calls, so the functions can be called in any order.
 */
package ro.pelvibex.app.data.services.analytics.facebook

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.AnalyticsConstants
import ro.pelvibex.app.data.services.analytics.model.BeginCheckoutEvent
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartMultipleEvent

/**
 * The product is wrapped in a one-element list so it can use the generic converter. The category
 * is the second-to-last entry, so ["Home", "Health", "Pumps"] gives "Health". With fewer than two
 * entries it is an empty string.
 */
internal fun ViewProductEvent.toViewProductBundle(): Bundle = bundleOf(
    "fb_content" to convertToFacebookAnalyticsJson(listOf(this), { it.sku }, { it.price }, { it.quantity }),
    "fb_currency" to AnalyticsConstants.TYPE_CURRENCY,
    "fb_content_type" to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_CONTENT_CATEGORY to if (categories.size >= 2) categories[categories.size - 2] else "",
    AnalyticsConstants.KEY_CONTENT_NAME to name,
    AnalyticsConstants.KEY_CONTENT_TYPE to AnalyticsConstants.CONTENT_TYPE_PRODUCT
)

/**
 * Same layout as the view bundle, but the fields are read from the cart event's product-prefixed
 * properties.
 */
internal fun AddToCartEvent.toAddToCartBundle(): Bundle = bundleOf(
    "fb_content" to convertToFacebookAnalyticsJson(listOf(this), { it.productSku }, { it.productPrice }, { it.productQuantity }),
    "fb_currency" to AnalyticsConstants.TYPE_CURRENCY,
    "fb_content_type" to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_CONTENT_CATEGORY to if (categories.size >= 2) categories[categories.size - 2] else "",
    AnalyticsConstants.KEY_CONTENT_NAME to productName,
    AnalyticsConstants.KEY_CONTENT_TYPE to AnalyticsConstants.CONTENT_TYPE_PRODUCT
)

/**
 * Content names are joined with ", ", and categories are merged without repeats. For example, two
 * products in the same parent category give that name once.
 */
internal fun AddToCartMultipleEvent.toAddToCartMultipleBundle(): Bundle = bundleOf(
    "fb_content" to convertToFacebookAnalyticsJson(products, { it.sku }, { it.price }, { it.quantity }),
    "fb_currency" to AnalyticsConstants.TYPE_CURRENCY,
    "fb_content_type" to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_CONTENT_CATEGORY to buildBreadcrumbString(products),
    AnalyticsConstants.KEY_CONTENT_NAME to products.joinToString(separator = ", ") { it.name },
    AnalyticsConstants.KEY_CONTENT_TYPE to AnalyticsConstants.CONTENT_TYPE_PRODUCT
)

/**
 * Each item's subtotal, not its unit price, goes into "item_price". KEY_NUM_ITEMS counts cart
 * lines, not the sum of their quantities.
 */
internal fun BeginCheckoutEvent.toBeginCheckoutBundle(): Bundle = bundleOf(
    "fb_content" to convertToFacebookAnalyticsJson(this.items, { it.sku }, { it.subtotal }, { it.quantity }),
    "fb_currency" to AnalyticsConstants.TYPE_CURRENCY,
    "fb_content_type" to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_CONTENT_NAME to this.items.joinToString(separator = ", ") { it.productName },
    AnalyticsConstants.KEY_CONTENT_CATEGORY to buildBreadcrumbString(this.items),
    AnalyticsConstants.KEY_CONTENT_TYPE to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_NUM_ITEMS to this.items.size
)

/**
 * Uses the same item fields as begin-checkout, plus the order id, so the two events report items
 * the same way.
 */
internal fun PurchaseEvent.toPurchaseBundle(): Bundle = bundleOf(
    "fb_content" to convertToFacebookAnalyticsJson(this.order.items, { it.sku }, { it.subtotal }, { it.quantity }),
    "fb_currency" to AnalyticsConstants.TYPE_CURRENCY,
    "fb_content_type" to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_CONTENT_CATEGORY to buildBreadcrumbString(this.order.items),
    AnalyticsConstants.KEY_CONTENT_NAME to this.order.items.joinToString(separator = ", ") { it.productName },
    AnalyticsConstants.KEY_CONTENT_TYPE to AnalyticsConstants.CONTENT_TYPE_PRODUCT,
    AnalyticsConstants.KEY_ORDER_ID to this.order.id
)

/**
 * Builds a JSON array string with one object per item, in list order. For example, one item with
 * sku "A1", price 12.5 and quantity 2 gives [{"id":"A1","item_price":12.5,"quantity":2}]. An empty
 * list gives "[]".
 */
fun <T> convertToFacebookAnalyticsJson(
    items: List<T>,
    idSelector: (T) -> String,
    priceSelector: (T) -> Double,
    quantitySelector: (T) -> Int
): String {
    val itemsArray = JsonArray()
    items.forEach { item ->
        val itemJson = JsonObject().apply {
            addProperty("id", idSelector(item))
            addProperty("item_price", priceSelector(item))
            addProperty("quantity", quantitySelector(item))
        }
        itemsArray.add(itemJson)
    }
    return Gson().toJson(itemsArray)
}

// Joins the distinct parent categories (second-to-last breadcrumb) of the given order items or products.
fun <T> buildBreadcrumbString(items: List<T>): String {
    // Items that are neither OrderItem nor Product are dropped, as are those with fewer than two
    // breadcrumbs. If nothing remains, the result is an empty string.
    return items.mapNotNull { item ->
        when (item) {
            is OrderItem -> if (item.breadcrumbs.size >= 2) item.breadcrumbs[item.breadcrumbs.size - 2].name else null
            is Product -> if (item.breadcrumbs.size >= 2) item.breadcrumbs[item.breadcrumbs.size - 2].name else null
            else -> null
        }
    }.distinct().joinToString(separator = ", ")
}
