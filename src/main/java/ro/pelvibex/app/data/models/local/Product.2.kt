package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.order.ProductInfoDto
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.ui.cart.UpdateCartUseCaseParams

/**
 * Keeps only variant code and quantity and drops every other product field.
 */
fun Product.asProductInfoDto(): ProductInfoDto =
    ProductInfoDto(
        variantCode = variantCode,
        quantity = quantity
    )

/**
 * The unnamed false and null fill the two parameters after breadcrumbs by position. Reordering
 * those parameters would shift these values silently.
 */
fun Product.toUpdateCartParams(
    callerName: String,
    pageType: PageType? = null,
): UpdateCartUseCaseParams =
    UpdateCartUseCaseParams(
        callerName = callerName,
        variantCode = variantCode,
        quantity = quantity,
        sku = sku,
        name = name,
        brand = brand,
        maxAllowedQuantity = maxAllowedQuantity,
        price = price,
        breadcrumbs = breadcrumbs,
        false,
        null,
        analyticsListId = analyticsListId,
        analyticsListName = analyticsListName,
        sponsored = sponsored,
        pageType = pageType,
    )
