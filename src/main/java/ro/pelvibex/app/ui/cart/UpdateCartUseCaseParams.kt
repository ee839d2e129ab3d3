/*
 * Bundles the arguments of one cart update, which UpdateCartUseCase passes as they are to the
 * order repository. productQuantity also picks the response, with 0 meaning removal. Only pageType
 * has a default, null, so every other field must be given.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.services.analytics.model.PageType

data class UpdateCartUseCaseParams(
    val caller: String,
    val productVariant: String,
    val productQuantity: Int,
    val productSku: String,
    val productName: String,
    val productBrand: String?,
    val productStock: Int,
    val productPrice: Double,
    val breadcrumbs: List<BreadcrumbItem>,
    val withDelay: Boolean,
    val replacementVariant: String?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val sponsored: SponsoredDTO?,
    val pageType: PageType? = null
)
