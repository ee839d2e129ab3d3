/*
 * Defines the closed set of navigation targets the home screen can request, with each subclass
 * carrying the arguments its target needs. Because the class is sealed, a when over a NavHomepage
 * value can be exhaustive without an else branch.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams

sealed class NavHomepage {
    class ToListing(val slug: String) : NavHomepage()
    class ToDeepLink(val deeplink: String) : NavHomepage()
    class ToHomePagePromotion(val code: String) : NavHomepage()
    /**
     * Targets with no arguments are singleton objects, so every use shares one instance.
     */
    object ToPromotion : NavHomepage()
    class ToSimilarProducts(val slug: String) : NavHomepage()
    class ToProductDetails(val navParams: NavigationParams.ToProductDetailsParams) : NavHomepage()
    /**
     * ToAddToCartInput and ToQuantityVariants carry the same two fields, so only the subclass type
     * tells them apart.
     */
    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavHomepage()
    class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavHomepage()
    object ToScanner : NavHomepage()
    object ToAddDeliveryAddress : NavHomepage()
    object ToNotificationPermission : NavHomepage()
    object ToDeliveryIntervals : NavHomepage()
    object ToCart : NavHomepage()
    object ToSearch : NavHomepage()
    object ToChooseAddress : NavHomepage()
    object ToProductTab : NavHomepage()
    object ToCookiePolicyModal : NavHomepage()
    object ToFreshList : NavHomepage()
    /**
     * Data class subclasses are equal when their fields match, while plain classes such as
     * ToListing are equal only to themselves.
     */
    data class ToVoucherDetails(val code: String) : NavHomepage()
    data class ToVouchersMore(val url: String) : NavHomepage()
    data class ToIngredients(val recipe: Recipe) : NavHomepage()
    data class ToIntroSlides(val strapiId: Int, val analyticsLabel: String) : NavHomepage()
    class ToPromotionListing(val slug: String) : NavHomepage()
    /**
     * deliveryDate is the only nullable field here.
     */
    class ToOrderFeedback(
        val orderToken: String,
        val orderStatus: String,
        val deliveryDate: String?,
        val orderTotal: Double,
        val orderCurrency: String,
        val feedbackUrl: String
    ) : NavHomepage()
}
