/*
 * Turns app analytics events into AppsFlyer in-app events and sends them through the injected
 * AppsFlyerLib. logEvent first drops wishlist updates that are not additions. It then maps the
 * event's runtime type to an AppsFlyer event name and a parameter map, and hands both to
 * sendEvent. Types that neither when block recognises get an empty name and an empty map, so
 * nothing is sent for them. Delivery results only reach the Timber debug log and are never
 * returned to callers.
 */
package ro.pelvibex.app.data.services.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.facebook.buildBreadcrumbString
import ro.pelvibex.app.data.services.analytics.model.BeginCheckoutEvent
import ro.pelvibex.app.data.services.analytics.model.CancelOrderEvent
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.SearchEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import timber.log.Timber

class AppsFlyerAnalyticsServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appsFlyerLib: AppsFlyerLib
) : AppsFlyerAnalyticsService {

    /**
     * Chooses the event name from the runtime type. Any other AppsFlyerEvent implementation maps
     * to an empty string, which sendEvent treats as "do not send".
     */
    private fun AppsFlyerEvent.toEventName(): String = when (this) {
        is AddToCartEvent -> "af_add_to_cart"
        is BeginCheckoutEvent -> "af_initiated_checkout"
        is PurchaseEvent -> "af_purchase"
        is ViewProductEvent -> "af_content_view"
        is ViewListEvent -> "af_view_list"
        is UpdateWishlistEventWithProduct -> "af_add_to_wishlist"
        is SearchEvent -> "af_search"
        is CancelOrderEvent -> "af_cancel_purchase"
        else -> ""
    }

    /**
     * Covers the same types as toEventName, and values may be null. Unrecognised types get an
     * empty map, which also stops sending.
     */
    private fun AppsFlyerEvent.buildEventParams(): Map<String, Any?> = when (this) {
        is AddToCartEvent -> buildMap {
            put("af_price", productPrice)
            put("af_content", productName)
            put("af_content_id", productSku)
            put("af_content_type", categories)
            put("af_quantity", productQuantity)
        }

        is BeginCheckoutEvent -> buildMap {
            put("af_price", value)
            put("af_currency", currencyCode)
            // For a checkout with three entries in items, af_content_id is a list of three SKUs
            // and af_quantity is 3, a count of entries rather than a summed quantity.
            put("af_content_id", items.map { it.sku })
            put("af_content_type", buildBreadcrumbString(items))
            put("af_quantity", items.size)
        }

        is PurchaseEvent -> buildMap {
            put("af_revenue", order.total)
            put("af_price", order.itemsTotal)
            put("af_purchase_currency", order.currencyCode)
            put("af_content_id", order.items.map { it.sku })
            put("af_content_type", buildBreadcrumbString(order.items))
            put("af_quantity", order.items.size)
            put("af_receipt_id", order.id)
        }

        is ViewProductEvent -> buildMap {
            put("af_price", price)
            put("af_purchase_currency", currencyCode)
            put("af_content_id", sku)
            // With no categories the key is still sent, holding an empty string.
            put("af_content_type", categories.firstOrNull() ?: "")
        }

        is ViewListEvent -> buildMap {
            put("af_content_id", items.map { it.sku })
            put("af_content_type", pageType)
        }

        is UpdateWishlistEventWithProduct -> buildMap {
            put("af_price", product.price)
            put("af_currency", product.currencyCode)
            put("af_quantity", product.quantity)
            put("af_content_id", product.sku)
            put("af_content_type", product.breadcrumbs.map { it.name })
        }

        is SearchEvent -> buildMap {
            put("af_search_string", searchTerm)
            put("af_content_list", searchCount)
        }

        is CancelOrderEvent -> mapOf("reason" to reason)

        else -> emptyMap()
    }

    private fun sendEvent(eventName: String, eventParams: Map<String, Any?>) {
        // Both checks must pass. An unmapped type or an empty parameter map is dropped silently,
        // without even a log line.
        if (eventName.isNotEmpty() && eventParams.isNotEmpty()) {
            appsFlyerLib.logEvent(
                context,
                eventName,
                eventParams,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Timber.d("APPSFLYER_PELVIBEX $eventName sent successfully")
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        Timber.d("APPSFLYER_PELVIBEX $eventName failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
                    }
                }
            )
        }
    }

    /**
     * The wishlist filter has to run before mapping, because toEventName names every
     * UpdateWishlistEventWithProduct af_add_to_wishlist, removals included.
     */
    override fun logEvent(event: AppsFlyerEvent) {
        // Only additions to the wishlist are reported
        if (event is UpdateWishlistEventWithProduct && !event.isFavorite) {
            return
        }
        sendEvent(event.toEventName(), event.buildEventParams())
    }
}
