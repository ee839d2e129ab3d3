/*
 * Moves the inputs of the add-to-cart dialog between screens inside an Android Bundle with fixed
 * string keys. Three builders flatten an order item, a listed product or a product-details
 * response into a Bundle, and getDataFromBundle reads the same keys back into an AddToCartArgs.
 * The key strings must match exactly on both sides. A key that a builder does not write comes back
 * as the Bundle default, and no builder here writes PAGE_TYPE.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import android.os.Bundle
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.SponsoredDTO

/**
 * Read-only snapshot of the dialog inputs, normally built by getDataFromBundle. A geniusPrice of
 * 0.0 means that no genius price applies, because each builder writes 0.0 in that case.
 */
class AddToCartArgs(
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
    val sponsored: SponsoredDTO?,
    val canAddMultiple: Boolean,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val pageType: String?,
) {

    companion object {
        /**
         * Missing string keys read as "", apart from image, analytics fields and page type, which
         * stay null. Bundle.getString with a default also returns that default when null was
         * stored, so a null name becomes "". Missing numbers read as 0 or 0.0 and a missing
         * boolean reads as false. getParcelableArrayList gives null for a missing key, so the
         * elvis operator turns that into an empty list.
         */
        fun getDataFromBundle(bundle: Bundle): AddToCartArgs {
            return AddToCartArgs(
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
                breadcrumbs = bundle.getParcelableArrayList("PRODUCT_BREADCRUMBS") ?: listOf(),
                geniusPrice = bundle.getDouble("PRODUCT_GENIUS_PRICE"),
                analyticsListId = bundle.getString("PRODUCT_ANALYTICS_LIST_ID"),
                analyticsListName = bundle.getString("PRODUCT_ANALYTICS_LIST_NAME"),
                pageType = bundle.getString("PAGE_TYPE"),
                sponsored = bundle.getParcelable("SPONSORED"),
                canAddMultiple = bundle.getBoolean("CAN_ADD_MULTIPLE")
            )
        }

        /**
         * Both the price and the genius price come from the line subtotal. SPONSORED and
         * CAN_ADD_MULTIPLE are never written here, so the reader sees null and false for them.
         */
        fun getDataFromOrderItem(item: OrderItem): Bundle {
            return Bundle().also { bundle ->
                bundle.putString("PRODUCT_IMAGE", item.image?.default)
                bundle.putString("PRODUCT_NAME", item.productName)
                bundle.putDouble("PRODUCT_PRICE", item.subtotal)
                // The check is "== true" so that a null flag counts as no discount. For example, a
                // subtotal of 49.99 with hasGeniusDiscount null writes 0.0.
                bundle.putDouble("PRODUCT_GENIUS_PRICE", if (item.hasGeniusDiscount == true) item.subtotal else 0.0)
                bundle.putString("PRODUCT_CURRENCY", item.currency)
                bundle.putInt("PRODUCT_QUANTITY", item.quantity)
                bundle.putString("PRODUCT_CODE", item.variantCode)
                bundle.putString("PRODUCT_SKU", item.sku)
                bundle.putString("PRODUCT_BRAND", item.brand)
                bundle.putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.maxAvailableQuantity)
                bundle.putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.maxAllowedQuantity)
                // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                bundle.putParcelableArrayList("PRODUCT_BREADCRUMBS", arrayListOf(*(item.breadcrumbs.toTypedArray())))
                bundle.putString("PRODUCT_ANALYTICS_LIST_ID", item.analyticsListId)
                bundle.putString("PRODUCT_ANALYTICS_LIST_NAME", item.analyticsListName)
            }
        }

        /**
         * variantCode defaults to the product's own code. A caller can pass a different variant,
         * and that choice decides which price and limits are written below.
         */
        fun getDataFromProduct(
            item: Product,
            variantCode: String = item.variantCode,
            isGeniusUser: Boolean
        ): Bundle {
            return Bundle().also { bundle ->
                val image = item.image?.thumbnail?.default
                bundle.putString("PRODUCT_IMAGE", image)
                bundle.putString("PRODUCT_NAME", item.name)
                bundle.putString("PRODUCT_CURRENCY", item.currency)
                bundle.putInt("PRODUCT_QUANTITY", item.quantity)
                bundle.putString("PRODUCT_CODE", variantCode)
                bundle.putString("PRODUCT_SKU", item.sku)
                bundle.putString("PRODUCT_BRAND", item.brand)
                // A price is written only when all three conditions hold: the user is a genius
                // user, the price is not null and the price is positive. For example, a genius
                // user with a geniusPrice of 0.0 gets 0.0, and a non-genius user gets 0.0 whatever
                // the price is.
                bundle.putDouble("PRODUCT_GENIUS_PRICE", if (isGeniusUser && item.geniusPrice != null && item.geniusPrice > 0) item.geniusPrice else 0.0)
                bundle.putParcelableArrayList("PRODUCT_BREADCRUMBS", arrayListOf(*(item.breadcrumbs.toTypedArray())))

                // The save-me offer's price and limits apply only to its own variant
                if (item.saveMe?.variantCode == variantCode) {
                    // When saveMe is null, the safe call yields null, which never equals the
                    // non-null variantCode, so the regular branch runs.
                    bundle.putDouble("PRODUCT_PRICE", item.saveMe.price)
                    bundle.putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.saveMe.maxAvailableQuantity)
                    bundle.putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.saveMe.maxAllowedQuantity)
                } else {
                    bundle.putDouble("PRODUCT_PRICE", item.price)
                    bundle.putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.maxAvailableQuantity)
                    bundle.putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.maxAllowedQuantity)
                }

                bundle.putString("PRODUCT_ANALYTICS_LIST_ID", item.analyticsListId)
                bundle.putString("PRODUCT_ANALYTICS_LIST_NAME", item.analyticsListName)
                bundle.putParcelable("SPONSORED", item.sponsored)
                bundle.putBoolean("CAN_ADD_MULTIPLE", item.canAddMultiple)
            }
        }

        /**
         * Works like getDataFromProduct, with three differences. The quantity comes from the
         * caller, and the image is the first entry of images, or null when that list is empty.
         * SPONSORED and CAN_ADD_MULTIPLE are not written, so the reader sees null and false for
         * them.
         */
        fun getDataFromProductResponse(
            item: ProductDetails,
            quantity: Int,
            variantCode: String = item.variantCode,
            isGeniusUser: Boolean
        ): Bundle {
            return Bundle().also { bundle ->
                val image = item.images.firstOrNull()?.thumbnail?.default

                bundle.putString("PRODUCT_IMAGE", image)
                bundle.putString("PRODUCT_NAME", item.name)
                bundle.putString("PRODUCT_CURRENCY", item.currency)
                bundle.putInt("PRODUCT_QUANTITY", quantity)
                bundle.putString("PRODUCT_CODE", variantCode)
                bundle.putString("PRODUCT_SKU", item.sku)
                bundle.putString("PRODUCT_BRAND", item.brand)
                bundle.putDouble("PRODUCT_GENIUS_PRICE", if (isGeniusUser && item.geniusPrice != null && item.geniusPrice > 0) item.geniusPrice else 0.0)
                bundle.putParcelableArrayList("PRODUCT_BREADCRUMBS", arrayListOf(*(item.breadcrumbs.toTypedArray())))

                // This uses the same variant match as getDataFromProduct: save-me values are used
                // only for the save-me variant.
                if (item.saveMe?.variantCode == variantCode) {
                    bundle.putDouble("PRODUCT_PRICE", item.saveMe.price)
                    bundle.putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.saveMe.maxAvailableQuantity)
                    bundle.putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.saveMe.maxAllowedQuantity)
                } else {
                    bundle.putDouble("PRODUCT_PRICE", item.price)
                    bundle.putInt("PRODUCT_MAX_AVAILABLE_QUANTITY", item.maxAvailableQuantity)
                    bundle.putInt("PRODUCT_MAX_ALLOWED_QUANTITY", item.maxAllowedQuantity)
                }

                bundle.putString("PRODUCT_ANALYTICS_LIST_ID", item.analyticsListId)
                bundle.putString("PRODUCT_ANALYTICS_LIST_NAME", item.analyticsListName)
            }
        }
    }
}
