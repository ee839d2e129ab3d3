/*
 * Holds one product's catalog data as an immutable value: identifiers, prices, stock limits and
 * display extras, mixing local models with remote DTOs, plus a quantity field.
 */
package ro.pelvibex.app.data.models.local.recipes

import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ComplexImage
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.BadgeDto
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto

/**
 * As a data class, its equals, hashCode and copy use every property, so two entries differ if even
 * quantity or taxes differ. Nullable fields such as originalPrice, geniusPrice and taxes may be
 * absent. The lists labels, tags and breadcrumbs are never null but may be empty.
 */
data class ProductIngredient(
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
    val quantity: Int,
    val taxes: List<Tag>?
)
