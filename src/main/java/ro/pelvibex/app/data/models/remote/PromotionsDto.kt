/*
 * Carries one remote promotion section, reusing the local Banner, Link and Product models for its
 * contents.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Product

/**
 * Only type is non-null, so every other field may be absent.
 */
class PromotionsDto(
    val type: String,
    val banners: List<Banner>?,
    val title: String?,
    val link: Link?,
    val products: List<Product>?,
    val subtitle: String?,
    val analyticsListId: String?,
    val analyticsListName: String?
)
