/*
 * Declares the analytics calls made when a product is selected or displayed. Each call is tagged
 * with the page type on which the product appeared.
 */
package ro.pelvibex.app.data.services.analytics.delegates

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType

interface AnalyticsDelegate {
    fun logSelectEvents(
        product: Product,
        pageType: PageType,
        categoryName: String?,
        cateogryId: String?
    )

    fun logViewEvents(
        product: Product,
        pageType: PageType
    )
}
