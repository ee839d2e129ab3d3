package ro.pelvibex.app.data.services.analytics.firebase

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.inappmessaging.inAppMessaging
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.AbandonedCartSubscribeEvent
import ro.pelvibex.app.data.services.analytics.model.AccountTypeEvent
import ro.pelvibex.app.data.services.analytics.model.AddPaymentInfoEvent
import ro.pelvibex.app.data.services.analytics.model.AddShippingInfoEvent
import ro.pelvibex.app.data.services.analytics.model.AddVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.AnnouncementBannerEvent
import ro.pelvibex.app.data.services.analytics.model.ApplyVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.BannerClickEvent
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.BeginCheckoutEvent
import ro.pelvibex.app.data.services.analytics.model.CampaignDetailsEvent
import ro.pelvibex.app.data.services.analytics.model.CancelOrderEvent
import ro.pelvibex.app.data.services.analytics.model.DarkModeChangedEvent
import ro.pelvibex.app.data.services.analytics.model.FilterEvent
import ro.pelvibex.app.data.services.analytics.model.InAppMessagingEligibleEvent
import ro.pelvibex.app.data.services.analytics.model.IngredientsReplaceEvent
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.services.analytics.model.NewsletterSubscribeEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.RateAppEvent
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.RemoveVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.RepeatOrderEvent
import ro.pelvibex.app.data.services.analytics.model.ReportProblemEvent
import ro.pelvibex.app.data.services.analytics.model.ScanEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SearchEvent
import ro.pelvibex.app.data.services.analytics.model.SelectItemEvent
import ro.pelvibex.app.data.services.analytics.model.SelectProductCategoryEvent
import ro.pelvibex.app.data.services.analytics.model.SelectPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.SelectViewRecipeIngredientsEvent
import ro.pelvibex.app.data.services.analytics.model.SelectVouchersPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent
import ro.pelvibex.app.data.services.analytics.model.ShareRecipeEvent
import ro.pelvibex.app.data.services.analytics.model.SignUpEvent
import ro.pelvibex.app.data.services.analytics.model.SortingEvent
import ro.pelvibex.app.data.services.analytics.model.TrackUserIdEvent
import ro.pelvibex.app.data.services.analytics.model.UndoDeleteProductEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProductDetails
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductCategoryEvent
import ro.pelvibex.app.data.services.analytics.model.ViewProductEvent
import ro.pelvibex.app.data.services.analytics.model.ViewPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.VoucherDetailsEvent
import ro.pelvibex.app.data.services.analytics.model.VouchersViewEvent
import ro.pelvibex.app.data.services.analytics.model.WebsiteEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ChangeBenefitsFilterEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.DismissBenefitsModalEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ViewBenefitsModalEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ViewMoreBenefitsEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.AddToCartMultipleEvent
import ro.pelvibex.app.data.services.analytics.model.cart.CartEventError
import ro.pelvibex.app.data.services.analytics.model.cart.RemoveFromCartEvent
import ro.pelvibex.app.data.services.analytics.model.cart.ViewCartEvent
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.data.services.analytics.model.phone.PhoneValidationEvent

/**
 * Implementation of the [FirebaseAnalyticsService] interface.
 * This class handles logging various analytics events to Firebase Analytics
 * and triggering corresponding events in Firebase In-App Messaging.
 */
class FirebaseAnalyticsServiceImpl @Inject constructor(private val analytics: FirebaseAnalytics) :
    FirebaseAnalyticsService {
    override fun logEvent(event: FirebaseEvent) {

        // This 'when' block dispatches the event to the appropriate handler function
        // based on its type.
        when (event) {
            // Navigation
            is ScreenViewEvent -> logScreenViewEvent(event)

            // E-commerce - Product Views
            is ViewProductEvent -> logViewProductEvent(event)
            is ViewListEvent -> logViewListEvent(event)
            is SelectItemEvent -> logSelectItemEvent(event)
            is SearchEvent -> logSearchEvent(event)

            // E-commerce - Cart Actions
            is AddToCartEvent -> logAddToCartEvent(event)
            is AddToCartMultipleEvent -> logAddToCartMultipleEvent(event)
            is RemoveFromCartEvent -> logRemoveFromCartEvent(event)
            is UpdateWishlistEventWithProduct -> logUpdateWishlistWithProductEvent(event)
            is UpdateWishlistEventWithProductDetails -> logUpdateWishlistWithProductDetailsEvent(
                event,
            )

            // E-commerce - Cart View
            is ViewCartEvent -> logViewCartEvent(event)
            is CartEventError -> logCartEventError(event)

            // E-commerce - Checkout
            is BeginCheckoutEvent -> logBeginCheckoutEvent(event)
            is AddShippingInfoEvent -> logAddShippingInfoEvent(event)
            is AddPaymentInfoEvent -> logAddPaymentInfoEvent(event)
            is PurchaseEvent -> logPurchaseEvent(event)

            // User Account
            is LoginEvent -> logLoginEvent(event)
            is SignUpEvent -> logSignUpEvent(event)
            is SetUserPropertyEvent -> logSetUserPropertyEvent(event)
            is TrackUserIdEvent -> logTrackUserIdEvent(event)
            is AccountTypeEvent -> logAccountTypeEvent(event)

            // Promotions & Banners
            is ViewPromotionEvent -> logViewPromotionEvent(event)
            is SelectPromotionEvent -> logSelectPromotionEvent(event)
            is BannerClickEvent -> logBannerClickEvent(event)
            is BannerViewEvent -> logBannerViewEvent(event)

            // User Engagement
            is NewsletterSubscribeEvent -> logNewsletterSubscribeEvent(event)
            is AbandonedCartSubscribeEvent -> logAbandonedCartSubscribeEvent(event)
            is RateAppEvent -> logRateAppEvent(event)

            // Order Management (Post-Purchase)
            is RepeatOrderEvent -> logRepeatOrderEvent(event)
            is CancelOrderEvent -> logCancelOrderEvent(event)
            is ReportProblemEvent -> logReportProblemEvent(event)

            // Filtering and Sorting
            is FilterEvent -> logFilterEvent(event)
            is SortingEvent -> logSortingEvent(event)
            is ScanEvent -> logScanEvent(event)

            // User Preferences & System Events
            is DarkModeChangedEvent -> logDarkModeChangedEvent(event)
            is UndoDeleteProductEvent -> logUndoDeleteProductEvent(event)
            is InAppMessagingEligibleEvent -> logInAppMessagingEligibleEvent(event)

            // Website Events
            is WebsiteEvent -> logWebsiteEvent(event)

            // Feature-specific Events
            is IngredientsReplaceEvent -> logIngredientsReplaceEvent(event)
            is SelectViewRecipeIngredientsEvent -> logSelectViewRecipeIngredientsEvent(event)
            is RecipesEvent -> logRecipesEvent(event)
            is ShareRecipeEvent -> logShareRecipeEvent(event)
            is PhoneValidationEvent -> logPhoneValidationEvent(event)
            is EventGenius3MTrial -> logGenius3MTrialEvent(event)

            //Campaign events
            is CampaignDetailsEvent -> logCampaignDetailsEvent(event)

            // Benefits
            is ChangeBenefitsFilterEvent -> logChangeBenefitsFilterEvent(event)
            is DismissBenefitsModalEvent -> logDismissBenefitsModalEvent(event)
            is ViewBenefitsModalEvent -> logViewBenefitsModalEvent(event)
            is ViewMoreBenefitsEvent -> logViewMoreBenefitsEvent(event)

            // Voucher Management Events
            is VouchersViewEvent -> logVouchersViewEvent(event)
            is VoucherDetailsEvent -> logVoucherDetailsEvent(event)
            is ApplyVoucherEvent -> logApplyVoucherEvent(event)
            is RemoveVoucherEvent -> logRemoveVoucherEvent(event)
            is SelectVouchersPromotionEvent -> logSelectVouchersPromotionEvent(event)
            is AddVoucherEvent -> logAddVoucherEvent(event)

            // Product Categories
            is ViewProductCategoryEvent -> logViewProductCategoryEvent(event)
            is SelectProductCategoryEvent -> logSelectProductCategoryEvent(event)

            // Announcement Banner
            is AnnouncementBannerEvent -> logAnnouncementBannerEvent(event)
        }
    }

    override fun setCookiesConsent(
        storage: Boolean,
        userData: Boolean,
        personalization: Boolean,
    ) {
        // Analytics storage is granted no matter what the three flags say. Only the ad-related
        // statuses follow the caller's choices, each mapped true to GRANTED and false to DENIED.
        // This goes through the default Firebase.analytics instance, not the injected analytics
        // field.
        Firebase.analytics.setConsent {
            analyticsStorage = ConsentStatus.GRANTED
            adStorage = if (storage) ConsentStatus.GRANTED else ConsentStatus.DENIED
            adUserData = if (userData) ConsentStatus.GRANTED else ConsentStatus.DENIED
            adPersonalization = if (personalization) ConsentStatus.GRANTED else ConsentStatus.DENIED
        }
    }

    /**
     * Logs the [ScreenViewEvent] to Firebase Analytics.
     * Also triggers the matching In-App Messaging event.
     *
     * @param event The ScreenViewEvent containing screen details.
     */
    private fun logScreenViewEvent(event: ScreenViewEvent) {
        // Built on a raw Bundle; the keys match the standard screen_view parameters screen_name
        // and screen_class.
        val params = Bundle().apply {
            putString("screen_name", event.screenName) // Name of the screen being viewed.
            putString("screen_class", event.screenClass) // Class name of the screen's view controller/fragment.
        }
        // The Analytics event is logged before the In-App Messaging trigger, and both use the same
        // "screen_view" name.
        analytics.logEvent("screen_view", params)
        Firebase.inAppMessaging.triggerEvent("screen_view")
    }

    /**
     * Logs the [LoginEvent] to Firebase Analytics.
     * Also triggers the matching In-App Messaging event.
     *
     * @param event The LoginEvent containing the login method.
     */
    private fun logLoginEvent(event: LoginEvent) {
        // The login method is taken from the event and sent under the standard METHOD parameter.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.METHOD, event.loginMethod)
        }
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, params.bundle)
        Firebase.inAppMessaging.triggerEvent("login")
    }

    /**
     * Logs the [SignUpEvent] to Firebase Analytics.
     *
     * @param event The SignUpEvent containing category, action, and label.
     */
    private fun logSignUpEvent(event: SignUpEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_ACTION, event.action)
            // toString() turns a null label into the text "null", so a label value is always
            // present in the bundle.
            param(EVENT_LABEL, event.label.toString())
        }
        // No In-App Messaging trigger is fired for sign-up, unlike the login handler.
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params.bundle)
    }

    /**
     * Logs the [SetUserPropertyEvent] to Firebase Analytics.
     * This is used to set various user properties that can be used for segmentation.
     *
     * @param event The SetUserPropertyEvent containing the property key-value pair.
     */
    private fun logSetUserPropertyEvent(event: SetUserPropertyEvent) {
        // Sets a user property only; no event is logged and In-App Messaging is not triggered.
        analytics.setUserProperty(event.propertyKey, event.propertyValue)
    }

    /**
     * Logs the [TrackUserIdEvent] to Firebase Analytics.
     * Sets the user ID for the current user.
     *
     * @param event The TrackUserIdEvent containing the user ID.
     */
    private fun logTrackUserIdEvent(event: TrackUserIdEvent) {
        // Only sets the Analytics user id; no event is logged.
        analytics.setUserId(event.userId)
    }

    private fun logAccountTypeEvent(event: AccountTypeEvent) {
        // A null isGenius sends a null value, which clears the account_type user property instead
        // of setting it. True maps to "genius" and false maps to "standard".
        analytics.setUserProperty("account_type", when (event.isGenius) {
            true -> "genius"
            false -> "standard"
            null -> null
        })
    }

    /**
     * Logs the [WebsiteEvent] to Firebase Analytics.
     * This is used for custom website events that can be used for analysis.
     *
     * @param event The WebsiteEvent containing the event name, category and details.
     */
    private fun logWebsiteEvent(event: WebsiteEvent) {
        // The Analytics event name is chosen by the caller, but In-App Messaging always receives
        // the generic "website_event". Campaigns therefore cannot target individual website event
        // names.
        val eventName = event.eventName
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)

            // Check if eventDetails is not null before accessing its properties
            event.eventDetails?.let { details ->
                param(EVENT_LABEL, details.label)
                param(EVENT_ACTION, details.action)
                details.pageType?.let { param(EVENT_PAGE_TYPE, it) }

                // Custom (contextual) params
                details.eventParam1?.let { param(EVENT_PARAM_1, it) }
                details.eventParam2?.let { param(EVENT_PARAM_2, it) }
                details.eventParam3?.let { param(EVENT_PARAM_3, it) }

                // Item details
                details.itemId?.let { param(FirebaseAnalytics.Param.ITEM_ID, it) }
                details.itemName?.let { param(FirebaseAnalytics.Param.ITEM_NAME, it) }
                details.itemListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
                details.itemListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            }
        }
        analytics.logEvent(eventName, params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event") // Generic event type for IAM
    }

    /**
     * Logs the [NewsletterSubscribeEvent] to Firebase Analytics.
     * Also notifies In-App Messaging.
     *
     * @param event The NewsletterSubscribeEvent containing the source of subscription.
     */
    private fun logNewsletterSubscribeEvent(event: NewsletterSubscribeEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "newsletter_events")
            param(EVENT_ACTION, "click")
            param(EVENT_LABEL, event.source)
        }
        // Logged under its own "newsletter_subscribe" name with a fixed category and action. The
        // subscription source goes in the label.
        analytics.logEvent("newsletter_subscribe", params.bundle)
        Firebase.inAppMessaging.triggerEvent("newsletter_subscribe")
    }

    /**
     * Logs the [AbandonedCartSubscribeEvent] to Firebase Analytics.
     * Also notifies In-App Messaging.
     *
     * @param event The AbandonedCartSubscribeEvent containing the subscription state.
     */
    private fun logAbandonedCartSubscribeEvent(event: AbandonedCartSubscribeEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "abandoned_cart_events")
            param(EVENT_ACTION, if (event.isSubscribed) "subscribe" else "unsubscribe")
            param(EVENT_LABEL, "account")
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("newsletter_subscribe")
    }

    /**
     * Logs the [RateAppEvent] to Firebase Analytics.
     * Also notifies In-App Messaging.
     *
     * @param event The RateAppEvent containing the rating value.
     */
    private fun logRateAppEvent(event: RateAppEvent) {
        val eventName = "rate_app"
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "app_event") // General category for app-level events
            param(EVENT_ACTION, "click") // User interaction that led to this
            // The rating is sent as event_label, and the same "rate_app" name is used for both
            // Analytics and In-App Messaging.
            param(EVENT_LABEL, event.rating) // The rating given
        }
        analytics.logEvent(eventName, params.bundle)
        Firebase.inAppMessaging.triggerEvent(eventName)
    }

    /**
     * Logs the [ViewProductEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.VIEW_ITEM` standard event.
     *
     * @param event The ViewProductEvent containing details of the viewed product.
     */
    private fun logViewProductEvent(event: ViewProductEvent) {
        // The event's quantity goes in as stock, which only decides the in-stock variant, while
        // the reported item quantity is fixed at 1. VALUE below is therefore the price of a single
        // unit.
        val productBundle = buildItemBundle(
            productSku = event.sku,
            productName = event.name,
            productBrand = event.brand,
            productStock = event.quantity,
            productPrice = event.price,
            productQuantity = 1,
            categories = event.categories,
            analyticsListId = event.analyticsListId,
            analyticsListName = event.analyticsListName,
        )
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.CURRENCY, event.currencyCode)
            param(FirebaseAnalytics.Param.VALUE, event.price)
            // The single product bundle is wrapped in an array because ITEMS expects an array of
            // bundles, even for one item.
            param(FirebaseAnalytics.Param.ITEMS, listOf(productBundle).toTypedArray())
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.VIEW_ITEM)
    }

    /**
     * Builds a Bundle representing an item for Firebase Analytics.
     *
     * @param categories Breadcrumb names; the levels are read from the end of the array.
     * @param index Optional index for the item in a list.
     * @return A Bundle containing the item's details formatted for Firebase.
     */
    private fun buildItemBundle(
        productSku: String?,
        productName: String?,
        productBrand: String?,
        productStock: Int,
        productPrice: Double,
        productQuantity: Int,
        categories: Array<String>,
        analyticsListId: String?,
        analyticsListName: String?,
        index: Int? = null,
    ): Bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, productSku) // Unique ID of the item
        putString(FirebaseAnalytics.Param.ITEM_NAME, productName) // Name of the item
        // Brand is omitted rather than written as null when it is unknown.
        if (productBrand != null) { // Brand of the item, if available
            putString(FirebaseAnalytics.Param.ITEM_BRAND, productBrand)
        }
        // Stock status
        if (productStock > 0) {
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, "in stoc")
        } else {
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, "indisponibil")
        }
        putDouble(FirebaseAnalytics.Param.PRICE, productPrice) // Price of the item
        // Quantity is stored as a Long, the numeric type Analytics expects for item quantities.
        putLong(FirebaseAnalytics.Param.QUANTITY, productQuantity.toLong()) // Quantity of the item

        // Category levels are read backwards from the second-to-last breadcrumb, and the last
        // breadcrumb is never sent. For example, with ["Food", "Dairy", "Milk"] (lastIndex 2),
        // ITEM_CATEGORY is "Dairy", ITEM_CATEGORY2 is "Food", and levels 3 to 5 are left out
        // because getOrNull returns null for negative indices. At most five breadcrumbs before the
        // last one are reported; any further ones are dropped.
        val level1 = categories.getOrNull(categories.lastIndex - 1)
        if (level1 != null) {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, level1)
        }
        val level2 = categories.getOrNull(categories.lastIndex - 2)
        if (level2 != null) {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, level2)
        }
        val level3 = categories.getOrNull(categories.lastIndex - 3)
        if (level3 != null) {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, level3)
        }
        val level4 = categories.getOrNull(categories.lastIndex - 4)
        if (level4 != null) {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, level4)
        }
        val level5 = categories.getOrNull(categories.lastIndex - 5)
        if (level5 != null) {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, level5)
        }
        // Callers pass a 0-based position, which is sent 1-based: position 0 is reported as INDEX
        // 1. When index is null, no INDEX key is written.
        if (index != null) { // Index of the item in a list, reported 1-based
            putLong(FirebaseAnalytics.Param.INDEX, index + 1L)
        }
        if (analyticsListId != null) { // ID of the list this item belongs to
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, analyticsListId)
        }
        if (analyticsListName != null) { // Name of the list this item belongs to
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, analyticsListName)
        }
    }

    /**
     * Logs the [ViewListEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.VIEW_ITEM_LIST` standard event.
     *
     * @param event The ViewListEvent containing details of the viewed product list context.
     */
    private fun logViewListEvent(event: ViewListEvent) {
        // Items are indexed by their position in event.items, so the first product is reported
        // with INDEX 1.
        val productBundles = event.items.mapIndexed { index, product ->
            buildProductBundle(product, index).apply {
                // Add custom product-specific promotion if available
                event.promotionCode?.let { putString("promotion_id", it) }
                event.promotionName?.let { putString("promotion_name", it) }
            }
        }.toTypedArray()

        val params = ParametersBuilder().apply {
            // The list id and name come from the event's category, not from each product. The item
            // bundles may still carry their own per-product list fields.
            event.categoryId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            event.categoryName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }

            param(FirebaseAnalytics.Param.ITEMS, productBundles)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST)
    }

    /**
     * Builds a promotion item bundle for Firebase Analytics.
     *
     * @param itemPromotionCode Optional promotion code.
     * @param itemPromotionName Optional promotion name.
     * @param index Optional item index.
     * @return A Bundle containing promotion item data.
     */
    private fun buildPromotionBundle(
        itemPromotionCode: String?,
        itemPromotionName: String?,
        index: Int?,
    ): Bundle =
        Bundle().apply {
            putString(FirebaseAnalytics.Param.PROMOTION_ID, itemPromotionCode)
            putString(FirebaseAnalytics.Param.PROMOTION_NAME, itemPromotionName)
            // A null or negative index omits INDEX entirely. Otherwise a 0-based position p is
            // reported as p + 1, so 0 becomes 1.
            if (index != null && index >= 0) putLong(FirebaseAnalytics.Param.INDEX, index + 1L) // Reported 1-based
        }

    /**
     * Logs the [SelectItemEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.SELECT_ITEM` standard event.
     *
     * @param event The SelectItemEvent containing details of the selected product and its context.
     */
    private fun logSelectItemEvent(event: SelectItemEvent) {
        val productBundle = buildProductBundle(event.product)

        val params = ParametersBuilder().apply {
            // Here the list id and name come from the product itself, so they match the values
            // inside the item bundle.
            event.product.analyticsListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            event.product.analyticsListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(productBundle))
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.SELECT_ITEM)
    }

    /**
     * Logs the [SelectProductCategoryEvent] to Firebase Analytics.
     *
     * @param event The SelectProductCategoryEvent containing the category image URL.
     */
    private fun logSelectProductCategoryEvent(
        event: SelectProductCategoryEvent,
    ) {
        val eventName = "select_product_category_item"
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "product_category")
            param(EVENT_ACTION, eventName)
            param(EVENT_PAGE_TYPE, PageType.CATEGORY.displayName)
            param(EVENT_LABEL, event.imageUrl)
        }
        // Category views and selections share the "website_event" name and are told apart only by
        // event_action. The page type is always the category page, whatever screen the event came
        // from.
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [ViewProductCategoryEvent] to Firebase Analytics.
     *
     * @param event The ViewProductCategoryEvent containing the category image URL.
     */
    private fun logViewProductCategoryEvent(
        event: ViewProductCategoryEvent,
    ) {
        val eventName = "view_product_category_item"
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "product_category")
            param(EVENT_ACTION, eventName)
            param(EVENT_PAGE_TYPE, PageType.CATEGORY.displayName)
            param(EVENT_LABEL, event.imageUrl)
        }
        // Same shape as the selection event, with event_action set to "view_product_category_item"
        // and the image URL as the label.
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Builds an item Bundle from a [Product].
     *
     * @param product The Product object to build the bundle from.
     * @param index Optional index for the item in a list.
     * @return A Bundle containing the product's details formatted for Firebase.
     */
    private fun buildProductBundle(
        product: Product,
        index: Int? = null,
    ): Bundle = buildItemBundle(
        productSku = product.sku,
        productName = product.name,
        productBrand = product.brand,
        productStock = product.maxAvailableQuantity,
        productPrice = product.price,
        productQuantity = product.quantity,
        categories = product.breadcrumbs.map { it.name }.toTypedArray(),
        analyticsListId = product.analyticsListId,
        analyticsListName = product.analyticsListName,
        index = index,
    )

    /**
     * Logs the [SearchEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.SEARCH` standard event.
     *
     * @param event The SearchEvent containing the search term and result count.
     */
    private fun logSearchEvent(event: SearchEvent) {
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.searchTerm)
            // The result count goes under a custom key next to the standard SEARCH_TERM.
            param(SEARCH_RESULTS, event.searchCount) // Number of results for the search.
        }
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.SEARCH)
    }

    /**
     * Logs the [AddToCartEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.ADD_TO_CART` standard event.
     *
     * @param event The AddToCartEvent containing product details and cart context.
     */
    private fun logAddToCartEvent(event: AddToCartEvent) {
        val productBundle = buildItemBundle(
            productSku = event.productSku,
            productName = event.productName,
            productBrand = event.productBrand,
            productStock = event.productStock,
            productPrice = event.productPrice,
            productQuantity = event.productQuantity,
            categories = event.categories,
            analyticsListId = event.analyticsListId,
            analyticsListName = event.analyticsListName,
        )

        // The list id and name are sent both inside the item bundle and at event level, whenever
        // the event has them.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(productBundle))
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
            event.analyticsListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            event.analyticsListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
        }

        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.ADD_TO_CART)
    }

    /**
     * Logs the [AddToCartMultipleEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.ADD_TO_CART` standard event,
     * sending all items in a single batch.
     *
     * @param event The AddToCartMultipleEvent containing the list of products added and cart context.
     */
    private fun logAddToCartMultipleEvent(event: AddToCartMultipleEvent) {
        // Items in a multiple add carry no INDEX, because their position in the batch is not a
        // list position.
        val productBundles = event.products.map { product ->
            buildItemBundle(
                productSku = product.sku,
                productName = product.name,
                productBrand = product.brand,
                productStock = product.maxAvailableQuantity,
                productPrice = product.price,
                productQuantity = product.quantity,
                categories = product.breadcrumbs.map { it.name }.toTypedArray(),
                analyticsListId = product.analyticsListId,
                analyticsListName = product.analyticsListName,
                // No index per item here
            )
        }.toTypedArray()

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, productBundles)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
            // The event-level list id comes from the first product that has one, and the list name
            // is chosen the same way, independently. Products with a different list id or name
            // keep it only in their own item bundle. If no product has one, the parameter is left
            // out.
            event.products.firstOrNull { it.analyticsListId != null }?.let {
                param(FirebaseAnalytics.Param.ITEM_LIST_ID, it.analyticsListId ?: "")
            }
            event.products.firstOrNull { it.analyticsListName != null }?.let {
                param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it.analyticsListName ?: "")
            }
        }

        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.ADD_TO_CART)
    }

    /**
     * Logs the [RemoveFromCartEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.REMOVE_FROM_CART` standard event.
     *
     * @param event The RemoveFromCartEvent containing OrderItem details and cart context.
     */
    private fun logRemoveFromCartEvent(event: RemoveFromCartEvent) {
        val orderItemBundle = buildItemBundle(
            productSku = event.orderItem.sku,
            productName = event.orderItem.productName,
            productBrand = event.orderItem.brand,
            productStock = event.orderItem.maxAvailableQuantity,
            productPrice = event.orderItem.subtotal, // Use subtotal as the price for removed item
            productQuantity = event.orderItem.quantity, // Use the quantity of the OrderItem removed
            categories = event.orderItem.breadcrumbs.map { it.name }.toTypedArray(),
            analyticsListId = event.orderItem.analyticsListId,
            analyticsListName = event.orderItem.analyticsListName,
        )

        // Unlike adding to cart, removal sends no event-level list id or name; they appear only
        // inside the item bundle.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(orderItemBundle))
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART)
    }

    /**
     * For order items, the PRICE field carries the line subtotal rather than a unit price. Every
     * checkout, cart and purchase event built from this helper reports it that way.
     */
    private fun buildOrderItemBundle(orderItem: OrderItem, index: Int? = null): Bundle =
        buildItemBundle(
            productSku = orderItem.sku,
            productName = orderItem.productName,
            productBrand = orderItem.brand,
            productStock = orderItem.maxAvailableQuantity,
            productPrice = orderItem.subtotal,
            productQuantity = orderItem.quantity,
            categories = orderItem.breadcrumbs.map { it.name }.toTypedArray(),
            analyticsListId = orderItem.analyticsListId,
            analyticsListName = orderItem.analyticsListName,
            index = index,
        )

    /**
     * Logs the [UpdateWishlistEventWithProduct] to Firebase Analytics.
     * Adds or removes the product from the wishlist depending on its favorite state.
     */
    private fun logUpdateWishlistWithProductEvent(event: UpdateWishlistEventWithProduct) {
        // Built from the product's own quantity and breadcrumbs. The item id, price and currency
        // passed below come from the same product.
        val productBundle = buildProductBundle(event.product)
        logWishlistEvent(
            itemData = productBundle,
            productSku = event.product.sku,
            currencyCode = event.product.currencyCode,
            productPrice = event.product.price,
            isFavorite = event.isFavorite,
            pageType = event.pageType,
        )
    }

    /**
     * Logs the [UpdateWishlistEventWithProductDetails] to Firebase Analytics.
     * Adds or removes the product from the wishlist depending on its favorite state.
     */
    private fun logUpdateWishlistWithProductDetailsEvent(event: UpdateWishlistEventWithProductDetails) {
        // A product page has no cart quantity, so the reported quantity is fixed at 1.
        val productBundle = buildItemBundle(
            productSku = event.productPage.sku,
            productName = event.productPage.name,
            productBrand = event.productPage.brand,
            productStock = event.productPage.maxAvailableQuantity,
            productPrice = event.productPage.price,
            productQuantity = 1,
            categories = event.productPage.breadcrumbs.map { it.name }.toTypedArray(),
            analyticsListId = event.productPage.analyticsListId,
            analyticsListName = event.productPage.analyticsListName,
        )

        logWishlistEvent(
            itemData = productBundle,
            productSku = event.productPage.sku,
            currencyCode = event.productPage.currencyCode,
            productPrice = event.productPage.price,
            isFavorite = event.isFavorite,
            pageType = event.pageType,
        )
    }

    /**
     * Logs the [ViewCartEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.VIEW_CART` standard event.
     *
     * @param event The ViewCartEvent containing cart contents and total value.
     */
    private fun logViewCartEvent(event: ViewCartEvent) {
        // Each cart line is indexed by its position in event.items, starting from INDEX 1.
        val itemBundles = event.items.mapIndexed { index, orderItem ->
            buildOrderItemBundle(orderItem, index)
        }.toTypedArray()

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.CURRENCY, event.currencyCode)
            param(FirebaseAnalytics.Param.VALUE, event.value)
            param(FirebaseAnalytics.Param.ITEMS, itemBundles)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.VIEW_CART)
    }

    /**
     * Logs an [CartEventError] to Firebase Analytics as a web event.
     *
     * @param event The CartEventError containing the error message and page type.
     */
    private fun logCartEventError(event: CartEventError) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "cart_events")
            param(EVENT_ACTION, "view_error")
            // A null error message is sent as an empty label rather than being left out.
            param(EVENT_LABEL, event.message ?: "")
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [BeginCheckoutEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.BEGIN_CHECKOUT` standard event.
     *
     * @param event The BeginCheckoutEvent containing cart contents and total value.
     */
    private fun logBeginCheckoutEvent(event: BeginCheckoutEvent) {
        val itemBundles = event.items.mapIndexed { index, orderItem ->
            buildOrderItemBundle(orderItem, index)
        }.toTypedArray()

        // Unlike the other checkout steps, BEGIN_CHECKOUT sends no page type.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.CURRENCY, event.currencyCode)
            param(FirebaseAnalytics.Param.VALUE, event.value)
            param(FirebaseAnalytics.Param.ITEMS, itemBundles)
        }

        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT)
    }

    /**
     * Logs the [AddShippingInfoEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.ADD_SHIPPING_INFO` standard event.
     *
     * @param event The AddShippingInfoEvent containing order items, value, and currency.
     */
    private fun logAddShippingInfoEvent(event: AddShippingInfoEvent) {
        val itemsBundle = event.items.mapIndexed { index, item ->
            buildOrderItemBundle(item, index)
        }.toTypedArray()

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.CURRENCY, event.currencyCode)
            param(FirebaseAnalytics.Param.VALUE, event.value)
            // The shipping tier is fixed to "courier" for every order.
            param(FirebaseAnalytics.Param.SHIPPING_TIER, "courier")
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle)
        }

        analytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO)
    }

    /**
     * Logs the [AddPaymentInfoEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.ADD_PAYMENT_INFO` standard event.
     *
     * @param event The AddPaymentInfoEvent containing order items, value, currency, and payment type.
     */
    private fun logAddPaymentInfoEvent(event: AddPaymentInfoEvent) {
        val itemsBundle = event.items.mapIndexed { index, item ->
            buildOrderItemBundle(item, index)
        }.toTypedArray()

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle)
            param(FirebaseAnalytics.Param.VALUE, event.value)
            param(FirebaseAnalytics.Param.CURRENCY, event.currencyCode)
            // The payment type is taken from the event as-is.
            param(FirebaseAnalytics.Param.PAYMENT_TYPE, event.paymentType)
        }

        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO)
    }

    /**
     * Logs the [PurchaseEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.PURCHASE` standard event.
     *
     * @param event The PurchaseEvent containing overall order details and individual items.
     */
    private fun logPurchaseEvent(event: PurchaseEvent) {
        val params = ParametersBuilder().apply {
            // The item bundles are built inside the builder's scope but only attached at the end,
            // after the order totals.
            val itemBundles = event.order.items.mapIndexed { index, orderItem ->
                buildOrderItemBundle(orderItem, index)
            }.toTypedArray()
            // The transaction id joins the order id and merge version with an underscore. For
            // example, order 123 at merge version 2 becomes "123_2", so each merge version of the
            // same order is reported as a separate transaction.
            param(FirebaseAnalytics.Param.TRANSACTION_ID, "${event.order.id}_${event.order.mergeVersion}")
            param(FirebaseAnalytics.Param.CURRENCY, event.order.currencyCode)
            param(FirebaseAnalytics.Param.VALUE, event.order.total)
            param(FirebaseAnalytics.Param.TAX, event.order.taxTotal)
            param(FirebaseAnalytics.Param.SHIPPING, event.order.shippingTotal)
            // COUPON is added only when the order has coupon info, so orders without a coupon omit
            // the key.
            event.order.couponInfo?.let { couponInfo ->
                param(FirebaseAnalytics.Param.COUPON, couponInfo.code)
            }
            param(FirebaseAnalytics.Param.ITEMS, itemBundles)
        }

        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.PURCHASE)
    }

    /**
     * Logs the [ViewPromotionEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.VIEW_PROMOTION` standard event.
     *
     * @param event The ViewPromotionEvent containing details of the promotional content viewed.
     */
    private fun logViewPromotionEvent(event: ViewPromotionEvent) {
        // A view reports exactly one promotion, whose title is used as the promotion name.
        val promotionBundles = arrayOf(
            buildPromotionBundle(
                itemPromotionCode = event.data.code,
                itemPromotionName = event.data.title,
                index = event.data.index,
            ),
        )

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, promotionBundles)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.VIEW_PROMOTION)
    }

    /**
     * Logs the [SelectPromotionEvent] to Firebase Analytics.
     * Utilizes the `FirebaseAnalytics.Event.SELECT_PROMOTION` standard event.
     *
     * @param event The SelectPromotionEvent containing details of the selected promotional offer.
     */
    private fun logSelectPromotionEvent(event: SelectPromotionEvent) {
        val promotionBundles = arrayOf(
            buildPromotionBundle(
                itemPromotionCode = event.promotionCode,
                itemPromotionName = event.promotionName,
                index = event.index,
            ),
        )

        // Selecting a promotion uses the same single-bundle shape as viewing one, with code, name
        // and 1-based index.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEMS, promotionBundles)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.SELECT_PROMOTION)
    }

    /**
     * Logs the [FilterEvent] to Firebase Analytics.
     * This is a custom event used to track user interactions with filtering UI elements.
     *
     * @param event The FilterEvent containing the type and value of the applied filter.
     */
    private fun logFilterEvent(event: FilterEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "filter_events")
            param(EVENT_ACTION, event.action)
            // Filter name and value go under custom keys, and "filter_events" is used as the event
            // name, the category and the In-App Messaging trigger.
            param("filter_name", event.filterName)
            param("filter_value", event.filterValue)
        }
        analytics.logEvent("filter_events", params.bundle)
        Firebase.inAppMessaging.triggerEvent("filter_events")
    }

    /**
     * Logs the [SortingEvent] to Firebase Analytics.
     * This is a custom event used to track user interactions with sorting UI elements for product lists.
     *
     * @param event The SortingEvent containing the criteria by which the list was sorted.
     */
    private fun logSortingEvent(event: SortingEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "order_by_events") // Category for ordering/sorting actions
            param(EVENT_ACTION, "apply_order_by") // Action performed
            param(EVENT_LABEL, event.label)
        }
        // Sorting is logged as a generic website event; the chosen criterion goes in the label.
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [RepeatOrderEvent] to Firebase Analytics.
     * This is a custom event to track when a user chooses to reorder items from a past order.
     *
     * @param event The RepeatOrderEvent.
     */
    private fun logRepeatOrderEvent(event: RepeatOrderEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "order_events")
            param(EVENT_ACTION, "repeat")
            param(EVENT_LABEL, "complete")
        }
        // All order actions share the "order_events" name and are distinguished by event_action.
        analytics.logEvent("order_events", params.bundle)
        Firebase.inAppMessaging.triggerEvent("order_events") // Generic type for IAM
    }

    /**
     * Logs the [CancelOrderEvent] to Firebase Analytics.
     * This is a custom event to track when a user cancels an order.
     *
     * @param event The CancelOrderEvent containing the reason for cancellation.
     */
    private fun logCancelOrderEvent(event: CancelOrderEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "order_events")
            param(EVENT_ACTION, "cancel")
            // Unlike repeat, the completion state goes under a custom "status" key and the reason
            // under "reason", with no event_label.
            param("status", "complete")
            param("reason", event.reason)
        }
        analytics.logEvent("order_events", params.bundle)
        Firebase.inAppMessaging.triggerEvent("order_events")
    }

    /**
     * Logs the [ReportProblemEvent] to Firebase Analytics.
     * This is a custom event to track when a user reports a problem or issue with an order/product.
     *
     * @param event The ReportProblemEvent containing the reason for the report and the problem.
     */
    private fun logReportProblemEvent(event: ReportProblemEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "order_events")
            param(EVENT_ACTION, "report_problem")
            param("status", "complete")
            // Both the reason and the problem text are sent under custom keys next to the fixed
            // "complete" status.
            param("reason", event.reason)
            param("problem", event.problem)
        }
        analytics.logEvent("order_events", params.bundle)
        Firebase.inAppMessaging.triggerEvent("order_events")
    }

    /**
     * Logs the [ScanEvent] to Firebase Analytics.
     * This is a custom event to track when a user scans an EAN code.
     *
     * @param event The ScanEvent.
     */
    private fun logScanEvent(event: ScanEvent) {
        // Scans carry no label or page type, only a fixed action and category.
        val params = ParametersBuilder().apply {
            param(EVENT_ACTION, "scan_ean")
            param(EVENT_CATEGORY, "product_event")
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [InAppMessagingEligibleEvent] to Firebase Analytics.
     * This event signals that the user may be eligible to receive In-App Messages.
     * It does not carry specific parameters itself.
     *
     * @param event The InAppMessagingEligibleEvent.
     */
    private fun logInAppMessagingEligibleEvent(event: InAppMessagingEligibleEvent) {
        val eventName = "in_app_messaging_eligible"
        // A null bundle logs the event with no custom parameters.
        analytics.logEvent(eventName, null) // No specific parameters, just the event name.
        Firebase.inAppMessaging.triggerEvent(eventName)
    }

    /**
     * Logs the [IngredientsReplaceEvent] as a website event.
     *
     * @param event The IngredientsReplaceEvent containing label and subLabel details.
     */
    private fun logIngredientsReplaceEvent(event: IngredientsReplaceEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_LABEL, event.details.label)
            // The sublabel goes under a custom key. No In-App Messaging trigger is fired for this
            // event.
            param("sublabel", event.details.subLabel)
            param(EVENT_ACTION, event.details.action)
        }

        analytics.logEvent("website_event", params.bundle)
    }

    /**
     * Logs the [SelectViewRecipeIngredientsEvent] to Firebase Analytics.
     *
     * @param event The SelectViewRecipeIngredientsEvent containing the event details.
     */
    private fun logSelectViewRecipeIngredientsEvent(event: SelectViewRecipeIngredientsEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_ACTION, event.action)
            param(EVENT_LABEL, event.label)
            // out_of_stock is passed straight from the event under a custom key.
            param("out_of_stock", event.outOfStock)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [BannerClickEvent] to Firebase Analytics.
     * Records when a user clicks on a banner.
     *
     * @param bannerClickEvent The BannerClickEvent containing banner details and interaction data.
     */
    private fun logBannerClickEvent(bannerClickEvent: BannerClickEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "banner_events") // Consistent with BannerViewEvent
            param(EVENT_ACTION, "select_banner") // Specific to a click action
            // The page type is passed as-is here, without displayName, unlike most handlers.
            param(EVENT_PAGE_TYPE, bannerClickEvent.pageType)
            param(EVENT_LABEL, bannerClickEvent.type)
            // The banner index is sent as text, and as given, with no 1-based shift.
            param("banner_index", bannerClickEvent.index.toString()) // Position or index of the banner
            param("banner_name", bannerClickEvent.bannerName)
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [BannerViewEvent] to Firebase Analytics.
     * Records when a banner is viewed.
     *
     * @param bannerViewEvent The BannerViewEvent containing banner details.
     */
    private fun logBannerViewEvent(bannerViewEvent: BannerViewEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "banner_events")
            param(EVENT_ACTION, "view_banner") // Specific action for being viewed
            param(EVENT_PAGE_TYPE, bannerViewEvent.pageType)
            param(EVENT_LABEL, bannerViewEvent.type)
            param("banner_name", bannerViewEvent.bannerName)
            // The view event uses the same keys as the click event, so the two differ only in
            // event_action.
            param("banner_index", bannerViewEvent.index.toString())
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [RecipesEvent] to Firebase Analytics.
     *
     * @param event The RecipesEvent containing the event details.
     */
    private fun logRecipesEvent(event: RecipesEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_ACTION, event.action)
            param(EVENT_LABEL, event.label)
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [ShareRecipeEvent] to Firebase Analytics.
     *
     * @param event The ShareRecipeEvent containing event details.
     */
    private fun logShareRecipeEvent(event: ShareRecipeEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            // The recipe id is converted to text for the label. No In-App Messaging trigger is
            // fired for shares.
            param(EVENT_LABEL, event.recipeId.toString())
            param(EVENT_ACTION, SHARE_ACTION)
            param(EVENT_PAGE_TYPE, PageType.RECIPE_DETAILS.displayName)
        }

        analytics.logEvent("website_event", params.bundle)
    }

    /**
     * Logs the [DarkModeChangedEvent] to Firebase Analytics.
     *
     * @param event The DarkModeChangedEvent containing the event name and selected mode.
     */
    private fun logDarkModeChangedEvent(event: DarkModeChangedEvent) {
        // The event name comes from the event, and the same name is used for the In-App Messaging
        // trigger.
        val eventName = event.name
        val params = ParametersBuilder().apply {
            param(EVENT_LABEL, event.mode)
            param(EVENT_ACTION, "change")
            param(EVENT_CATEGORY, "dark_mode")
        }
        analytics.logEvent(eventName, params.bundle)
        Firebase.inAppMessaging.triggerEvent(event.name)
    }

    /**
     * Logs the [PhoneValidationEvent] to Firebase Analytics.
     *
     * @param event The PhoneValidationEvent containing the event details.
     */
    private fun logPhoneValidationEvent(event: PhoneValidationEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_ACTION, event.action)
            param(EVENT_LABEL, event.label)
            // The page type is passed as-is, without displayName.
            param(EVENT_PAGE_TYPE, event.pageType)
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [EventGenius3MTrial] to Firebase Analytics.
     *
     * @param event The EventGenius3MTrial containing the event details.
     */
    private fun logGenius3MTrialEvent(event: EventGenius3MTrial) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, event.category)
            param(EVENT_ACTION, event.action)
            param(EVENT_LABEL, event.label)
            // The page type is passed as-is, without displayName.
            param(EVENT_PAGE_TYPE, event.pageType)
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs the [CampaignDetailsEvent] to Firebase Analytics.
     * This event captures campaign details such as journey ID, name, and various SFMC-specific parameters.
     *
     * @param event The CampaignDetailsEvent containing the details of the marketing campaign.
     */
    private fun logCampaignDetailsEvent(event: CampaignDetailsEvent) {
        val params = ParametersBuilder().apply {
            // Each campaign parameter is added only when present, so an event with all fields null
            // is logged with an empty bundle.
            event.sfmcJourneyId?.let { param(SFMC_JOURNEY_ID, it) }
            event.sfmcJourneyName?.let { param(SFMC_JOURNEY_NAME, it) }
            event.sfmcId?.let { param(SFMC_ID, it) }
            event.sfmcActivityId?.let { param(SFMC_ACTIVITY_ID, it) }
            event.sfmcActivityName?.let { param(SFMC_ACTIVITY_NAME, it) }
            event.sfmcChannel?.let { param(SFMC_CHANNEL, it) }
            event.sfmcAssetId?.let { param(SFMC_ASSET_ID, it) }
        }
        // Campaign details are logged to Analytics only, with no In-App Messaging trigger.
        analytics.logEvent("campaign_details", params.bundle)
    }

    // Logs an account benefits event with the given action and label.
    private fun logBenefitsEvent(action: String, label: String?) {
        // Shared by all benefits events. A null label is sent as an empty string, so event_label
        // is always present.
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "account_benefits_events")
            param(EVENT_ACTION, action)
            param(EVENT_LABEL, label ?: "")
        }
        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    /**
     * Logs changing the period filter of the benefits.
     */
    private fun logChangeBenefitsFilterEvent(event: ChangeBenefitsFilterEvent) {
        // The selected period is used as the label.
        logBenefitsEvent(event.action, event.periodSelected)
    }

    /**
     * Logs viewing the benefits modal.
     */
    private fun logViewBenefitsModalEvent(
        event: ViewBenefitsModalEvent,
    ) {
        logBenefitsEvent(event.action, event.label ?: "")
    }

    /**
     * Logs clicking "View more" on the benefits.
     */
    private fun logViewMoreBenefitsEvent(event: ViewMoreBenefitsEvent) {
        logBenefitsEvent(event.action, event.label ?: "")
    }

    /**
     * Logs dismissing the benefits modal.
     */
    private fun logDismissBenefitsModalEvent(
        event: DismissBenefitsModalEvent,
    ) {
        logBenefitsEvent(event.action, event.label)
    }

    private fun logUndoDeleteProductEvent(event: UndoDeleteProductEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "product_event")
            param(EVENT_ACTION, "undo_delete")
            // The label identifies the product that was restored.
            param(EVENT_LABEL, event.label)
        }
        analytics.logEvent("website_event", params.bundle)

        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    // A product that is already a favorite is removed from the wishlist, otherwise it is added.
    private fun logWishlistEvent(
        itemData: Bundle,
        productSku: String,
        currencyCode: String,
        productPrice: Double,
        isFavorite: Boolean,
        pageType: PageType,
    ) {
        // isFavorite is the state before the toggle. A product that is already a favorite produces
        // a removal, and any other product produces an addition.
        if (isFavorite) {
            logRemoveFromWishlistEvent(productSku, productPrice, pageType)
        } else {
            logAddToWishlistEvent(itemData, currencyCode, productPrice, pageType)
        }
    }

    private fun logAddToWishlistEvent(
        itemData: Bundle,
        currencyCode: String,
        productPrice: Double,
        pageType: PageType,
    ) {
        // Adding to the wishlist uses the standard ADD_TO_WISHLIST event, with the price as VALUE
        // and the full item bundle.
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            param(FirebaseAnalytics.Param.VALUE, productPrice)
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(itemData))
            param(
                EVENT_PAGE_TYPE,
                pageType.displayName,
            )
        }
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params.bundle)
        Firebase.inAppMessaging.triggerEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST)
    }

    private fun logRemoveFromWishlistEvent(
        productSku: String,
        productPrice: Double,
        pageType: PageType,
    ) {
        val params = ParametersBuilder().apply {
            // Removal is logged under a custom event name with flat item_id and price keys rather
            // than an ITEMS array. It carries no currency, so it has a different shape from the
            // ADD_TO_WISHLIST event.
            param("event_action", "remove_from_wishlist")
            param("price", productPrice)
            param("item_id", productSku)
            param(
                EVENT_PAGE_TYPE,
                pageType.displayName,
            )
        }
        analytics.logEvent("remove_from_wishlist", params.bundle)
        Firebase.inAppMessaging.triggerEvent("remove_from_wishlist")
    }

    private fun logVouchersViewEvent(event: VouchersViewEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, event.action)
            param(EVENT_PAGE_TYPE, event.pageType)
            // The action is sent as both event_action and event_label.
            param(EVENT_LABEL, event.action)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logVoucherDetailsEvent(
        event: VoucherDetailsEvent,
    ) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, "select_voucher_view_details")
            param(EVENT_PAGE_TYPE, event.pageType)
            // The voucher code is the label; the page type is passed as-is, without displayName.
            param(EVENT_LABEL, event.code)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logApplyVoucherEvent(event: ApplyVoucherEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, "apply_voucher")
            param(EVENT_PAGE_TYPE, event.pageType)
            param(EVENT_LABEL, event.code)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logRemoveVoucherEvent(
        event: RemoveVoucherEvent,
    ) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, "remove_voucher")
            // Here the page type goes through displayName, unlike the apply and add voucher
            // handlers.
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
            param(EVENT_LABEL, event.code)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logSelectVouchersPromotionEvent(
        event: SelectVouchersPromotionEvent,
    ) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, "select_promotion")
            param(EVENT_PAGE_TYPE, event.pageType.displayName)
            // The URL of the selected promotion is the label.
            param(EVENT_LABEL, event.url)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logAddVoucherEvent(
        event: AddVoucherEvent,
    ) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "vouchers")
            param(EVENT_ACTION, "add_voucher")
            param(EVENT_PAGE_TYPE, event.pageType)
            param(EVENT_LABEL, event.code)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }

    private fun logAnnouncementBannerEvent(event: AnnouncementBannerEvent) {
        val params = ParametersBuilder().apply {
            param(EVENT_CATEGORY, "announcement_banner")
            param(EVENT_ACTION, event.action)
            // The page type is always the home page; the banner's background color is sent as the
            // label.
            param(EVENT_PAGE_TYPE, PageType.HOME.displayName)
            param(EVENT_LABEL, event.bgColor)
        }

        analytics.logEvent("website_event", params.bundle)
        Firebase.inAppMessaging.triggerEvent("website_event")
    }
    /**
     * Types of promotional banners used for analytics tagging.
     */
    enum class AnalyticsBannerType {
        /**
         * Banners shown in a carousel.
         */
        carousel_banner,

        /**
         * Half-size banners.
         */
        half_banner,

        /**
         * Banners shown within a listing.
         */
        listing_banner,

        /**
         * Banners featuring promotions.
         */
        promotion_banner,
    }

    /**
     * These key names are sent as custom parameters. Renaming one changes the parameter name
     * recorded in Analytics for every event that uses it.
     */
    companion object {
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_ACTION = "event_action"
        const val EVENT_LABEL = "event_label"
        const val EVENT_PAGE_TYPE = "page_type"
        const val EVENT_PARAM_1 = "event_param_1" // Custom parameter for first contextual detail.
        const val EVENT_PARAM_2 = "event_param_2"
        const val EVENT_PARAM_3 = "event_param_3"
        const val SEARCH_RESULTS = "search_results" // Custom parameter for search result count.
        const val LOGIN_METHOD = "emag"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val RECIPES_SOURCE = "recipes" // Source identifier for recipe-related events.
        const val SHARE_ACTION = "share" // Action identifier for share events.

        // Constants for SFMC parameters.
        const val SFMC_JOURNEY_ID = "sfmc_journey_id"
        const val SFMC_JOURNEY_NAME = "sfmc_journey_name"
        const val SFMC_ID = "sfmc_id"
        const val SFMC_ACTIVITY_ID = "sfmc_activity_id"
        const val SFMC_ACTIVITY_NAME = "sfmc_activity_name"
        const val SFMC_CHANNEL = "sfmc_channel"
        const val SFMC_ASSET_ID = "sfmc_asset_id"
    }
}
