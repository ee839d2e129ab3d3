/*
 * Holds one product's catalogue, price, stock and promotion values as read-only properties with no
 * logic of its own, grouping types from the local, tooltip and sibling remote packages into one
 * record.
 */
package ro.pelvibex.app.data.models.remote.product

import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ComplexImage
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.tooltip.TooltipDto

/**
 * As a data class, equality, hashCode and copy use every property listed here, including the
 * Double prices. Nullable properties such as brand or banner may be absent. Labels, tags and
 * breadcrumbs are never null, while taxes may be.
 */
data class ProductDto(
    val code: String,
    val sku: String,
    val name: String,
    val variantCode: String,
    val slug: String,
    val brand: String?,
    val unitPriceLabel: String?,
    val price: Double,
    val originalPrice: Double?,
    val currencyCode: String,
    val currency: String,
    val image: ComplexImage?,
    val labels: List<LabelVariationDto>,
    val tags: List<Tag>,
    val isAvailable: Boolean,
    val maxAllowedQuantity: Int,
    val maxAvailableQuantity: Int,
    val breadcrumbs: List<BreadcrumbItem>,
    val banner: PromotionBannerDto?,
    val saveMe: SaveMeDto?,
    val geniusPrice: Double?,
    val geniusUnitPricePerLabel: String?,
    val badge: BadgeDto?,
    val promotionalPrice: Double?,
    val tooltipDto: TooltipDto?,
    val canAddMultiple: Boolean,
    val canAddMultipleType: String?,
    val taxes: List<Tag>?,
    val sponsored: SponsoredDTO?
)
