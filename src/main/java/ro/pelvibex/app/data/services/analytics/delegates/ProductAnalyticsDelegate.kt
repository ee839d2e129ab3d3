/*
 * Reports product interactions to the shared AnalyticsService. For both a selection and a view, it
 * logs one standard event. Only when the product carries sponsored data does it log a second,
 * sponsored event. That event is built from the product's SKU, name and list identifiers plus the
 * sponsored position. The placement is labelled "billed" when billed is exactly true, and
 * "internal" when billed is false or null.
 */
package ro.pelvibex.app.data.services.analytics.delegates

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.mappers.ProductToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.SelectItemEvent
import ro.pelvibex.app.data.services.analytics.model.buildSponsoredSelectEvent
import ro.pelvibex.app.data.services.analytics.model.buildSponsoredViewEvent

class ProductAnalyticsDelegate @Inject constructor(
    private val analytics: AnalyticsService
) : AnalyticsDelegate {

    override fun logSelectEvents(
        product: Product,
        pageType: PageType,
        categoryName: String?,
        cateogryId: String?
    ) {
        // SelectItemEvent takes the category id before the category name, the reverse of this
        // method's parameter order.
        analytics.logEvent(SelectItemEvent(product, cateogryId, categoryName, pageType))
        product.sponsored?.let {
            analytics.logEvent(
                buildSponsoredSelectEvent(
                    product.sku,
                    it.position,
                    product.analyticsListId,
                    if (it.billed == true) "billed" else "internal",
                    product.sku,
                    product.name,
                    product.analyticsListName,
                    product.analyticsListId
                )
            )
        }
    }

    override fun logViewEvents(product: Product, pageType: PageType) {
        // The view event comes from a mapper configured with the page type and applied to the
        // product.
        analytics.logEvent(ProductToViewProductEventMapper(pageType).apply(product))
        product.sponsored?.let {
            analytics.logEvent(
                buildSponsoredViewEvent(
                    product.sku,
                    it.position,
                    product.analyticsListId,
                    if (it.billed == true) "billed" else "internal",
                    product.sku,
                    product.name,
                    product.analyticsListId,
                    product.analyticsListName
                )
            )
        }
    }
}
