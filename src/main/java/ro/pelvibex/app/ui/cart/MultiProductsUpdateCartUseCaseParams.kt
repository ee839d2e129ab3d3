/*
 * Holds the products for one batch cart update and the optional page type they came from.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType

class MultiProductsUpdateCartUseCaseParams(
    val products: List<Product>,
    val pageType: PageType?
)
