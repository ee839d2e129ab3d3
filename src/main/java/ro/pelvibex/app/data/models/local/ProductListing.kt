/*
 * Holds one page of a product listing: its product items, paging counters, related children,
 * siblings and breadcrumbs, sort options, optional filters and banners, and analytics list
 * identifiers.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.FiltersDTO
import ro.pelvibex.app.data.models.remote.product.ProductDto

data class ProductListing(
    val name: String,
    val slug: String,
    val page: Int,
    val itemsPerPage: Int,
    val pages: Int,
    val count: Int,
    val children: List<Children>,
    val items: List<ProductDto>,
    val siblings: List<Sibling>,
    val breadcrumbs: List<BreadcrumbItem>,
    val orderBy: List<Sort>,
    val filters: FiltersDTO?,
    val banners: List<ListingBanner>? = null,
    val analyticsListId: String?,
    val analyticsListName: String?
)
