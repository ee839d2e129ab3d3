/*
 * Turns navigation events from RootDeeplinkViewModel into screen changes. Once the view exists,
 * the fragment collects the view model's navigator flow while resumed and sends each NavDeepLink
 * case either to the host's bottom-navigation listener or to a navigation action through
 * safeNavigate. The promotion, news, custom and save-me listing links share two helpers, and their
 * callers turn a missing page into 1. The listener is set in onAttach only when the host context
 * implements it, so routes that use it do nothing otherwise.
 */
package ro.pelvibex.app.ui.deeplink

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs
import ro.pelvibex.app.ui.promotions.listing.ListingScreenType
import timber.log.Timber

/**
 * Hilt injection is what lets the viewModels delegate below build RootDeeplinkViewModel for this
 * fragment.
 */
@AndroidEntryPoint
class RootDeeplinkFragment : Hilt_RootDeeplinkFragment() {

    /**
     * Its navigator flow is the only source of routes for this fragment.
     */
    private val viewModel by viewModels<RootDeeplinkViewModel>()
    /**
     * Stays null when the host context does not implement the interface; every call goes through
     * ?., so home, cart, fresh list and tab selection are then skipped without error.
     */
    private var navigationListener: NavigateBottomNavigationListener? = null

    // The fragment only routes deeplinks, so it shows an empty view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking the type first means a host without the interface does not cause a cast
        // failure.
        if (context is NavigateBottomNavigationListener) {
            navigationListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed rather
        // than when the fragment is.
        observeNavigations()
    }

    override fun onPause() {
        super.onPause()
        // These logs mark the points where the collection below is cancelled and restarted.
        Timber.e("Fragment paused")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("Fragment resumed")
    }

    private fun observeNavigations() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches RESUMED and is cancelled on pause, so no
            // navigation runs from a paused fragment, and collection begins again on every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.e("Starting to collect latest navigations")
                launch {
                    // collectLatest cancels the handling of an earlier value if a newer one
                    // arrives before it finishes.
                    viewModel.navigator.collectLatest { deeplink ->
                        when (deeplink) {
                            // Cases without "is" are singleton objects and carry no data; cases
                            // with "is" pass their fields on to the matching helper.
                            NavDeepLink.ToHomePage -> navigateToHome()
                            NavDeepLink.ToCartPage -> navigateToCart()
                            is NavDeepLink.ToProductPage -> navigateToProductPage(deeplink)
                            NavDeepLink.ToPromotionsPage -> navigateToPromotionsPage()
                            is NavDeepLink.ToPromotionPage -> navigateToPromotionPage(deeplink)
                            is NavDeepLink.ToCategoriesPage -> navigateToCategoriesPage(deeplink)
                            is NavDeepLink.ToListingPage -> navigateToListingPage(deeplink)
                            is NavDeepLink.ToOrderHistory -> navigateToOrderHistory()
                            is NavDeepLink.ToOrderDetails -> navigateToOrderDetails(deeplink)
                            is NavDeepLink.ToLoginPage -> navigateToLogin()
                            is NavDeepLink.ToLoginDialog -> navigateToLogin(deeplink.destination)
                            NavDeepLink.ToContactPage -> navigateToContactPage()
                            NavDeepLink.ToFreshListPage -> navigateToFreshList()
                            NavDeepLink.ToSearchPage -> navigateToSearchPage()
                            is NavDeepLink.ToSearchResult -> navigateToSearchResult(deeplink)
                            is NavDeepLink.ToWebpage -> navigateToWebpage(deeplink.url)
                            is NavDeepLink.ToNewsProductsPage -> navigateToNewsProductsPage(deeplink)
                            is NavDeepLink.ToCustomListingPage -> navigateToCustomListingPage(deeplink)
                            is NavDeepLink.ToSaveMePage -> navigateToSaveMePage(deeplink)
                            is NavDeepLink.ToRecipes -> navigateToRecipes()
                            is NavDeepLink.ToRecipesByTag -> navigateToRecipesByTag(deeplink.url)
                            is NavDeepLink.ToAllRecipes -> navigateToRecipesByTag("")
                            is NavDeepLink.ToRecipe -> navigateToRecipe(deeplink.url)
                            NavDeepLink.ToBenefitsDetails -> navigateToBenefitsDetails()
                            NavDeepLink.ToAccountPromotions -> navigateToAccountPromotions()
                            NavDeepLink.ToAccountVouchers -> navigateToAccountVouchers()
                            is NavDeepLink.ToVoucherDetails -> navigateToVoucherDetails(deeplink.code)
                            is NavDeepLink.ToFreshClub -> navigateToFreshClub(deeplink.tabIndex)
                            // The flow can emit null, which means there is no pending link, and it
                            // is ignored.
                            null -> {}
                        }
                    }
                }
            }

        }
    }

    private fun navigateToHome() {
        // This is handled by the host activity rather than the nav graph; nothing happens if the
        // listener is null.
        navigationListener?.navigateToHome(true)
    }

    private fun navigateToBenefitsDetails() {
        // One action into the More graph is reused with a string key that picks the screen;
        // voucher details and fresh club add a code or a tab index on top.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToMoreGraph("benefitsDetails"))
    }

    private fun navigateToVoucherDetails(code: String) {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToMoreGraph("voucherDetails", code))
    }

    private fun navigateToAccountPromotions() {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToMoreGraph("promotions"))
    }

    private fun navigateToAccountVouchers() {
        // Vouchers use their own action instead of the More graph key pattern.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToVouchers())
    }

    private fun navigateToFreshClub(tabIndex: Int) {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToMoreGraph("freshclub", tabIndex = tabIndex))
    }

    private fun navigateToCart() {
        navigationListener?.navigateToCart(true)
    }

    private fun navigateToProductPage(deeplink: NavDeepLink.ToProductPage) {
        Timber.d("deeplink", "navigate to product page")
        // Uses a raw action id plus a bundle built from ProductPageFragmentArgs, carrying the
        // product slug and the showSaveMe flag.
        findNavController().safeNavigate(
            R.id.action_rootDeeplinkFragment_to_graph_product_page,
            ProductPageFragmentArgs(slug = deeplink.productSlug, showSaveMe = deeplink.showSaveMe).toBundle()
        )

    }

    private fun navigateToPromotionsPage() {
        // Opens the promotion listing with an empty code and no category; filters, sort and page
        // are left to the action's defaults.
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphPromotionListing(
                code = "",
                category = null
            )
        )
    }

    private fun navigateToPromotionPage(deeplink: NavDeepLink.ToPromotionPage) {
        // Filters arrive as a list and are turned into an array for the navigation argument; a
        // null page becomes 1, so a link without a page opens the first one.
        navigateToPromotionListing(
            code = deeplink.promotionCode,
            category = deeplink.category,
            filters = deeplink.filters?.toTypedArray(),
            sort = deeplink.sort,
            page = deeplink.page ?: 1
        )
    }

    private fun navigateToCategoriesPage(deeplink: NavDeepLink.ToCategoriesPage) {
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToProductsCategoryFragment(
                categorySlug = deeplink.categorySlug
            )
        )
        // The tab is selected after navigating so the bottom bar shows the products section for
        // the category screen.
        navigationListener?.selectNavigationTab(R.id.navigation_products)
    }

    private fun navigateToListingPage(deeplink: NavDeepLink.ToListingPage) {
        // Arguments are positional here: category slug, an empty string, the filter array, sort,
        // and page with 1 as the default.
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphProductListing(
                deeplink.categorySlug,
                "",
                deeplink.filters?.toTypedArray(),
                deeplink.sort,
                deeplink.page ?: 1
            )
        )
    }

    private fun navigateToOrderHistory() {
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToOrderHistoryFragment()
        )
        // The tab is switched only when More is not already selected, so an existing selection is
        // not re-triggered.
        if (navigationListener?.selectedNavigationTab != R.id.navigation_more) navigationListener?.selectNavigationTab(R.id.navigation_more)
    }

    private fun navigateToOrderDetails(deeplink: NavDeepLink.ToOrderDetails) {
        // The link's tokenValue is what the order details screen receives as orderId.
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphOrderDetails(
                orderId = deeplink.tokenValue,
                hasRetryAction = deeplink.hasRetryAction
            )
        )
    }

    /**
     * A plain login passes null; ToLoginDialog passes its wrapped destination link as the action
     * argument.
     */
    private fun navigateToLogin(destination: NavDeepLink? = null) {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToDeeplinkLogin(destination))
    }

    private fun navigateToContactPage() {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToContactPageFragmentGlobal())
    }

    private fun navigateToFreshList() {
        // Like home and cart, this goes through the host listener and is skipped when it is null.
        navigationListener?.navigateToFreshList(true)
    }

    private fun navigateToSearchPage() {
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToSearchFragment())
    }

    private fun navigateToSearchResult(deeplink: NavDeepLink.ToSearchResult) {
        // The search phrase from the link is passed on as the result screen's argument.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphSearchResult(deeplink.searchPhrase))
    }

    private fun navigateToWebpage(url: String) {
        // The link's url is handed to the web view screen unchanged.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToWebViewFragment(url = url))
    }

    private fun navigateToNewsProductsPage(deeplink: NavDeepLink.ToNewsProductsPage) {
        // News products open the shared custom listing destination and differ from the other
        // listing types only by listingType.
        navigateToListing(
            code = deeplink.promotionCode,
            category = deeplink.category,
            filters = deeplink.filters?.toTypedArray(),
            sort = deeplink.sort,
            page = deeplink.page ?: 1,
            listingType = ListingScreenType.NEW_PRODUCTS
        )
    }

    private fun navigateToCustomListingPage(deeplink: NavDeepLink.ToCustomListingPage) {
        // Same path as news products, but marked as CUSTOM_LISTING and keyed by the link's code.
        navigateToListing(
            code = deeplink.code,
            category = deeplink.category,
            filters = deeplink.filters?.toTypedArray(),
            sort = deeplink.sort,
            page = deeplink.page ?: 1,
            listingType = ListingScreenType.CUSTOM_LISTING
        )
    }

    private fun navigateToSaveMePage(deeplink: NavDeepLink.ToSaveMePage) {
        // The save-me listing also uses the shared destination, with listingType SAVE_ME.
        navigateToListing(
            code = deeplink.code,
            category = deeplink.category,
            filters = deeplink.filters?.toTypedArray(),
            sort = deeplink.sort,
            page = deeplink.page ?: 1,
            listingType = ListingScreenType.SAVE_ME
        )
    }

    private fun navigateToRecipes() {
        // Opens the recipes screen with no arguments.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToRecipes())
    }

    private fun navigateToRecipesByTag(tag: String) {
        // The tag goes in under the argument named deeplink; ToAllRecipes calls this with an empty
        // string.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToRecipesByTag(deeplink = tag))
    }

    private fun navigateToRecipe(url: String) {
        // The link's url field is what the recipe screen receives as slug.
        findNavController().safeNavigate(RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToRecipe(slug = url))
    }

    /**
     * Only navigateToPromotionPage uses this; page must already be resolved, because the callers
     * replace null with 1.
     */
    private fun navigateToPromotionListing(
        code: String,
        category: String?,
        filters: Array<FilterItem>?,
        sort: Sort?,
        page: Int
    ) {
        // Same action as navigateToPromotionsPage, but this one fills in every argument.
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphPromotionListing(
                code = code,
                category = category,
                filters = filters,
                sort = sort,
                page = page
            )
        )
    }

    /**
     * Used by the news, custom and save-me routes; listingType is the only thing that tells them
     * apart at the destination.
     */
    private fun navigateToListing(
        code: String,
        category: String?,
        filters: Array<FilterItem>?,
        sort: Sort?,
        page: Int,
        listingType: ListingScreenType
    ) {
        // Arguments are named, so the order here does not have to match the order of the action's
        // parameters.
        findNavController().safeNavigate(
            RootDeeplinkFragmentDirections.actionRootDeeplinkFragmentToGraphCustomListing(
                code = code,
                category = category,
                listingType = listingType,
                filters = filters,
                sort = sort,
                page = page
            )
        )
    }
}

const val NO_TAG = ""
