/*
 * Maps product details to a ViewProductEvent with quantity fixed at 1 and the price from the
 * details. One instance stamps the same constructor page type on every event. Categories are the
 * breadcrumb names in their order, so empty breadcrumbs give an empty array.
 */
package ro.pelvibex.app.data.services.analytics.mappers

import java.util.function.Function
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent

class ProductResponseToViewProductEventMapper(private val pageType: PageType) : Function<ProductDetails, ViewProductEvent> {
  override fun apply(data: ProductDetails): ViewProductEvent {
    return ViewProductEvent(
      sku = data.sku,
      name = data.name,
      brand = data.brand,
      stock = data.maxAvailableQuantity,
      price = data.price,
      quantity = 1,
      categories = data.breadcrumbs.map { it.name }.toTypedArray(),
      currencyCode = data.currencyCode,
      analyticsListId = data.analyticsListId,
      analyticsListName = data.analyticsListName,
      pageType = pageType
    )
  }
}
