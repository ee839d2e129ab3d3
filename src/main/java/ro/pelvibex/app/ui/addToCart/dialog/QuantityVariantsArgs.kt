/*
 * Carries the add-to-cart quantity and variant dialog's inputs through an Android Bundle.
 * getDataFromProduct and getDataFromProductDetails write a product's fields under fixed string
 * keys, and getDataFromBundle reads the same keys back into a QuantityVariantsArgs. Writers and
 * reader share only those key strings, so renaming a key on one side makes the reader fall back to
 * its default. Both writers take price and quantity limits from saveMe when its variant code
 * matches the requested one. They also zero the Genius price unless the user is a Genius user.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import android.os.Bundle
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.SponsoredDTO

/**
 * Holds one dialog's inputs as read back from a Bundle; price and limits are already the saveMe or
 * regular values the writer chose.
 */
class QuantityVariantsArgs(
    val productImage: String?,
    val productName: String,
    val productPrice: Double,
    val geniusPrice: Double,
    val productCurrency: String,
    val productQuantity: Int,
    val variantCode: String,
    val productSku: String,
    val productBrand: String,
    val maxAvailableQuantity: Int,
    val maxAllowedQuantity: Int,
    val breadcrumbs: List<BreadcrumbItem>,
    val pageType: String?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val sponsored: SponsoredDTO?
) {
    companion object {
        /**
         * A missing or null string for a non-null field becomes "", a missing number becomes 0,
         * missing breadcrumbs become an empty list, and nullable fields stay null.
         */
        fun getDataFromBundle(bundle: Bundle) : QuantityVariantsArgs {
            return QuantityVariantsArgs(
                productImage = bundle.getString("PRODUCT_IMAGE"),
                productName = bundle.getString("PRODUCT_NAME", ""),
                productPrice = bundle.getDouble("PRODUCT_PRICE"),
                productCurrency = bundle.getString("PRODUCT_CURRENCY", ""),
                productQuantity = bundle.getInt("PRODUCT_QUANTITY"),
                variantCode = bundle.getString("PRODUCT_CODE", ""),
                productSku = bundle.getString("PRODUCT_SKU", ""),
                productBrand = bundle.getString("PRODUCT_BRAND", ""),
                maxAvailableQuantity = bundle.getInt("PRODUCT_MAX_AVAILABLE_QUANTITY"),
                maxAllowedQuantity = bundle.getInt("PRODUCT_MAX_ALLOWED_QUANTITY"),
                breadcrumbs = bundle.getParcelableArrayList<BreadcrumbItem>("PRODUCT_BREADCRUMBS").orEmpty(),
                geniusPrice = bundle.getDouble("PRODUCT_GENIUS_PRICE"),
                analyticsListId = bundle.getString("PRODUCT_ANALYTICS_LIST_ID"),
                analyticsListName = bundle.getString("PRODUCT_ANALYTICS_LIST_NAME"),
                pageType = bundle.getString("page_type"),
                sponsored = bundle.getParcelable("SPONSORED")
            )
        }

        /**
         * variantCode defaults to the product's own code; passing another code only changes which
         * code is stored and whether saveMe matches.
         */
        fun getDataFromProduct(item: Product, variantCode: String = item.variantCode, isGeniusUser: Boolean, pageType: String?) : Bundle {
            return Bundle().apply {
                putString("page_type", pageType)
                putString("PRODUCT_IMAGE", item.image?.thumbnail?.default)
                putString("PRODUCT_NAME", item.name)
                putString("PRODUCT_CURRENCY", item.currency)
                putInt("PRODUCT_QUANTITY", item.quantity)
                putString("PRODUCT_CODE", variantCode)
                putString("PRODUCT_SKU", item.sku)
                putString("PRODUCT_BRAND", item.brand)
                // The elvis belongs to the if branch. A Genius user with geniusPrice 5 gets 5.0,
                // and with a null, 0 or negative price gets 0.0. A non-Genius user always gets
                // 0.0.
                putDouble("PRODUCT_GENIUS_PRICE", if (isGeniusUser) item.geniusPrice?.toDouble()?.takeIf { it > 0 } ?: 0.0 else 0.0)
                // Copies the breadcrumbs into a new ArrayList because putParcelableArrayList takes
                // that type.
                item.breadcrumbs.let { putParcelableArrayList("PRODUCT_BREADCRUMBS", arrayListOf(*it.toTypedArray())) }
                // When saveMe is null, the left side is null and never equals the non-null
                // variantCode, so the regular price and limits are used. The 0.0 and 0 fallbacks
                // below take effect only when those saveMe fields are themselves null.
                if (item.saveMe?.variantCode == variantCode) {
                    putDouble("PRODUCT_PRICE", item.saveMe?.price ?: 0.0)
                    putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.saveMe?.maxAvailableQuantity ?: 0)
                    putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.saveMe?.maxAllowedQuantity ?: 0)
                } else {
                    putDouble("PRODUCT_PRICE", item.price)
                    putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.maxAvailableQuantity)
                    putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.maxAllowedQuantity)
                }
                putString("PRODUCT_ANALYTICS_LIST_ID", item.analyticsListId)
                putString("PRODUCT_ANALYTICS_LIST_NAME", item.analyticsListName)
                putParcelable("SPONSORED", item.sponsored)
            }
        }

        /**
         * Uses the same key layout as getDataFromProduct, with the image from the first entry of
         * images, or null when the list is empty. It writes no PRODUCT_QUANTITY or SPONSORED, so
         * getDataFromBundle reads 0 and null for them.
         */
        fun getDataFromProductDetails(item: ProductDetails, variantCode: String = item.variantCode, isGeniusUser: Boolean, pageType: String?) : Bundle {
            return Bundle().apply {
                putString("page_type", pageType)
                putString("PRODUCT_IMAGE", item.images.firstOrNull()?.thumbnail?.default)
                putString("PRODUCT_NAME", item.name)
                putString("PRODUCT_CURRENCY", item.currency)
                putString("PRODUCT_CODE", variantCode)
                putString("PRODUCT_SKU", item.sku)
                putString("PRODUCT_BRAND", item.brand)
                // Same rule as for Product: only a positive price for a Genius user survives;
                // anything else is stored as 0.0.
                putDouble("PRODUCT_GENIUS_PRICE", if (isGeniusUser) item.geniusPrice?.toDouble()?.takeIf { it > 0 } ?: 0.0 else 0.0)
                item.breadcrumbs.let { putParcelableArrayList("PRODUCT_BREADCRUMBS", arrayListOf(*it.toTypedArray())) }
                // Same saveMe match rule as for Product: a null saveMe or a different code falls
                // through to the regular values.
                if (item.saveMe?.variantCode == variantCode) {
                    putDouble("PRODUCT_PRICE", item.saveMe?.price ?: 0.0)
                    putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.saveMe?.maxAvailableQuantity ?: 0)
                    putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.saveMe?.maxAllowedQuantity ?: 0)
                } else {
                    putDouble("PRODUCT_PRICE", item.price)
                    putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.maxAvailableQuantity)
                    putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.maxAllowedQuantity)
                }
                putString("PRODUCT_ANALYTICS_LIST_ID", item.analyticsListId)
                putString("PRODUCT_ANALYTICS_LIST_NAME", item.analyticsListName)
            }
        }
    }
}
