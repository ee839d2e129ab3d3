/*
 * Forwards app analytics events to the Salesforce Marketing Cloud SDK. logEvent picks a handler by
 * the event's runtime type. Each track method asks SFMCSdk.requestSdk for the SDK, and the
 * matching send method does the actual call inside that callback. Cart and order lines are mapped
 * to PiCartItem values, with money amounts converted to Double. The class keeps no state, so calls
 * can happen in any order.
 */
package ro.pelvibex.app.data.services.analytics.salesforce

import com.salesforce.marketingcloud.analytics.PiCart
import com.salesforce.marketingcloud.analytics.PiCartItem
import com.salesforce.marketingcloud.analytics.PiOrder
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.cart.ViewCartEvent

/**
 * Injectable with no dependencies; the SDK is reached through the static SFMCSdk entry point on
 * each call.
 */
class SalesforceAnalyticsServiceImpl @Inject constructor() : SalesforceAnalyticsService {

    // * Logic
    private fun trackPurchase(event: PurchaseEvent) {
        // The purchase is sent only from inside the callback, once requestSdk supplies an SDK
        // instance; nothing is returned to the caller.
        SFMCSdk.requestSdk { sdk -> sendPurchase(event, sdk) }
    }

    private fun sendPurchase(purchaseEvent: PurchaseEvent, sdk: SFMCSdk) {
        sdk.mp {
            // Each order item becomes one cart line identified by variantCode. The order number,
            // shipping total and promotion total follow the cart as PiOrder's remaining arguments,
            // in that order.
            it.analyticsManager.trackCartConversion(
                PiOrder(
                    PiCart(
                        purchaseEvent.order.items.map { orderItemEvent ->
                            PiCartItem(
                                orderItemEvent.productName,
                                orderItemEvent.quantity,
                                orderItemEvent.subtotal.toDouble(),
                                orderItemEvent.variantCode
                            )
                        }),
                    purchaseEvent.order.number,
                    purchaseEvent.order.shippingTotal.toDouble(),
                    purchaseEvent.order.orderPromotionTotal.toDouble()
                )
            )
        }
    }

    private fun trackScreenView(event: ScreenViewEvent) {
        SFMCSdk.requestSdk { sdk -> sendScreenView(event, sdk) }
    }

    private fun sendScreenView(screenViewEvent: ScreenViewEvent, sdk: SFMCSdk) {
        sdk.mp {
            // Screen name and class are passed to trackPageView unchanged.
            it.analyticsManager.trackPageView(screenViewEvent.screenName, screenViewEvent.screenClass)
        }
    }

    private fun trackViewCart(event: ViewCartEvent) {
        SFMCSdk.requestSdk { sdk -> sendViewCart(event, sdk) }
    }

    private fun sendViewCart(viewCartEvent: ViewCartEvent, sdk: SFMCSdk) {
        sdk.mp {
            // Unlike the purchase path, cart lines here are identified by sku rather than
            // variantCode.
            it.analyticsManager.trackCartContents(
                PiCart(
                    viewCartEvent.items.map { orderItemEvent ->
                        PiCartItem(
                            orderItemEvent.productName,
                            orderItemEvent.quantity,
                            orderItemEvent.subtotal.toDouble(),
                            orderItemEvent.sku
                        )
                    }
                )
            )
        }
    }

    // * Interaction
    override fun logEvent(event: SalesforceEvent) {
        // Dispatch is by runtime type; any other SalesforceEvent falls to the empty else branch
        // and is dropped without error or log.
        when (event) {
            is ViewCartEvent -> trackViewCart(event)
            is PurchaseEvent -> trackPurchase(event)
            is ScreenViewEvent -> trackScreenView(event)
            else -> {}
        }
    }
}
