/*
 * Holds one product page's data as a single value with read-only properties: identity codes,
 * several price fields, quantity limits, images, breadcrumbs, variants, attribute groups, content
 * slots and promotional extras. It combines local model types such as Variants and AttributeGroup
 * with remote types for banners, badges, labels and tooltips, so a consumer reads both kinds from
 * one object.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.AttributeGroup
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ComplexImage
import ro.pelvibex.app.data.models.local.Label
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.local.Variants
import ro.pelvibex.app.data.models.remote.product.BadgeDto
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto
import ro.pelvibex.app.data.models.remote.tooltip.TooltipDto

/**
 * As a data class, its equals, hashCode, copy and toString cover every listed property. Only the
 * nullable properties, such as geniusPrice, promotionalPrice and taxes, can hold null. Lists like
 * images and variants must always be supplied, though they may be empty.
 */
data class ProductPageResponse(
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
    val slots: List<SlotResponse>,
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
    val taxes: List<Tag>?,
)
