/*
 * Models a catalogue product as the app holds it. The constructor carries the catalogue data, and
 * body properties carry mutable state such as the cart quantity, favourite flag and analytics
 * list, which is set after creation. Equality and hashing use only the identifiers plus quantity
 * and favourite state, so two products that differ only in price or labels compare equal. Two
 * extensions turn a product into request payloads, and both read the current quantity, so it must
 * be set before calling them.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.order.ProductInfoDto
import ro.pelvibex.app.data.models.remote.product.BadgeDto
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.ui.cart.UpdateCartUseCaseParams

data class Product(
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
    val priceTooltip: Tooltip?,
    val canAddMultiple: Boolean,
    val canAddMultipleType: String?,
    val taxes: List<Tag>?,
    val sponsored: SponsoredDTO?,
) {
    /**
     * Declared in the body rather than the constructor, so the data class copy() does not carry it
     * over and a copy starts again at 0.
     */
    var quantity: Int = 0
    /**
     * A null value hashes as 0 and equals only another null.
     */
    var isFavorite: Boolean? = null
    var analyticsListId: String? = null
    var analyticsListName: String? = null
    var shouldHideSimilarProducts: Boolean = false

    // Equality only looks at the product identifiers and the mutable cart/favourite state.
    override fun equals(other: Any?): Boolean {
        return other is Product
                && other.sku == sku
                && other.slug == slug
                && other.variantCode == variantCode
                && other.code == code
                && other.quantity == quantity
                && other.isFavorite == isFavorite
    }

    /**
     * The hash changes whenever quantity or isFavorite changes, so these should not be changed
     * while the product is a key in a hash-based map or set.
     */
    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow, so large intermediate results stay valid hash values.
        // Only the fields that equals compares take part, so equal products hash alike.
        var result = code.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + variantCode.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        return result
    }
}

/**
 * Sends only the variant code and the quantity held at call time, for example variant "A1" with
 * quantity 3.
 */
fun Product.asProductInfoDto(): ProductInfoDto =
    ProductInfoDto(
        variantCode = variantCode,
        quantity = quantity
    )

/**
 * Maps fields one to one; pageType stays null unless the caller passes it.
 */
fun Product.toUpdateCartParams(
    callerName: String,
    pageType: PageType? = null,
): UpdateCartUseCaseParams =
    UpdateCartUseCaseParams(
        caller = callerName,
        productVariant = variantCode,
        productQuantity = quantity,
        productSku = sku,
        productName = name,
        productBrand = brand,
        productStock = maxAllowedQuantity,
        productPrice = price,
        breadcrumbs = breadcrumbs,
        false,
        null,
        analyticsListId = analyticsListId,
        analyticsListName = analyticsListName,
        sponsored = sponsored,
        pageType = pageType,
    )
