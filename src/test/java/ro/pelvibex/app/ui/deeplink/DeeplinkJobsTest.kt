/*
 * Opens web links in MainActivity under Robolectric through the Ui harness, then checks where each
 * link lands: the destination, its navigation arguments, the selected bottom tab, and text the
 * test backend serves. Each test gets a fresh Ui from start, which stop ends afterwards, so no
 * state carries over between tests. The screens and args helpers read the NavController back
 * stack. The sign-in tests take the web login activity that the app starts for a result and answer
 * it with the harness's login code. They then wait for an access token before checking any screen.
 */
package ro.pelvibex.app.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.calmero.auth.internal.WebviewLoginActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsFragmentArgs
import ro.pelvibex.app.ui.browser.JWTEnabledWebViewFragmentArgs
import ro.pelvibex.app.ui.freshclub.FreshClubFragmentArgs
import ro.pelvibex.app.ui.products.category.ProductsCategoryFragmentArgs
import ro.pelvibex.app.ui.products.listing.ProductsListingFragmentArgs
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs
import ro.pelvibex.app.ui.promotions.listing.CustomListingFragmentArgs
import ro.pelvibex.app.ui.promotions.listing.ListingScreenType
import ro.pelvibex.app.ui.promotions.main.NewPromotionsFragmentArgs
import ro.pelvibex.app.ui.recipes.RecipeFragmentArgs
import ro.pelvibex.app.ui.recipes.RecipesSlotFragmentArgs
import ro.pelvibex.app.ui.search.results.SearchResultFragmentArgs

/** Links into MainActivity, one family of first segments each, as RootDeeplinkViewModel routes them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeeplinkJobsTest {

    /**
     * Set in start before each test and stopped after it; every helper reads through this field.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /**
     * Tests pass only the path and query, for example "p/banane?sm=true", and the site's host is
     * prefixed here.
     */
    private fun open(path: String) = ui.openLink("https://www.shop.example/$path")

    /** The fragment screens on the back stack, bottom first. */
    private fun screens() = ui.nav.currentBackStack.value.filter { it.destination.navigatorName == "fragment" }.map { it.destination.id }

    /** The arguments of the screen shown. */
    private fun args(): Bundle = ui.nav.currentBackStack.value.last { it.destination.id == ui.screen }.arguments!!

    @Test
    fun `a home link leaves the tab shown for home`() {
        // Selecting the cart tab first means the tab check below fails if the home link leaves the
        // cart tab selected.
        ui.tap(R.id.navigation_cart)
        ui.waitForScreen(R.id.cartFragment)

        open("home")

        ui.waitForScreen(R.id.homeFragment)
        // The tab is compared by its menu item id, which differs from the home destination id
        // awaited above.
        assertEquals(R.id.navigation_home, ui.activity.selectedNavigationTab)
    }

    @Test
    fun `a checkout link opens the cart tab`() {
        open("checkout")

        ui.waitForScreen(R.id.cartFragment)
        assertEquals(R.id.navigation_cart, ui.activity.selectedNavigationTab)
    }

    @Test
    fun `a product link opens the product page by its slug`() {
        // The second segment becomes the slug, and sm=true becomes showSaveMe.
        open("p/banane?sm=true")

        ui.waitForScreen(R.id.productPageFragment)
        val args = ProductPageFragmentArgs.fromBundle(args())
        assertEquals("banane", args.slug)
        assertTrue(args.showSaveMe)
        // Waiting for the product's name shows the page loaded it from the backend, not just that
        // navigation happened.
        ui.waitForText("Banane")
    }

    @Test
    fun `an offers link opens that campaign in the promotions`() {
        open("oferte/luna-lactatelor")

        ui.waitForScreen(R.id.newPromotionsFragment)
        assertEquals("luna-lactatelor", NewPromotionsFragmentArgs.fromBundle(args()).code)
        ui.waitForText("Luna lactatelor")
    }

    @Test
    fun `a category link opens the category tree on a fresh stack, a filtered one the listing`() {
        // A product page on the stack first lets the screens check below show that the category
        // link replaced it rather than stacking on top.
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "banane").toBundle())
        ui.waitForScreen(R.id.productPageFragment)

        open("c/lactate-oua")

        ui.waitForScreen(R.id.productsCategoryFragment)
        assertEquals("lactate-oua", ProductsCategoryFragmentArgs.fromBundle(args()).categorySlug)
        assertEquals(R.id.navigation_products, ui.activity.selectedNavigationTab)
        ui.waitForText("Lactate și ouă")
        // Bottom first: only home and the category remain, so the product page was cleared.
        assertEquals(listOf(R.id.homeFragment, R.id.productsCategoryFragment), screens())

        // The filtered form is cf/parent/slug/filters/name+values/orderby+field,direction/pPage.
        // Traced: brand+Zuzu,Napolact gives one filter with two values, orderby+price,asc gives
        // sort field price, and p2 gives page 2.
        open("cf/lactate-oua/lapte/filters/brand+Zuzu,Napolact/orderby+price,asc/p2")

        ui.waitForScreen(R.id.productsListingFragment)
        val args = ProductsListingFragmentArgs.fromBundle(args())
        assertEquals("lapte", args.slug)
        // single fails unless exactly one filter was parsed from the link.
        assertEquals(listOf("Zuzu", "Napolact"), args.filters!!.single().values.map { it.code })
        assertEquals("price", args.sort!!.field)
        assertEquals(2, args.page)
    }

    @Test
    fun `a filtered category link with a filter segment lacking its values opens the listing with the others`() {
        // "bio" has no + and so carries no values; the listing still opens with only the brand
        // filter.
        open("cf/lactate-oua/lapte/filters/brand+Zuzu/bio")

        ui.waitForScreen(R.id.productsListingFragment)
        assertEquals(listOf("Zuzu"), ProductsListingFragmentArgs.fromBundle(args()).filters!!.single().values.map { it.code })
    }

    @Test
    fun `custom, new-products and save-me links open the custom listing with their type`() {
        open("l/produse-bio")

        ui.waitForScreen(R.id.customListingFragment)
        val args = CustomListingFragmentArgs.fromBundle(args())
        assertEquals("produse-bio", args.code)
        assertEquals(ListingScreenType.CUSTOM_LISTING, args.listingType)
        ui.waitForText("Produse bio")

        open("noutati")
        // The destination stays customListingFragment, so the wait polls the listing type in the
        // arguments instead of the screen id.
        ui.waitFor("the new products") { CustomListingFragmentArgs.fromBundle(args()).listingType == ListingScreenType.NEW_PRODUCTS }

        open("save-me/fructe-legume")
        ui.waitFor("the save-me listing") { CustomListingFragmentArgs.fromBundle(args()).listingType == ListingScreenType.SAVE_ME }
        // Like the custom listing, the save-me link carries its second segment as the code.
        assertEquals("fructe-legume", CustomListingFragmentArgs.fromBundle(args()).code)
    }

    @Test
    fun `a search link opens the results for its phrase`() {
        open("search/lapte")

        ui.waitForScreen(R.id.searchResultFragment)
        assertEquals("lapte", SearchResultFragmentArgs.fromBundle(args()).phrase)
        ui.waitForText("Lapte integral")
    }

    @Test
    fun `recipe links open a recipe and the recipes of a tag`() {
        open("retete/r/omleta-cu-branza")

        ui.waitForScreen(R.id.recipeFragment)
        assertEquals("omleta-cu-branza", RecipeFragmentArgs.fromBundle(args()).slug)
        ui.waitForText("Omletă cu brânză")

        open("retete/t/rapide")
        ui.waitForScreen(R.id.recipesSlotFragment)
        // For a tag link, the tag arrives in the argument named deeplink.
        assertEquals("rapide", RecipesSlotFragmentArgs.fromBundle(args()).deeplink)
        ui.waitForText("Salată grecească")
    }

    @Test
    fun `a contact link opens the contact page`() {
        open("info/contact")

        ui.waitForScreen(R.id.contactPageFragment)
    }

    @Test
    fun `an info link opens the site's page in the web view`() {
        open("info/termeni")

        ui.waitForScreen(R.id.deeplinkBrowserFragment)
        // Info pages other than contact load in the web view from the test server, so the expected
        // url is its base url plus the path.
        assertEquals(ui.server.baseUrl() + "info/termeni", JWTEnabledWebViewFragmentArgs.fromBundle(args()).url)
    }

    @Test
    fun `an unknown link goes home`() {
        // A product page is opened first so the home check proves the unknown link navigated away.
        open("p/banane")
        ui.waitForScreen(R.id.productPageFragment)

        open("nu-exista")

        ui.waitForScreen(R.id.homeFragment)
    }

    @Test
    fun `a customer's FreshClub link opens its about tab through the More tab`() {
        // Signed in beforehand, so no web sign-in page comes between the link and the screen.
        ui.logIn()

        open("account/freshclub/about")

        ui.waitForScreen(R.id.fragmentFreshClub)
        // The about segment selects tab index 1.
        assertEquals(1, FreshClubFragmentArgs.fromBundle(args()).tabIndex)
        assertEquals(R.id.navigation_more, ui.activity.selectedNavigationTab)
    }

    @Test
    fun `a guest's order link signs in first, then opens the order`() {
        // No logIn: the guest must sign in first, and the retry action must still survive into
        // hasRetryAction.
        open("account/order-history/PX100021?action=retry")

        signInOnWebPage()

        ui.waitForScreen(R.id.fragmentAccountOrderDetails)
        val args = OrderDetailsFragmentArgs.fromBundle(args())
        assertEquals("PX100021", args.orderId)
        assertTrue(args.hasRetryAction)
        // Going back lands on home, so the order screen sat directly above home after the sign-in.
        ui.back()
        ui.waitForScreen(R.id.homeFragment)
    }

    @Test
    fun `a login link signs a guest in and closes, a customer's goes home`() {
        open("login")

        signInOnWebPage()

        ui.waitForScreen(R.id.homeFragment)
        // After this sign-in the customer is asked for cookie consents, which are answered before
        // navigating on.
        ui.acceptCookies()
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "banane").toBundle())
        // A login link while already signed in must go home without starting the sign-in page
        // again; the null peek below checks that no activity was started for a result.
        open("login")
        ui.waitForScreen(R.id.homeFragment)
        assertEquals(null, shadowOf(ui.activity).peekNextStartedActivityForResult())
    }

    @Test
    fun `a login link opens the sign-in page once when the screen turns, and its answer signs in`() {
        open("login")
        // Polls until the app has started an activity for a result, then takes that entry off the
        // queue and keeps its intent.
        ui.waitFor("the web sign-in page") { shadowOf(ui.activity).peekNextStartedActivityForResult() != null }
        val page = shadowOf(ui.activity).nextStartedActivityForResult.intent

        // Recreating the activity stands in for turning the screen, and idle runs the work the
        // recreation queued.
        ui.controller.recreate()
        ui.idle()
        // tryWaitFor returns false when no new sign-in page is started within 3000 ms, showing the
        // recreated activity did not repeat the request.
        assertTrue(!ui.tryWaitFor(3_000) { shadowOf(ui.activity).peekNextStartedActivityForResult() != null })
        // The captured intent is answered on the recreated activity, and that answer alone must
        // complete the sign-in.
        shadowOf(ui.activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra("result_code", ui.webLoginCode()))
        ui.waitFor("the sign-in") { ui.accessToken() != null }
    }

    /** Answers the web sign-in page that the link opened, as the customer's submitted form does. */
    private fun signInOnWebPage() {
        // A var so the polling lambda can hand out the intent it last saw.
        var page: Intent? = null
        ui.waitFor("the web sign-in page") {
            page = shadowOf(ui.activity).peekNextStartedActivityForResult()?.intent
            // Only WebviewLoginActivity ends the wait; any other activity started for a result
            // keeps it polling.
            page?.component?.className == WebviewLoginActivity::class.java.name
        }
        // Removes the peeked entry so later peeks, such as the null check in the login test, no
        // longer see it; page already holds its intent.
        shadowOf(ui.activity).nextStartedActivityForResult
        shadowOf(ui.activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra("result_code", ui.webLoginCode()))
        // Waiting for the token makes sure the sign-in exchange finished before the caller checks
        // screens.
        ui.waitFor("the sign-in") { ui.accessToken() != null }
    }
}
