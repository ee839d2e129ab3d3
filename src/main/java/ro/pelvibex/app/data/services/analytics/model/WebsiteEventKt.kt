/*
 * Builds the app's website analytics events. Most builders return a WebsiteEvent that keeps the
 * default event name, sets a fixed category and wraps an EventDetails whose action string names
 * the user interaction. All the sponsored-product builders go through buildSponsoredEvent, which
 * changes only the action. Page type names given as strings are resolved through mapPageTypeName
 * and fall back to PageType.UNKNOWN's display name. The JvmName annotation fixes the class name
 * that Java callers use for these top-level members.
 */
@file:JvmName("WebsiteEventKt")

package ro.pelvibex.app.data.services.analytics.model

const val SPONSORED_PRODUCT_INTERNAL_LABEL = "internal"

const val SPONSORED_PRODUCT_BILLED_LABEL = "billed"

/**
 * This builder takes itemListName before itemListId, while buildSponsoredViewEvent takes them the
 * other way round. Both pass them to buildSponsoredEvent in its id-then-name order, so each caller
 * must follow the order of the builder it calls.
 */
fun buildSponsoredSelectEvent(
    productSku: String,
    pageIndex: Int,
    itemBrand: String?,
    itemCategory: String?,
    itemId: String?,
    itemName: String?,
    itemListName: String?,
    itemListId: String?
): WebsiteEvent =
    buildSponsoredEvent(productSku, pageIndex, itemBrand, itemCategory, itemId, itemName, itemListId, itemListName, "select_product")

fun buildSponsoredAddToCartEvent(
    productSku: String,
    pageIndex: Int,
    itemBrand: String?,
    itemCategory: String?,
    itemId: String?,
    itemName: String?,
    itemListName: String?,
    itemListId: String?
): WebsiteEvent =
    buildSponsoredEvent(productSku, pageIndex, itemBrand, itemCategory, itemId, itemName, itemListId, itemListName, "add_product")

fun buildSponsoredViewEvent(
    productSku: String,
    pageIndex: Int,
    itemBrand: String?,
    itemCategory: String?,
    itemId: String?,
    itemName: String?,
    itemListId: String?,
    itemListName: String?
): WebsiteEvent =
    buildSponsoredEvent(productSku, pageIndex, itemBrand, itemCategory, itemId, itemName, itemListId, itemListName, "view_product")

/**
 * The two banner helpers return a bare EventDetails instead of a WebsiteEvent. The caller must
 * wrap it, for example by assigning it to a WebsiteEvent's mutable eventDetails.
 */
fun buildBannerClickEventDetails(): EventDetails =
    EventDetails(action = "select_banner", label = "Select Banner")

fun buildBannerViewEventDetails(label: String): EventDetails =
    EventDetails(action = "view_banner", label = label)

/**
 * The select, add and cancel quantity-variant builders share the category products_event and
 * differ only in their action. In all three, a pageType string that is null or unrecognised ends
 * up as PageType.UNKNOWN's display name, because mapPageTypeName returns null for it.
 */
fun buildQuantityVariantsSelectionEvent(
    label: String,
    pageType: String?
): WebsiteEvent =
    WebsiteEvent(
        category = "products_event",
        eventDetails = selectQuantityVariantDetails(label, pageType)
    )

private fun selectQuantityVariantDetails(label: String, pageType: String?): EventDetails =
    EventDetails(
        action = "select_quantity_variant",
        label = label,
        pageType = mapPageTypeName(pageType)?.displayName ?: PageType.UNKNOWN.displayName
    )

fun buildQuantityVariantsAddEvent(
    label: String,
    pageType: String?
): WebsiteEvent =
    WebsiteEvent(
        category = "products_event",
        eventDetails = addQuantityVariantDetails(label, pageType)
    )

private fun addQuantityVariantDetails(label: String, pageType: String?): EventDetails =
    EventDetails(
        action = "add_quantity_variant",
        label = label,
        pageType = mapPageTypeName(pageType)?.displayName ?: PageType.UNKNOWN.displayName
    )

fun buildQuantityVariantsCancelEvent(
    label: String,
    pageType: String?
): WebsiteEvent =
    WebsiteEvent(
        category = "products_event",
        eventDetails = cancelQuantityVariantDetails(label, pageType)
    )

private fun cancelQuantityVariantDetails(label: String, pageType: String?): EventDetails =
    EventDetails(
        action = "cancel_quantity_variants_select",
        label = label,
        pageType = mapPageTypeName(pageType)?.displayName ?: PageType.UNKNOWN.displayName
    )

/**
 * Unlike the quantity-variant builders, this one takes a PageType directly, so no name lookup
 * happens; only a null pageType falls back to UNKNOWN.
 */
fun buildSelectProductCarouselEvent(
    carouselName: String,
    analyticsListId: String,
    analyticsListName: String,
    pageType: PageType? = null
): WebsiteEvent =
    WebsiteEvent(
        category = "navigation_events",
        eventDetails = EventDetails(
            action = "select_product_carousel",
            label = carouselName,
            itemListId = analyticsListId,
            itemListName = analyticsListName,
            pageType = pageType?.displayName ?: PageType.UNKNOWN.displayName
        )
    )

/**
 * The new-feature builders pass their EventDetails arguments by position, so they depend on its
 * constructor order. The action string comes first, followed by strapiId and strapiAnalyticsLabel.
 */
fun buildIntroToastViewEvent(strapiId: String, strapiAnalyticsLabel: String): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "view_notification",
            strapiId,
            strapiAnalyticsLabel
        )
    )

fun buildIntroToastDismissedEvent(strapiId: String, strapiAnalyticsLabel: String): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "dismiss_notification",
            strapiId,
            strapiAnalyticsLabel
        )
    )

fun buildIntroSelectEvent(strapiId: String, strapiAnalyticsLabel: String): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "select_notification",
            strapiId,
            strapiAnalyticsLabel
        )
    )

fun buildIntroModalOpenedEvent(strapiId: String, strapiAnalyticsLabel: String): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "open_modal",
            strapiId,
            strapiAnalyticsLabel
        )
    )

/**
 * slideIndex arrives as a String and is passed through unchanged, alongside the slide's analytics
 * label.
 */
fun buildIntroModalCtaEvent(
    strapiId: String,
    strapiAnalyticsLabel: String,
    slideIndex: String,
    slideAnalyticsLabel: String
): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "select_cta",
            strapiId,
            strapiAnalyticsLabel,
            slideIndex,
            slideAnalyticsLabel
        )
    )

fun buildIntroModalProgressEvent(
    strapiId: String,
    strapiAnalyticsLabel: String,
    slideIndex: String,
    slideAnalyticsLabel: String
): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "view_slide",
            strapiId,
            strapiAnalyticsLabel,
            slideIndex,
            slideAnalyticsLabel
        )
    )

/**
 * This event marks completion of the slides, so unlike the per-slide builders it carries no slide
 * index or slide label.
 */
fun buildCompleteIntroModalProgressEvent(
    strapiId: String,
    strapiAnalyticsLabel: String
): WebsiteEvent =
    WebsiteEvent(
        category = "new_feature_events",
        eventDetails = EventDetails(
            "complete_slides",
            strapiId,
            strapiAnalyticsLabel
        )
    )

/**
 * This is the shared body of the sponsored builders: the category is fixed and only the action
 * varies. pageIndex becomes text through a string template, so 3 becomes "3". All arguments are
 * positional and must keep EventDetails' constructor order.
 */
fun buildSponsoredEvent(
    productSku: String,
    pageIndex: Int,
    itemBrand: String?,
    itemCategory: String?,
    itemId: String?,
    itemName: String?,
    itemListId: String?,
    itemListName: String?,
    action: String
): WebsiteEvent =
    WebsiteEvent(
        category = "sponsored_product_events",
        eventDetails = EventDetails(
            action,
            productSku,
            "$pageIndex",
            itemBrand,
            itemCategory,
            itemId,
            itemName,
            itemListId,
            itemListName
        )
    )

// Returns null when the name matches no PageType constant.
fun mapPageTypeName(pageTypeName: String?): PageType? = try {
    // A null name is turned into an empty string, which matches no constant, so valueOf throws and
    // the function returns null. Matching is exact and case-sensitive.
    PageType.valueOf(pageTypeName ?: "")
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Sent when a product is added to or removed from the wishlist.
 */
fun buildToggleWishlistEvent(
    pageName: String,
    productName: String?,
    productSku: String?,
    isAddToWishlist: Boolean
): WebsiteEvent =
    WebsiteEvent(
        category = "products_event",
        eventDetails = EventDetails(
            action = if (isAddToWishlist) "add_to_wishlist" else "remove_from_wishlist",
            label = productName ?: "",
            itemId = productSku,
            itemName = productName,
            pageType = pageName
        )
    )
