/*
 * Defines a closed set of screen identifiers, each a singleton object holding the name string and
 * a class tag that callers read through the two constructor properties. Because the class is
 * sealed and every case is an object, a `when` over it can be exhaustive, and two references to
 * the same screen are always the same instance.
 */
package ro.pelvibex.app.data.services.analytics

/**
 * screenName is the exact string reported for a screen, and it does not always match the object's
 * name; screenClass is either "MainView" or "SubView" in every case here, so a new case should use
 * one of those two tags to stay consistent.
 */
sealed class ScreenViewEvent(val screenName: String, val screenClass: String) {
    /**
     * Home is tagged MainView, while the pop-ups and interval picker listed after it are tagged
     * SubView.
     */
    object Home : ScreenViewEvent("Home", "MainView")
    object HomeDeliveryIntervals : ScreenViewEvent("HomeDeliveryIntervals", "SubView")
    object DeliveryPopUp : ScreenViewEvent("DeliveryPopUp", "SubView")
    object PaymentPopUp : ScreenViewEvent("PaymentPopUp", "SubView")
    object ProductCategoryPopUp : ScreenViewEvent("ProductCategoryPopUp", "SubView")
    object ProductDetails : ScreenViewEvent("ProductDetails", "MainView")
    object SimilarProducts : ScreenViewEvent("SimilarProducts", "MainView")
    object ProductList : ScreenViewEvent("ProductList", "MainView")
    object CategoryList : ScreenViewEvent("CategoryList", "MainView")
    object More : ScreenViewEvent("More", "MainView")
    object MyAddresses : ScreenViewEvent("MyAddresses", "SubView")
    object Favorite : ScreenViewEvent("Favorite", "SubView")
    object AccountDetails : ScreenViewEvent("AccountDetails", "SubView")
    object BillingForm : ScreenViewEvent("BillingForm", "SubView")
    object BillingList : ScreenViewEvent("BillingList", "SubView")
    object CancelOrder : ScreenViewEvent("CancelOrder", "SubView")
    object MaintenanceScreen : ScreenViewEvent("MaintenanceScreen", "SubView")
    object NoInternetScreen : ScreenViewEvent("NoInternetScreen", "SubView")
    /**
     * ErrorScreen reports "NotFoundModal", so a search for "ErrorScreen" among reported names
     * finds nothing.
     */
    object ErrorScreen : ScreenViewEvent("NotFoundModal", "SubView")
    object DownloadInvoice : ScreenViewEvent("DownloadInvoice", "SubView")
    object SelectInvoice : ScreenViewEvent("SelectInvoice", "SubView")
    object OrderDetails : ScreenViewEvent("OrderDetails", "SubView")
    object MyOrders : ScreenViewEvent("MyOrders", "SubView")
    object CartLoginPopUp : ScreenViewEvent("CartLoginPopUp", "SubView")
    /**
     * Checkout and Cart are MainView, while the checkout steps around them (intervals, voucher,
     * product list, success, billing) are SubView.
     */
    object Checkout : ScreenViewEvent("Checkout", "MainView")
    object CheckoutDeliveryIntervals : ScreenViewEvent("CheckoutDeliveryIntervals", "SubView")
    object CheckoutVoucher : ScreenViewEvent("CheckoutVoucher", "SubView")
    object Cart : ScreenViewEvent("Cart", "MainView")
    object CheckoutProductList : ScreenViewEvent("CheckoutProductList", "SubView")
    object CheckoutSuccess : ScreenViewEvent("CheckoutSuccess", "SubView")
    object CheckoutEmagPay : ScreenViewEvent("CheckoutEmagPay", "SubView")
    object CheckoutBilling : ScreenViewEvent("CheckoutBilling", "SubView")
    object MainSplash : ScreenViewEvent("MainSplash", "SubView")
    object Onboarding : ScreenViewEvent("Onboarding", "SubView")
    object AddDeliveryAddress : ScreenViewEvent("AddDeliveryAddress", "MainView")
    object LocationDisabled : ScreenViewEvent("LocationDisabled", "SubView")
    object AddressDetails : ScreenViewEvent("AddressDetails", "SubView")
    object History : ScreenViewEvent("History", "MainView")
    object SearchList : ScreenViewEvent("SearchList", "MainView")
    object SearchResult : ScreenViewEvent("SearchResult", "SubView")
    object FullScreenImage : ScreenViewEvent("FullScreenImage", "SubView")
    object SelectAddress : ScreenViewEvent("SelectAddress", "SubView")
    /**
     * DeliveryOnMap reports "ConfirmPin" and DeliveryUnavailable reports "AreaUnavailable", so
     * both differ from their object names.
     */
    object DeliveryOnMap : ScreenViewEvent("ConfirmPin", "SubView")
    object DeliveryUnavailable : ScreenViewEvent("AreaUnavailable", "SubView")
    object AddressAdditionalInfo : ScreenViewEvent("AddressAdditionalInfo", "SubView")
    object CompleteLocalAddress : ScreenViewEvent("CompleteLocalAddress", "SubView")
    object StaticContent : ScreenViewEvent("StaticContent", "SubView")
    object ContentDetails : ScreenViewEvent("ContentDetails", "SubView")
    object WriteStoragePermission : ScreenViewEvent("WriteStoragePermission", "SubView")
    /**
     * PromotionList is MainView and PromotionDetails is SubView, unlike ProductDetails, which is
     * tagged MainView.
     */
    object PromotionList : ScreenViewEvent("PromotionList", "MainView")
    object PromotionDetails : ScreenViewEvent("PromotionDetails", "SubView")
}
