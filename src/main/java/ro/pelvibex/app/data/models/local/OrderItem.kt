/*
 * Holds one cart line's product, price, stock and analytics data, and answers which stock state
 * the line is in. `create` returns a copy that carries the analytics list and currency values.
 * `toUpdateCartParams` maps the line into cart-update parameters for a caller-chosen quantity.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.ui.cart.CartFragment
import ro.pelvibex.app.ui.cart.UpdateCartUseCaseParams

data class OrderItem(
    val comment: String,
    val productName: String,
    val variantName: String,
    val brand: String?,
    val productSlug: String,
    val id: Long,
    var quantity: Int,
    val subtotal: Double,
    val originalSubtotal: Double,
    val maxAvailableQuantity: Int,
    val maxAllowedQuantity: Int,
    val discountedUnitPrice: Double,
    val image: SimpleImage?,
    var isOk: Boolean,
    val unitPriceLabel: String?,
    val sku: String,
    val variantCode: String,
    val error: String?,
    val breadcrumbs: List<BreadcrumbItem>,
    val labels: List<LabelVariationDto>,
    val textTags: List<Label>,
    val priceColor: String?,
    val priceIcon: String?,
    val isAccSale: Boolean,
    val hasGeniusDiscount: Boolean?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val currency: String,
    val taxes: List<Tag>?,
) {
    /**
     * These two flags are declared in the body, so equals, hashCode and copy ignore them, and
     * every copy starts with both false.
     */
    var expanded = false
    var hasHeader = false

    fun create(
        currencyVal: String,
        name: String?,
        id: String?,
    ): OrderItem {
        // The receiver is not changed; all other constructor fields carry over unchanged.
        return copy(
            analyticsListId = id,
            analyticsListName = name,
            currency = currencyVal,
        )
    }

    /**
     * Only a line with `isOk` true and a nonzero `maxAvailableQuantity` qualifies, so this and the
     * next check are never both true.
     */
    fun isProductEligibleToAddToCart(): Boolean = isOk && maxAvailableQuantity != 0

    fun isProductSoonToExpire(): Boolean = !isOk && maxAvailableQuantity != 0

    /**
     * This is true whenever `maxAvailableQuantity` is 0, whatever `isOk` holds.
     */
    fun isProductWithoutStock(): Boolean = maxAvailableQuantity == 0
}

/**
 * The `quantity` argument is used instead of the item's own `quantity`, the stock comes from
 * `maxAllowedQuantity`, and the price comes from `subtotal`.
 */
fun OrderItem.toUpdateCartParams(quantity: Int) =
    UpdateCartUseCaseParams(
        caller = CartFragment::class.java.name,
        productVariant = variantCode,
        productQuantity = quantity,
        productSku = sku,
        productName = productName,
        productBrand = brand,
        productStock = maxAllowedQuantity,
        productPrice = subtotal,
        breadcrumbs = breadcrumbs,
        withDelay = false,
        replacementVariant = null,
        analyticsListId = analyticsListId,
        analyticsListName = analyticsListName,
        sponsored = null,
    )
