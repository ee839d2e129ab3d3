/*
 * Maps a Product to a ViewProductEvent for one unit at the product's price, with stock taken from
 * its maximum available quantity. Each instance reuses its constructor page type for every event.
 * Categories copy the breadcrumb names in order and are empty when there are none.
 */
package ro.pelvibex.app.data.services.analytics.mappers

import java.util.function.Function
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent

class ProductToViewProductEventMapper(private val pageType: PageType) : Function<Product, ViewProductEvent> {
  override fun apply(product: Product): ViewProductEvent {
    return ViewProductEvent(
      sku = product.sku,
      name = product.name,
      brand = product.brand,
      stock = product.maxAvailableQuantity,
      price = product.price,
      quantity = 1,
      categories = product.breadcrumbs.map { it.name }.toTypedArray(),
      currencyCode = product.currencyCode,
      analyticsListId = product.analyticsListId,
      analyticsListName = product.analyticsListName,
      pageType = pageType
    )
  }
}
