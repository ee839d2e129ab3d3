/*
 * Defines a closed set of singleton screen-view events, one per screen or pop-up. Each event fixes
 * a screen name and a screen class, and the class is always either "MainView" or "SubView".
 * Because the base class implements IEvent, FirebaseEvent and SalesforceEvent, any of these
 * objects can be passed wherever one of those three types is accepted, with no per-call setup. The
 * values are set at construction and are read-only, so each use of the same object reports the
 * same pair.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceEvent

/**
 * Both values come only from the constructor arguments, with nothing computed from them here.
 * Because the class is sealed, a when over ScreenViewEvent can be exhaustive, and adding a screen
 * means adding an object and updating such checks.
 */
sealed class ScreenViewEvent(
    val screenName: String,
    val screenClass: String
) : IEvent, FirebaseEvent, SalesforceEvent {

    /**
     * The class string is a plain label passed along and is not derived from the object name. Main
     * screens such as this one use "MainView".
     */
    object Home : ScreenViewEvent("Home", "MainView")
    object ProductList : ScreenViewEvent("ProductList", "MainView")
    object SimilarProducts : ScreenViewEvent("SimilarProducts", "MainView")
    object CategoryList : ScreenViewEvent("CategoryList", "MainView")
    object PromotionList : ScreenViewEvent("PromotionList", "MainView")
    object More : ScreenViewEvent("More", "MainView")
    object Onboarding : ScreenViewEvent("Onboarding", "SubView")
    object ProductDetails : ScreenViewEvent("ProductDetails", "MainView")
    object Cart : ScreenViewEvent("Cart", "MainView")
    object History : ScreenViewEvent("History", "MainView")
    object MyAddresses : ScreenViewEvent("MyAddresses", "SubView")
    object Checkout : ScreenViewEvent("Checkout", "MainView")
    object OrderDetails : ScreenViewEvent("OrderDetails", "SubView")
    object CheckoutCoupon : ScreenViewEvent("CheckoutCoupon", "SubView")
    object CheckoutDeliveryIntervals : ScreenViewEvent("CheckoutDeliveryIntervals", "SubView")
    object CheckoutSuccess : ScreenViewEvent("CheckoutSuccess", "SubView")
    object CheckoutEmagPay : ScreenViewEvent("CheckoutEmagPay", "SubView")
    /**
     * The reported name is "ConfirmPin", not the object name. Renaming the object changes nothing
     * that is reported, while editing the string changes what the receiving side sees.
     */
    object DeliveryOnMap : ScreenViewEvent("ConfirmPin", "SubView")
    /**
     * NotFound and ErrorScreen below both report "NotFoundModal" with "SubView", so the two cannot
     * be told apart by name and class alone.
     */
    object NotFound : ScreenViewEvent("NotFoundModal", "SubView")
    object SearchList : ScreenViewEvent("SearchList", "MainView")
    object SearchResult : ScreenViewEvent("SearchResult", "SubView")
    object CustomListing : ScreenViewEvent("CustomListing", "SubView")
    object SaveMe : ScreenViewEvent("SaveMe", "SubView")
    /**
     * Reports "ShowBundle". As with NoutatiDetails, Favorite, DeliveryUnavailable and
     * Genius3MTrial below, the reported string differs from the object name.
     */
    object ShowQuantityVariants : ScreenViewEvent("ShowBundle", "SubView")
    object AddToCartInput : ScreenViewEvent("AddToCartInput", "SubView")
    object ProductCategoryPopUp : ScreenViewEvent("ProductCategoryPopUp", "SubView")
    object CheckoutBilling : ScreenViewEvent("CheckoutBilling", "SubView")
    object AddCoupon : ScreenViewEvent("AddCoupon", "SubView")
    object SelectAddress : ScreenViewEvent("SelectAddress", "SubView")
    object AddressDetails : ScreenViewEvent("AddressDetails", "SubView")
    object AddressAdditionalInfo : ScreenViewEvent("AddressAdditionalInfo", "SubView")
    object CompleteLocalAddress : ScreenViewEvent("CompleteLocalAddress", "SubView")
    object HomeDeliveryIntervals : ScreenViewEvent("HomeDeliveryIntervals", "SubView")
    object PaymentPopUp : ScreenViewEvent("PaymentPopUp", "SubView")
    object CheckoutProductList : ScreenViewEvent("CheckoutProductList", "SubView")
    object CancelOrder : ScreenViewEvent("CancelOrder", "SubView")
    object BillingList : ScreenViewEvent("BillingList", "SubView")
    object BillingForm : ScreenViewEvent("BillingForm", "SubView")
    object FullScreenImage : ScreenViewEvent("FullScreenImage", "SubView")
    object ContentDetails : ScreenViewEvent("ContentDetails", "SubView")
    object NoutatiDetails : ScreenViewEvent("Noutati", "SubView")
    object AddMealVoucher : ScreenViewEvent("AddMealVoucher", "SubView")
    object SelectInvoice : ScreenViewEvent("SelectInvoice", "SubView")
    object LocationDisabled : ScreenViewEvent("LocationDisabled", "SubView")
    object Favorite : ScreenViewEvent("Favorites", "SubView")
    object DeliveryUnavailable : ScreenViewEvent("AreaUnavailable", "SubView")
    object SelectPromotion : ScreenViewEvent("SelectPromotion", "SubView")
    object StaticContent : ScreenViewEvent("StaticContent", "SubView")
    /**
     * Carries exactly the same pair as NotFound.
     */
    object ErrorScreen : ScreenViewEvent("NotFoundModal", "SubView")
    object RateOrderPopUp : ScreenViewEvent("RateOrderPopUp", "SubView")
    object MealVouchers : ScreenViewEvent("MealVouchers", "SubView")
    object AccountDetails : ScreenViewEvent("AccountDetails", "SubView")
    object DeliveryPopUp : ScreenViewEvent("DeliveryPopUp", "SubView")
    object NoInternetScreen : ScreenViewEvent("NoInternetScreen", "SubView")
    object MaintenanceScreen : ScreenViewEvent("MaintenanceScreen", "SubView")
    /**
     * This is a non-tab screen marked "MainView", as are ShowIngredientsModal and the recipe
     * screens further down.
     */
    object AddDeliveryAddress : ScreenViewEvent("AddDeliveryAddress", "MainView")
    object RateAppPopUp : ScreenViewEvent("RateAppPopUp", "SubView")
    object RateAppFeedbackPopUp : ScreenViewEvent("RateAppFeedbackPopUp", "SubView")
    /**
     * Recipe screens use lowercase hyphenated names such as "simple-recipe-ingredients" instead of
     * the CamelCase style above. Anything matching on screenName must therefore use the exact
     * string.
     */
    object ShowIngredientsModal : ScreenViewEvent("simple-recipe-ingredients", "MainView")
    object ScanEan : ScreenViewEvent("ScanEan", "SubView")
    object CartLoginPopUp : ScreenViewEvent("CartLoginPopUp", "SubView")
    object MainSplash : ScreenViewEvent("MainSplash", "SubView")
    object MyOrders : ScreenViewEvent("MyOrders", "SubView")
    object WriteStoragePermission : ScreenViewEvent("WriteStoragePermission", "SubView")
    object DownloadInvoice : ScreenViewEvent("DownloadInvoice", "SubView")
    object Genius3MTrial : ScreenViewEvent("Genius3M", "SubView")
    object RecipesLanding : ScreenViewEvent("simple-recipes-landing", "MainView")
    object RecipesByTag : ScreenViewEvent("simple-recipes-by-tag", "MainView")
    object RecipeDetails : ScreenViewEvent("simple-recipe-details", "MainView")
    /**
     * Uses the hyphenated style, as in "account-benefits", but is marked "SubView", while the
     * hyphenated recipe screens above are "MainView".
     */
    object BenefitsDetails : ScreenViewEvent("account-benefits", "SubView")
}
