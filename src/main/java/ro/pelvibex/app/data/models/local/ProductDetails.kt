/*
 * Holds one product's details as an immutable value: identifying codes, prices, quantity limits,
 * images, breadcrumbs, variants, attributes and content sections. Several fields are typed
 * directly as remote DTOs rather than local models. It has no behavior of its own, so callers
 * build it through the constructor and derive changed instances with copy.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.product.BadgeDto
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto
import ro.pelvibex.app.data.models.remote.tooltip.TooltipDto

/**
 * As a data class, its equals, hashCode, toString and copy are generated from every constructor
 * property. The price and originalPrice fields are always present, while geniusPrice and
 * promotionalPrice may be null. Unlike the other lists, taxes may be null as well as empty.
 */
data class ProductDetails(
    val code: String,
    val variantCode: String,
    val slug: String,
    val name: String,
    val isAvailable: Boolean,
    val price: Double,
    val url: String?,
    val originalPrice: Double,
    val currencyCode: String,
    val currency: String,
    val maxAllowedQuantity: Int,
    val maxAvailableQuantity: Int,
    val images: List<ComplexImage>,
    val unitPriceLabel: String?,
    val brand: String?,
    val brandFilterCode: String?,
    val sku: String,
    val breadcrumbs: List<BreadcrumbItem>,
    val label: Label?,
    val tags: List<Tag>,
    val variants: List<Variants>,
    val commercialDisclaimer: String,
    val attributeGroups: List<AttributeGroup>,
    val sections: List<ContentSection>,
    val banner: PromotionBannerDto?,
    val labels: List<LabelVariationDto>,
    val saveMe: SaveMeDto?,
    val geniusPrice: Double?,
    val geniusUnitPricePerLabel: String?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val discountLabel: String?,
    val geniusDiscountLabel: String?,
    val isGift: Boolean,
    val badge: BadgeDto?,
    val promotionalPrice: Double?,
    val priceTooltip: TooltipDto?,
    val canAddMultiple: Boolean,
    val canAddMultipleType: String?,
    val taxes: List<Tag>?
)
