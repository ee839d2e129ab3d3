/*
 * Routes each FacebookEvent to the Facebook app-events logger by its concrete type. A private
 * method for each type picks the standard event name and the value, and passes the bundle built
 * for that event.
 */
package ro.pelvibex.app.data.services.analytics.facebook

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.BeginCheckoutEvent
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartMultipleEvent

class FacebookAnalyticsServiceImpl @Inject constructor(private val logger: AppEventsLogger) : FacebookAnalyticsService {

  private fun logAddToCart(event: AddToCartEvent) {
    logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, event.productPrice, event.toAddToCartBundle())
  }

  private fun logBeginCheckout(event: BeginCheckoutEvent) {
    logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, event.value, event.toBeginCheckoutBundle())
  }

  private fun logAddToCartMultiple(event: AddToCartMultipleEvent) {
    // Sums the product prices to get the event value, counting each product once. An empty list
    // gives 0.0, and prices 10.0 and 5.5 give 15.5.
    val value: Double = event.products.fold(0.0) { acc, product: Product -> acc + product.price }
    logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, value, event.toAddToCartMultipleBundle())
  }

  private fun logPurchase(event: PurchaseEvent) {
    // Purchases go through the logger's purchase call, which takes an amount and a currency
    // instead of a named event. A currency code that Currency.getInstance does not recognize makes
    // it throw IllegalArgumentException.
    logger.logPurchase(BigDecimal(event.order.total), Currency.getInstance(event.order.currencyCode), event.toPurchaseBundle())
  }

  private fun logViewProduct(event: ViewProductEvent) {
    logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, event.price, event.toViewProductBundle())
  }

  /**
   * Event types not matched below are dropped without logging, because this when has no else
   * branch.
   */
  override fun logEvent(event: FacebookEvent) {
    when (event) {
      is AddToCartEvent -> logAddToCart(event)
      is AddToCartMultipleEvent -> logAddToCartMultiple(event)
      is BeginCheckoutEvent -> logBeginCheckout(event)
      is PurchaseEvent -> logPurchase(event)
      is ViewProductEvent -> logViewProduct(event)
    }
  }
}
