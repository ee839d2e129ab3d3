/*
 * Maps an order line to a ViewProductEvent with quantity 1, priced at its discounted unit price.
 * Every event from one instance carries the page type given to the constructor. Categories are the
 * breadcrumb names in their order, and no breadcrumbs give an empty array.
 */
package ro.pelvibex.app.data.services.analytics.mappers

import java.util.function.Function
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent

class OrderItemToViewProductEventMapper(private val pageType: PageType) : Function<OrderItem, ViewProductEvent> {
  override fun apply(item: OrderItem): ViewProductEvent {
    return ViewProductEvent(
      sku = item.sku,
      name = item.productName,
      brand = item.brand,
      stock = item.maxAvailableQuantity,
      price = item.discountedUnitPrice,
      quantity = 1,
      categories = item.breadcrumbs.map { it.name }.toTypedArray(),
      currencyCode = item.currency,
      analyticsListId = item.analyticsListId,
      analyticsListName = item.analyticsListName,
      pageType = pageType
    )
  }
}
