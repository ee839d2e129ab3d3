/*
 * Holds one product's data as a record with no logic: identifiers, price figures, stock limits,
 * availability, image, labels, tags, breadcrumbs and optional promotional extras. Every property
 * is a val set only through the constructor.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ComplexImage
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto
import ro.pelvibex.app.data.models.remote.tooltip.TooltipDto

/**
 * Being a data class, its equality, hashCode and copy cover all 28 properties. Labels, tags and
 * breadcrumbs must be non-null lists, though they may be empty. Taxes is the only list that may be
 * null.
 */
data class ProductResponse(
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
    val promotionalPrice: Double?,
    val priceTooltip: TooltipDto?,
    val canAddMultiple: Boolean,
    val canAddMultipleType: String?,
    val taxes: List<Tag>?,
    val sponsored: SponsoredDTO?
)
