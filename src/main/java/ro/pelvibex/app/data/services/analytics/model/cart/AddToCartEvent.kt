/*
 * Describes a single product added to the cart, with its stock, price, quantity, list and category
 * context, and the page it came from. It is typed as a Firebase, Facebook and AppsFlyer event at
 * once.
 */
package ro.pelvibex.app.data.services.analytics.model.cart

import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType

/**
 * Because categories is an Array, the generated equals treats two events as different when their
 * category contents match but they hold distinct arrays.
 */
data class AddToCartEvent(
    val productSku: String,
    val productName: String,
    val productBrand: String?,
    val productStock: Int,
    val productPrice: Double,
    val productQuantity: Int,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val categories: Array<String>,
    val pageType: PageType,
) : IEvent,
    FirebaseEvent,
    FacebookEvent,
    AppsFlyerEvent
