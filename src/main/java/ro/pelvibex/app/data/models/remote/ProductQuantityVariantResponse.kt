/*
 * Holds one quantity variant of a product as returned remotely, with its label, code, title,
 * image, prices, currency, taxes and discount labels.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.OptionDiscountLabel
import ro.pelvibex.app.data.models.local.Tag

/**
 * Totals are Doubles but unit prices are Strings; price and geniusPrice are always set, while
 * originalPrice, taxes, unit prices and discount labels may be null.
 */
data class ProductQuantityVariantResponse(
    val quantityLabel: String,
    val quantity: String,
    val geniusDiscountLabel: String?,
    val variantCode: String,
    val title: String,
    val price: Double,
    val geniusPrice: Double,
    val originalPrice: Double?,
    val currency: String,
    val currencyCode: String,
    val image: ProductImageResponse,
    val taxes: List<Tag>?,
    val quantityOptionsDiscountLabel: QuantityOptionsDiscountLabel?,
    val unitPrice: String?,
    val originalUnitPrice: String?,
    val geniusUnitPrice: String?,
    val originalGeniusUnitPrice: String?,
    val geniusDiscountLabelConfig: OptionDiscountLabel?
)
