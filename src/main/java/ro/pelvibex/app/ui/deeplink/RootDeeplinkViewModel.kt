/*
 * Turns a deep-link string from the navigation arguments into a single NavDeepLink target and
 * publishes it for the screen to collect. When the view model is created, it reads the argument
 * and runs handleDeepLinkDirection. That method parses the string as a Uri, handles a few special
 * cases and external hosts, then dispatches on the first path segment to one of the build helpers.
 * The helpers share parsing for filter, sort and page segments and fall back to the home page when
 * a link cannot be resolved. Account and login routes consult the account repository, and web-page
 * targets take their base address from the data store manager.
 */
package ro.pelvibex.app.ui.deeplink

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FilterValue
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.local.DataStoreManager

/**
 * Hilt supplies all three constructor arguments; the saved state handle carries the navigation
 * arguments that the init block reads, so no setup call is needed after construction.
 */
@HiltViewModel
class RootDeeplinkViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val accountRepository: AccountRepository,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * Route words are compared with ==, so matching is exact and case sensitive. The recipe
     * patterns that contain a slash are instead searched for inside the whole path.
     */
    companion object {
        // base deeplink patterns
        const val DEEPLINK_HOME_PAGE = "home"
        const val DEEPLINK_HOME_PAGE_SLASH = "/"
        const val DEEPLINK_OFFERS_PAGE = "oferte"
        const val DEEPLINK_OFFERS_PAGE_OLD = "cataloage"
        const val DEEPLINK_OFFERS_PAGE_WITH_FILTERS = "ofertef"
        const val DEEPLINK_OFFERS_PAGE_WITH_FILTERS_OLD = "cataloagef"
        const val DEEPLINK_CUSTOM_LISTING = "l"
        const val DEEPLINK_CUSTOM_LISTING_WITH_FILTERS = "lf"
        const val DEEPLINK_LISTING_PAGE = "c"
        const val DEEPLINK_LISTING_PAGE_WITH_FILTERS = "cf"
        const val DEEPLINK_SAVE_ME = "save-me"
        const val DEEPLINK_SAVE_ME_WITH_FILTERS = "save-me-f"
        const val DEEPLINK_PRODUCT_PAGE = "p"
        const val DEEPLINK_SEARCH = "search"
        const val DEEPLINK_CHECKOUT_PAGE = "checkout"
        const val DEEPLINK_CART_PAGE = "cart"
        const val DEEPLINK_ACCOUNT_PAGE = "account"
        const val DEEPLINK_NEWS = "noutati"
        const val DEEPLINK_NEWS_WITH_FILTERS = "noutatif"
        const val DEEPLINK_LOGIN = "login"
        const val DEEPLINK_INFO_PAGE = "info"
        const val DEEPLINK_FRESHCLUB_ABOUT = "about"
        const val DEEPLINK_FRESHCLUB_HISTORY = "history"
        const val DEEPLINK_WEB_PREVIEW = "mobile-preview"
        const val DEEPLINK_GENIUS = "genius"
        const val DEEPLINK_PROMO = "promo"
        const val DEEPLINK_TAZZ_HOST = "tazz.ro"
        const val DEEPLINK_EMAG_HOST = "calmero.ro"
        const val DEEPLINK_EMAG_LOGIN_REDIRECT = "/user/login"
        const val DEEPLINK_FD_HOST = "fashiondays.ro"
        const val DEEPLINK_RECIPES = "retete"
        const val DEEPLINK_RECIPES_BY_TAG = "retete/t"
        const val DEEPLINK_RECIPE_DETAILS = "retete/r"
        const val DEEPLINK_ALL_RECIPES = "retete/l"
        const val DEEPLINK_FRESHLIST_PAGE = "my-freshlist"

        // internal (account) deeplink patterns
        const val ACCOUNT_PROMOTIONS = "promotions"
        const val ACCOUNT_VOUCHERS = "vouchers"

        // account deeplinks
        const val PAGE_ORDERS_HISTORY = "order-history"
        const val PAGE_BENEFITS_DETAILS = "benefits"
        const val PAGE_FRESHCLUB = "freshclub"
        const val PAGE_CONTACT = "contact"

        const val ALL_RECIPES_TAG = "all"
        /**
         * Used with matches(), so the whole segment must be "p" followed by one or more digits:
         * "p2" and "p15" qualify, while a bare "p" (the product route word) or "p2x" do not.
         */
        private val pageNumberRegex = Regex("p\\d+")
    }

    /**
     * Lazy, so the generated args class reads the saved state only when init first touches it.
     */
    private val args: RootDeeplinkFragmentArgs by lazy {
        RootDeeplinkFragmentArgs.fromSavedStateHandle(savedStateHandle)
    }

    /**
     * Starts as null; a StateFlow drops an emission equal to its current value, so handing it the
     * same target twice in a row produces one update.
     */
    private val deepLinkFlow = MutableStateFlow<NavDeepLink?>(null)
    /**
     * Even with zero replay, a collector receives the latest link, because sharing starts on
     * subscription and a state flow delivers its current value first, including the initial null.
     * Sharing stops again when the last collector leaves.
     */
    val navigator: Flow<NavDeepLink?> = deepLinkFlow.shareIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
    )

    /**
     * Runs the routing once per view model instance, so a configuration change that keeps the view
     * model does not route again.
     */
    init {
        handleDeepLinkDirection(args.deeplink)
    }

    /**
     * Each call launches its own coroutine in viewModelScope; emitting into a MutableStateFlow
     * does not suspend, so the value is set as soon as the coroutine runs.
     */
    internal fun emitLink(link: NavDeepLink) {
        viewModelScope.launch {
            deepLinkFlow.emit(link)
        }
    }

    private fun isHostOf(host: String?, domain: String): Boolean {
        if (host == null) return false
        val normalized = host.lowercase()
        return normalized == domain || normalized.endsWith(".$domain")
    }

    /**
     * Reads the segments after the first "filters" marker, up to the last one that is neither a
     * sort nor a page segment. Each "key+v1,v2" segment becomes one FilterItem whose count is its
     * number of values. Example: ["cf","milk","filters","brand+a,b","orderby+price,asc","p2"]
     * gives filterStart 3 and filterEnd index 3, so one item "brand" with values "a" and "b".
     * Returns null when there is no marker or nothing qualifies after it.
     */
    private fun buildFilters(segments: List<String>): List<FilterItem>? {
        if (!segments.contains("filters")) return null
        val filterStart = segments.indexOf("filters") + 1
        val filterEnd = segments.withIndex().findLast {
            it.index >= filterStart && !it.value.startsWith("orderby") &&
                !it.value.matches(pageNumberRegex)
        }
        if (filterEnd != null) {
            val filters = segments.subList(filterStart, filterEnd.index + 1)
            return filters.flatMap { filter ->
                val filterParts = filter.split("+")
                val key = filterParts.first()
                // return@flatMap skips only this segment, so a filter without "+" is dropped while
                // the others are kept.
                val value = filterParts.getOrNull(1) ?: return@flatMap emptyList<FilterItem>()
                // Each value serves as both the id and the label of its FilterValue, and every
                // value is created selected.
                val filterValues = value.split(",").map { filterValue ->
                    FilterValue(filterValue, filterValue, true, 0, true)
                }
                listOf(
                    FilterItem(
                        key, key, filterValues.count(), filterValues
                    )
                )
            }
        }
        return null
    }

    /**
     * Only the final segment is examined, so a page marker anywhere else is ignored. Example:
     * "p12" splits on "p" into "" and "12", giving 12. toIntOrNull still yields null if the digits
     * overflow Int.
     */
    private fun parsePageNumber(segments: List<String>): Int? {
        if (segments.isEmpty()) return null
        if (segments.last().matches(pageNumberRegex)) {
            return segments.last().split("p").lastOrNull()?.toIntOrNull()
        }
        return null
    }

    /**
     * Takes the first segment starting with "orderby" and reads the text after its first "+" as
     * "key,direction". Example: "orderby+price,asc" gives key "price" and type "asc". A missing
     * "+" or fewer than two comma parts returns null, and extra parts are ignored.
     */
    private fun parseSort(segments: List<String>): Sort? {
        val sortItem = segments.firstOrNull {
            it.startsWith("orderby")
        } ?: return null
        val sortParts = sortItem.split("+").getOrNull(1)?.split(",") ?: return null
        if (sortParts.size < 2) return null
        val sortKey = sortParts[0]
        val sortType = sortParts[1]
        return Sort(sortKey, sortType, "", true)
    }

    /**
     * Serves both the plain and the filtered custom-listing route words. Without a "filters"
     * marker, the last segment is the listing code. With one, the segments between the route word
     * and the marker give slug, then title: ["lf","summer","Title","filters","x+1"] yields slug
     * "summer" and title "Title". A marker right after the route word leaves no slug and sends the
     * user home.
     */
    internal fun buildCustomListingLink(segments: List<String>): NavDeepLink {
        // find the filters index to help find the category slug
        if (!segments.contains("filters")) {
            return NavDeepLink.ToCustomListingPage(segments.last())
        }
        val categorySlugIndex = segments.indexOf("filters")
        val categorySegments = segments.subList(1, categorySlugIndex)
        val categorySlug = categorySegments.getOrNull(0)
        val categoryTitle = categorySegments.getOrNull(1)
        if (categorySlug.isNullOrBlank()) {
            return NavDeepLink.ToHomePage
        }
        val filters = buildFilters(segments)
        val sort = parseSort(segments)
        val page = parsePageNumber(segments)
        return NavDeepLink.ToCustomListingPage(categorySlug, categoryTitle, filters, sort, page)
    }

    // prefixes the scheme when the link has none
    internal fun toWebpageLink(linkData: String): NavDeepLink {
        // The test is a plain prefix check, so both http and https links pass untouched and only
        // scheme-less strings gain the secure prefix.
        val baseUrl = linkData.startsWith("http").let { if (it) "" else "https://" }
        return NavDeepLink.ToWebpage("$baseUrl$linkData")
    }

    /**
     * Uses the same segment layout as the custom listing: route word, then code and optional
     * category before "filters", with filters, sort and page parsed from the rest. Without a
     * marker, the last segment alone becomes the code.
     */
    internal fun buildSaveMeLink(segments: List<String>): NavDeepLink {
        // find the filters index to help find the category slug
        if (!segments.contains("filters")) {
            return NavDeepLink.ToSaveMePage(segments.last())
        }
        val categorySlugIndex = segments.indexOf("filters")
        val categorySegments = segments.subList(1, categorySlugIndex)
        val categorySlug = categorySegments.getOrNull(0)
        val categoryTitle = categorySegments.getOrNull(1)
        if (categorySlug.isNullOrBlank()) {
            return NavDeepLink.ToHomePage
        }
        val filters = buildFilters(segments)
        val sort = parseSort(segments)
        val page = parsePageNumber(segments)
        return NavDeepLink.ToSaveMePage(
            code = categorySlug,
            category = categoryTitle,
            filters = filters,
            sort = sort,
            page = page
        )
    }

    /**
     * segments[1] picks the section. Vouchers: two segments open the voucher list, a third segment
     * of "promotions" opens promotions, and any other third segment is a voucher id; four or more
     * segments go home. Order history: two segments open the list, otherwise segments[2] is an
     * order id. Unknown sections go home.
     */
    internal fun buildAccountLink(segments: List<String>, actionQuery: String?): NavDeepLink {
        if (segments.getOrNull(1) == ACCOUNT_VOUCHERS) {
            return when (segments.size) {
                2 -> NavDeepLink.ToAccountVouchers
                3 -> when (segments[2]) {
                    ACCOUNT_PROMOTIONS -> NavDeepLink.ToAccountPromotions

                    else -> NavDeepLink.ToVoucherDetails(segments[2])
                }

                else -> NavDeepLink.ToHomePage
            }
        }
        if (segments.getOrNull(1) == PAGE_ORDERS_HISTORY) {
            return if (segments.size == 2) {
                NavDeepLink.ToOrderHistory()
            } else {
                // The flag is true whenever an "action" query parameter is present, whatever its
                // value, including an empty one.
                NavDeepLink.ToOrderDetails(segments[2], actionQuery != null)
            }
        }
        if (segments.getOrNull(1) == PAGE_FRESHCLUB) return buildFreshClubLink(segments)
        if (segments.getOrNull(1) == PAGE_BENEFITS_DETAILS) return NavDeepLink.ToBenefitsDetails
        return NavDeepLink.ToHomePage
    }

    internal fun buildAllRecipesLink(): NavDeepLink {
        return NavDeepLink.ToAllRecipes
    }

    /**
     * Reads the section from index 2, which fits the account layout
     * ["account","freshclub","about"]. A missing or unrecognised value selects tab 0, the same tab
     * as history.
     */
    internal fun buildFreshClubLink(segments: List<String>): NavDeepLink {
        // tab index: 1 for the about page, 0 otherwise
        val tab = when (segments.getOrNull(2)) {
            DEEPLINK_FRESHCLUB_HISTORY -> 0
            DEEPLINK_FRESHCLUB_ABOUT -> 1
            else -> 0
        }
        return NavDeepLink.ToFreshClub(tab)
    }

    /**
     * ["info","contact"] opens the in-app contact page. Any other info path is rebuilt as a site
     * web page, with the "info" word kept in the path.
     */
    internal fun buildInfoLink(segments: List<String>): NavDeepLink {
        if (segments.getOrNull(1) == PAGE_CONTACT) return NavDeepLink.ToContactPage
        return toPelvibexWebpage(segments)
    }

    /**
     * Examples: ["c"] goes home; ["c","dairy"] opens the categories page for "dairy";
     * ["c","dairy","milk"] lists "milk"; ["c","dairy","milk","p3"] lists "milk" at page 3, taking
     * the slug from just before the page segment.
     */
    internal fun buildListingLink(segments: List<String>): NavDeepLink {
        if (segments.size < 2) return NavDeepLink.ToHomePage
        if (segments.size == 2) {
            return NavDeepLink.ToCategoriesPage(categorySlug = segments.last())
        }
        val page = parsePageNumber(segments)
        if (page != null) {
            return NavDeepLink.ToListingPage(
                categorySlug = segments[segments.lastIndex - 1], page = page
            )
        }
        return NavDeepLink.ToListingPage(categorySlug = segments.last())
    }

    /**
     * Here the slug is the segment immediately before the first "filters" marker:
     * ["cf","dairy","milk","filters","brand+a"] gives slug "milk". If the marker comes first,
     * index -1 yields null and the user goes home.
     */
    internal fun buildFilteredListingLink(segments: List<String>): NavDeepLink {
        // find the filters index to help find the category slug
        if (!segments.contains("filters")) {
            return buildListingLink(segments)
        }
        val categorySlugIndex = segments.indexOf("filters") - 1
        val categorySlug = segments.getOrNull(categorySlugIndex)
        if (categorySlug.isNullOrBlank()) {
            return NavDeepLink.ToHomePage
        }
        val filters = buildFilters(segments)
        val sort = parseSort(segments)
        val page = parsePageNumber(segments)
        return NavDeepLink.ToListingPage(categorySlug = categorySlug, filters, sort, page)
    }

    /**
     * The first segment, which is the route word that selected this builder, is passed as the
     * promotion code; the second, if any, becomes the category.
     */
    internal fun buildNewsLink(segments: List<String>): NavDeepLink {
        return NavDeepLink.ToNewsProductsPage(
            promotionCode = segments.first(), category = segments.getOrNull(1)
        )
    }

    internal fun buildFilteredNewsLink(segments: List<String>): NavDeepLink {
        // find the filters index to help find the category slug
        if (!segments.contains("filters")) return buildNewsLink(segments)
        val categorySlugIndex = segments.indexOf("filters")
        // Unlike the other filtered builders, the sublist starts at index 0, so the slug is the
        // route word itself and the title is the segment after it.
        val categorySegments = segments.subList(0, categorySlugIndex)
        val categorySlug = categorySegments.getOrNull(0)
        val categoryTitle = categorySegments.getOrNull(1)
        if (categorySlug.isNullOrBlank()) {
            return NavDeepLink.ToHomePage
        }
        val filters = buildFilters(segments)
        val sort = parseSort(segments)
        val page = parsePageNumber(segments)
        return NavDeepLink.ToNewsProductsPage(categorySlug, categoryTitle, filters, sort, page)
    }

    /**
     * A lone route word opens the promotions overview. Otherwise segments[1] is the code,
     * segments[2] the optional category, and the final segment, when shaped like "p3", the page.
     */
    internal fun buildPromotionLink(segments: List<String>): NavDeepLink {
        if (segments.size == 1) {
            return NavDeepLink.ToPromotionsPage
        }
        return NavDeepLink.ToPromotionPage(
            promotionCode = segments[1],
            category = segments.getOrNull(2),
            page = parsePageNumber(segments)
        )
    }

    /**
     * Falls back to the unfiltered builder when there is no marker. With a marker, the code and
     * optional category are the segments between the route word and the marker.
     */
    internal fun buildFilteredPromotionLink(segments: List<String>): NavDeepLink {
        if (!segments.contains("filters")) {
            return buildPromotionLink(segments)
        }
        // find the filters index to help find the category slug
        val categorySlugIndex = segments.indexOf("filters")
        val categorySegments = segments.subList(1, categorySlugIndex)
        val promotionCode = categorySegments.getOrNull(0)
        val categoryTitle = categorySegments.getOrNull(1)
        if (promotionCode.isNullOrBlank()) {
            return NavDeepLink.ToHomePage
        }
        val filters = buildFilters(segments)
        val sort = parseSort(segments)
        val page = parsePageNumber(segments)
        return NavDeepLink.ToPromotionPage(promotionCode, categoryTitle, filters, sort, page)
    }

    internal fun buildRecipeLink(url: String): NavDeepLink {
        return NavDeepLink.ToRecipe(url = url)
    }

    internal fun buildRecipesLink(): NavDeepLink {
        return NavDeepLink.ToRecipes
    }

    internal fun buildRecipesByTagLink(tag: String): NavDeepLink {
        return NavDeepLink.ToRecipesByTag(url = tag)
    }

    /**
     * ["search"] opens the empty search screen; ["search","milk"] searches for "milk", and later
     * segments are ignored. Uri.pathSegments has already decoded the phrase, so "%20" arrives as a
     * space.
     */
    internal fun buildSearchLink(segments: List<String>): NavDeepLink {
        if (segments.size == 1) {
            return NavDeepLink.ToSearchPage
        }
        return NavDeepLink.ToSearchResult(searchPhrase = segments[1])
    }

    // base url included
    internal fun toPelvibexWebpage(segments: List<String>): NavDeepLink {
        // All segments, route word included, are joined with "/" and appended directly to the base
        // address, with no separator added in between. When the stored base address contains
        // "mapi.", a fixed site root is used instead.
        val path = segments.joinToString(separator = "/")
        val baseUrl = dataStoreManager.getBaseUrl().let {
            if (it.contains("mapi.")) {
                "https://www.pelvibex.ro/"
            } else {
                it
            }
        }
        return NavDeepLink.ToWebpage("$baseUrl$path")
    }

    internal fun toMobilePreviewLink(segments: List<String>): NavDeepLink {
        // The same joining, but the preview route word and a slash go between the stored base
        // address and the path: ["genius","x"] becomes base + "mobile-preview/genius/x".
        val path = segments.joinToString(separator = "/")
        val baseUrl = dataStoreManager.getBaseUrl()
        val extraPath = "$DEEPLINK_WEB_PREVIEW/$path"
        return NavDeepLink.ToWebpage("$baseUrl$extraPath")
    }

    /**
     * Transforms the deep link into navigation commands.
     */
    fun handleDeepLinkDirection(linkData: String) = viewModelScope.launch {
        // A blank argument is treated as a request for the home page.
        if (linkData.isBlank()) {
            emitLink(NavDeepLink.ToHomePage)
            return@launch
        }

        // Checked before parsing because the bare word would otherwise parse as a one-segment
        // path, match no route and end on the home page.
        if (linkData == PAGE_BENEFITS_DETAILS) {
            emitLink(NavDeepLink.ToBenefitsDetails)
            return@launch
        }

        // The string may be a full URL or a bare relative path such as "c/dairy". Uri.parse
        // accepts both, and a relative one has a null host.
        val deeplinkUri = Uri.parse(linkData)

        val pathSegments = deeplinkUri.pathSegments
        // A URL with only a host, or a path of just "/", ends here on the home page.
        if (pathSegments == null || pathSegments.isEmpty()) {
            emitLink(NavDeepLink.ToHomePage)
            return@launch
        }

        // external deeplink handling
        val host = deeplinkUri.host
        // Host checks run before any path routing, so an external-domain URL whose path starts
        // with a route word still opens as a web page. The login redirect is caught first because
        // the next check would otherwise send it to the web page too.
        if (isHostOf(host, DEEPLINK_EMAG_HOST)) {
            if (deeplinkUri.path?.contains(DEEPLINK_EMAG_LOGIN_REDIRECT) == true) {
                emitLink(NavDeepLink.ToLoginPage)
                return@launch
            }
        }
        if (isHostOf(host, DEEPLINK_EMAG_HOST)) {
            emitLink(toWebpageLink(linkData))
            return@launch
        }
        if (isHostOf(host, DEEPLINK_TAZZ_HOST)) {
            emitLink(toWebpageLink(linkData))
            return@launch
        }
        if (isHostOf(host, DEEPLINK_FD_HOST)) {
            emitLink(toWebpageLink(linkData))
            return@launch
        }

        // From here on, each branch compares the first segment and returns after one emit, so the
        // order of checks decides which builder wins.
        if (pathSegments.first() == DEEPLINK_HOME_PAGE_SLASH ||
            pathSegments.first() == DEEPLINK_HOME_PAGE
        ) {
            emitLink(NavDeepLink.ToHomePage)
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_CART_PAGE ||
            pathSegments.first() == DEEPLINK_CHECKOUT_PAGE
        ) {
            emitLink(NavDeepLink.ToCartPage)
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_FRESHLIST_PAGE) {
            emitLink(NavDeepLink.ToFreshListPage)
            return@launch
        }
        // The product id is the last segment, whatever lies between. "sm" counts only when it
        // reads "true" in any letter case; an absent or other value means false.
        if (pathSegments.first() == DEEPLINK_PRODUCT_PAGE) {
            val productId = pathSegments.last()
            val fromSaveMeQuery = deeplinkUri.getQueryParameter("sm")?.toBoolean()
            val fromSaveMe = fromSaveMeQuery == true
            emitLink(NavDeepLink.ToProductPage(productId, fromSaveMe))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_OFFERS_PAGE ||
            pathSegments.first() == DEEPLINK_OFFERS_PAGE_OLD
        ) {
            emitLink(buildPromotionLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_OFFERS_PAGE_WITH_FILTERS ||
            pathSegments.first() == DEEPLINK_OFFERS_PAGE_WITH_FILTERS_OLD
        ) {
            emitLink(buildFilteredPromotionLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_LISTING_PAGE) {
            emitLink(buildListingLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_LISTING_PAGE_WITH_FILTERS) {
            emitLink(buildFilteredListingLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_SEARCH) {
            emitLink(buildSearchLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_WEB_PREVIEW) {
            emitLink(toPelvibexWebpage(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_GENIUS) {
            emitLink(toMobilePreviewLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_PROMO) {
            emitLink(buildPromotionLink(pathSegments))
            return@launch
        }
        // recipes
        if (deeplinkUri.path?.contains(DEEPLINK_RECIPES_BY_TAG) == true) {
            val recipesTag = pathSegments.last()
            emitLink(buildRecipesByTagLink(recipesTag))
            return@launch
        }
        if (deeplinkUri.path?.contains(DEEPLINK_ALL_RECIPES) == true) {
            emitLink(buildAllRecipesLink())
            return@launch
        }
        if (deeplinkUri.path?.contains(DEEPLINK_RECIPE_DETAILS) == true) {
            val recipeUrl = pathSegments.last()
            emitLink(buildRecipeLink(recipeUrl))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_RECIPES) {
            emitLink(buildRecipesLink())
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_NEWS) {
            emitLink(buildNewsLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_NEWS_WITH_FILTERS) {
            emitLink(buildFilteredNewsLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_CUSTOM_LISTING ||
            pathSegments.first() == DEEPLINK_CUSTOM_LISTING_WITH_FILTERS
        ) {
            emitLink(buildCustomListingLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_SAVE_ME ||
            pathSegments.first() == DEEPLINK_SAVE_ME_WITH_FILTERS
        ) {
            emitLink(buildSaveMeLink(pathSegments))
            return@launch
        }
        if (pathSegments.first() == DEEPLINK_LOGIN) {
            val user = accountRepository.isLoggedInUser()
            // Users who are already signed in have nothing to do on the login screen and are sent
            // home instead.
            emitLink(if (!user) NavDeepLink.ToLoginPage else NavDeepLink.ToHomePage)
            return@launch
        }
        // Every remaining route other than account is resolved here: info and freshclub have
        // builders, and anything unrecognised goes home.
        if (pathSegments.first() != DEEPLINK_ACCOUNT_PAGE) {
            val link = when {
                pathSegments.first() == DEEPLINK_INFO_PAGE -> buildInfoLink(pathSegments)
                pathSegments.first() == PAGE_FRESHCLUB -> buildFreshClubLink(pathSegments)
                else -> NavDeepLink.ToHomePage
            }
            emitLink(link)
            return@launch
        }

        // Read before building so that order-detail links can carry whether an action was
        // requested.
        val actionQuery = deeplinkUri.getQueryParameter("action")
        var link = buildAccountLink(pathSegments, actionQuery)

        val user = accountRepository.isLoggedInUser()
        // Signed-out users get the account target wrapped in a login dialog that carries the
        // intended destination.
        if (!user) {
            link = NavDeepLink.ToLoginDialog(link)
        }

        emitLink(link)
    }
}
