/*
 * Robolectric tests drive the app's category tree, product listings, similar products and product
 * page through the shared Ui helper, which is started before each test and stopped after it. Each
 * test reaches a screen by taps and waits, or by a direct navigate, acts on it, and then checks
 * two things: what the screen shows, and what the backend replacement holds. The backend state is
 * read back through serverGet on the current cart order or through the seeded customer's state.
 * Every tap is preceded by a wait for its target, and checks against the server are polled with
 * waitFor, because the app applies each change asynchronously.
 */
package ro.pelvibex.app.ui.products

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import org.junit.After
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs
import ro.pelvibex.app.ui.products.similar.SimilarProductsFragmentArgs

/** Categories, listings and the product page (jobs 10-19), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductsJobsTest {

    /**
     * Assigned fresh in start before every test; every test and helper below acts through it.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /** Products tab → a top category → its sub-category: the listing of that sub-category. */
    private fun openListing(category: String = "Lactate \u0219i ou\u0103", sub: String = "Lapte") {
        ui.tap(R.id.navigation_products)
        ui.waitForScreen(R.id.productsCategoryFragment)
        // Waiting for the category name first means the tap lands on a loaded tree rather than on
        // an empty screen.
        ui.waitForText(category)
        ui.tap(category)
        ui.waitForText(sub)
        // Every call takes this screenshot, so each test that opens a listing records the category
        // screen under the same name.
        ui.screenshot("categories")
        ui.tap(sub)
        ui.waitForScreen(R.id.productsListingFragment)
    }

    @Test
    fun `job 10 the products tab shows the category tree and a sub-category opens its listing`() {
        openListing()
        ui.waitForText("Lapte integral 3,5%")
        ui.screenshot("listing")
    }

    @Test
    fun `job 11 and 18 a listing card adds its product to the server's cart and to the wishlist`() {
        // Logs in before opening the listing, since the wishlist() helper reads the state of the
        // customer under Ui.SEED_EMAIL.
        ui.logIn()
        openListing()
        ui.waitForText("Lapte integral 3,5%")

        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        // Polls the server, because the card's tap only starts the request; P011-1 is the milk's
        // variant code.
        ui.waitFor("the server's cart to hold the milk") { cartCodes().contains("P011-1") }

        ui.tap(R.id.ivFavorites)
        ui.waitFor("the server's wishlist to hold the milk") { wishlist().contains("P011-1") }
        // The server change alone is not enough: the heart icon on the card must also switch to
        // the selected drawable.
        ui.waitFor("the card's heart to fill") { shows(R.id.ivFavorites, R.drawable.ic_favorite_selected) }
        ui.tap(R.id.ivFavorites)
        ui.waitFor("the milk to leave the wishlist") { !wishlist().contains("P011-1") }
    }

    @Test
    fun `job 12 a listing is sorted and filtered by brand`() {
        openListing("Fructe \u0219i legume", "Fructe")
        ui.waitForText("Mere Golden")

        ui.tap(R.id.tvSort)
        ui.waitForTop(R.id.sortProductsDialog)
        ui.screenshot("sort")
        ui.tap("Nume Z-A")
        // before() compares positions in the shown texts, so "Struguri albi" listed ahead of
        // "Portocale" confirms the Z-A order.
        ui.waitFor("the names from Z to A") { before("Struguri albi", "Portocale") }
        ui.waitForText("Nume Z-A")

        ui.tap(R.id.tvFilter)
        ui.waitForScreen(R.id.filterProductsFragment)
        ui.waitForText("Brand")
        ui.tap("Brand")
        ui.waitForText("Tropic (2)")
        ui.tap("Tropic (2)")
        // The apply button's label carries the count, so "2" confirms that both Tropic products
        // were selected.
        ui.waitForText(ui.activity.getString(R.string.label_apply_filters, "2"))
        ui.screenshot("filters")
        ui.tap(R.id.btApplyFilter)

        ui.waitForScreen(R.id.productsListingFragment)
        // The check is polled until both Tropic fruits show and the apples are gone, because the
        // listing reloads after the filter is applied.
        ui.waitFor("only Tropic's fruit") { ui.shows("Portocale") && ui.shows("Banane") && !ui.shows("Mere Golden") }
        ui.waitForText("1")
    }

    @Test
    fun `job 13 the listing's title switches to a sibling sub-category`() {
        openListing()
        ui.waitForText("Lapte integral 3,5%")

        ui.tap(R.id.tvTitle)
        ui.waitForTop(R.id.siblingsDialog)
        ui.waitForText("Br\u00e2nzeturi")
        ui.screenshot("siblings")
        ui.tap("Br\u00e2nzeturi")

        ui.waitForText("Telemea de vac\u0103")
        ui.waitFor("the milk to go") { !ui.shows("Lapte integral") }
        // The mozzarella's save-me banner is drawn on the card itself: its text stands out from the card.
        ui.scrollTo("Ofert\u0103 expir\u0103 cur\u00e2nd: -30%")
        // Takes the first promo_banner found among the listing's bound children that is actually
        // shown, since recycled rows may hold hidden banners.
        val banner = ui.view<RecyclerView>(R.id.rvProductListing).children.mapNotNull { it.findViewById<View>(R.id.promo_banner) }.first { it.isShown }
        // Passing immediate as true scrolls the whole banner into view, so the visible rect taken
        // below covers all of it rather than a clipped part.
        banner.requestRectangleOnScreen(Rect(0, 0, banner.width, banner.height), true)
        ui.idle()
        // Draws the entire root view into a bitmap, so whatever the card draws over the banner is
        // captured as the user would see it.
        val shot = Bitmap.createBitmap(banner.rootView.width, banner.rootView.height, Bitmap.Config.ARGB_8888).also { banner.rootView.draw(Canvas(it)) }
        val r = Rect().also { banner.getGlobalVisibleRect(it) }
        // Copies only the banner's area; its global visible rect is in root coordinates, which
        // match the bitmap's.
        val pixels = IntArray(r.width() * r.height()).also { shot.getPixels(it, 0, r.width(), r.left, r.top, r.width(), r.height()) }
        // A banner of one flat colour gives one distinct pixel value and fails; any drawn text
        // adds at least a second value.
        assertTrue("the banner's text shows on the card", pixels.distinct().size > 1)
    }

    @Test
    fun `job 14 an unavailable product's similar products, and a product with none`() {
        openListing("Fructe \u0219i legume", "Fructe")
        ui.tap(R.id.tvSort)
        ui.waitForTop(R.id.sortProductsDialog)
        ui.tap("Nume Z-A")
        ui.waitForText("Struguri albi")
        // Out of stock: its card offers the similar products instead of the cart.
        ui.tap(ui.activity.getString(R.string.label_similar_products))
        ui.waitForScreen(R.id.similarProductsFragment)
        ui.waitForText("Mere Golden")
        ui.screenshot("similar")

        ui.back()
        ui.waitForScreen(R.id.productsListingFragment)
        // A direct navigation with the slug "kombucha" reaches the similar-products screen for a
        // product that has no similar products, which shows the empty state.
        ui.navigate(R.id.action_productsListingFragment_to_similarProductsFragment, SimilarProductsFragmentArgs("kombucha").toBundle())
        ui.waitForText(ui.activity.getString(R.string.label_similar_products_empty_state))
        ui.screenshot("similar-empty")
    }

    @Test
    fun `job 14 a sold-out product's save-me offer goes from its listing card into the server's cart`() {
        // The shop sells the last cheeses elsewhere: only the mozzarella's save-me offer is left in stock.
        listOf("P013-1", "P014-1", "P015-1").forEach(ui::soldOut)
        openListing(sub = "Br\u00e2nzeturi")
        ui.scrollTo("Mozzarella")

        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        // The save-me offer has its own variant code, P015-1-SM, which is distinct from the
        // regular mozzarella's code.
        ui.waitFor("the offer in the server's cart") { cartCodes().contains("P015-1-SM") }
    }

    @Test
    fun `job 15 a product page shows the product with its tags, and one without tags`() {
        openListing("Fructe \u0219i legume", "Fructe")
        ui.waitForText("Mere Golden 1 kg")
        ui.tap("Mere Golden 1 kg")
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Produs rom\u00e2nesc")
        ui.waitForText("Livada Verde")
        ui.screenshot("product")
        ui.waitForText("Mere Golden de la Livada Verde.")

        ui.back()
        ui.waitForScreen(R.id.productsListingFragment)
        ui.tap("Banane 1 kg")
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Tropic")
        ui.waitForText("7.49 Lei")
        // Checked once rather than polled, because the price wait above shows the page has already
        // loaded.
        assertFalse(ui.shows("Produs rom\u00e2nesc"))
    }

    @Test
    fun `job 16 the product page adds to the cart, changes the quantity and picks a multipack`() {
        openProductPage("banane", "7.49 Lei")
        ui.tap(R.id.vBackgroundAddToCartButton)
        // cartQuantity is null while the item is absent, so the wait holds until the server has
        // exactly one.
        ui.waitFor("one kilo of bananas in the server's cart") { cartQuantity("P002-1") == 1 }
        ui.waitForText(ui.activity.getString(R.string.placeholder_added_product_to_cart, 1))
        ui.tap(R.id.ibPlusQuantity)
        ui.waitFor("two kilos in the server's cart") { cartQuantity("P002-1") == 2 }
        ui.screenshot("product-in-cart")

        ui.back()
        openProductPage("apa-plata", "2.99 Lei")
        // A product sold in packs asks which pack first.
        ui.tap(R.id.vBackgroundAddToCartButton)
        ui.waitForText("Bax 6 x 2 l")
        ui.screenshot("multipack")
        // tapBeside is used here, presumably for a target next to the "6 buc" text rather than the
        // text itself.
        ui.tapBeside("6 buc")
        val addPack = ui.activity.getString(R.string.add_quantity_variant, 6, "16.15 Lei")
        ui.waitForText(addPack)
        ui.tap(addPack)
        // Picking the pack of six sets the variant's quantity to 6 in one step.
        ui.waitFor("a pack of six in the server's cart") { cartQuantity("P029-1") == 6 }
    }

    @Test
    fun `job 17 a tap on the product's image shows its images full screen`() {
        openProductPage("mere-golden", "5.94 Lei")
        val strip = ui.view<RecyclerView>(R.id.rvProductImage)
        // The safe cast gives null while the first child is missing or is not yet an ImageView, so
        // the wait also covers the strip filling.
        ui.waitFor("the image strip to show the first image") { (strip.getChildAt(0) as? ImageView)?.drawable != null }
        ui.closeDialogs()
        // The click goes straight to the strip's first child, because the tap helpers work by id
        // or text.
        strip.getChildAt(0).performClick()
        ui.idle()

        ui.waitForScreen(R.id.imageFullScreenFragment)
        // The same id is looked up again after the screen changes, so this finds the full-screen
        // pager rather than the product page's strip.
        val pager = ui.view<RecyclerView>(R.id.rvProductImage)
        assertEquals(2, pager.adapter?.itemCount)
        ui.waitFor("the first image full screen") {
            pager.getChildAt(0)?.findViewById<ImageView>(R.id.ivProductPageImage)?.drawable != null
        }
        ui.screenshot("images-full-screen")
    }

    @Test
    fun `job 19 an item in the cart gets a delivery note that the server keeps`() {
        openProductPage("banane", "7.49 Lei")
        ui.tap(R.id.vBackgroundAddToCartButton)
        ui.waitFor("the bananas in the server's cart") { cartQuantity("P002-1") == 1 }
        ui.waitForText(ui.activity.getString(R.string.placeholder_added_product_to_cart, 1))

        ui.tap(R.id.llProductPicker)
        ui.waitForTop(R.id.addInstructionDialog)
        ui.type(R.id.etDeliveryInstruction, "Mai verzi")
        ui.screenshot("delivery-note")
        ui.tap(R.id.btApply)

        // The note is read from the item's "comment" field on the server, which confirms the apply
        // button saved it there.
        ui.waitFor("the note on the server's item") { cartItem("P002-1")?.get("comment")?.asString == "Mai verzi" }
        ui.waitForText("Mai verzi")
    }

    /** The product page of [slug], as the app opens it, once its price [price] shows. */
    private fun openProductPage(slug: String, price: String) {
        // Opens the page the way the home screen's action does, with only the slug as argument.
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = slug).toBundle())
        ui.waitForScreen(R.id.productPageFragment)
        // The price shows once the page has its variant: before that a tap on the cart button does nothing.
        ui.waitForText(price)
    }

    /**
     * Fetches the order named by the cart token and returns the first item whose variant code
     * matches, or null; each call is a fresh request, which lets waitFor poll it.
     */
    private fun cartItem(variant: String) = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray
        .firstOrNull { it.asJsonObject["variantCode"].asString == variant }?.asJsonObject

    private fun cartQuantity(variant: String) = cartItem(variant)?.get("quantity")?.asInt

    /** [first] is shown above [second]. */
    private fun before(first: String, second: String): Boolean {
        // Matching is by substring on the shown texts in their order, so "Struguri albi" also
        // matches a text such as "Struguri albi 1 kg".
        val texts = ui.texts()
        val a = texts.indexOfFirst { first in it }
        val b = texts.indexOfFirst { second in it }
        // If either text is missing, its index is -1 and the result is false; for example, indexes
        // 0 and 3 give true.
        return a >= 0 && b >= 0 && a < b
    }

    /** The first shown image view [id] shows the drawable [drawable]. */
    private fun shows(id: Int, drawable: Int) =
        ui.view<ImageView>(id).drawable?.constantState == ui.activity.getDrawable(drawable)?.constantState

    /**
     * Returns every item's variant code in order, so a code that appears twice stays in the list
     * twice.
     */
    private fun cartCodes() = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray
        .map { it.asJsonObject["variantCode"].asString }

    /**
     * The wishlist is a JSON object, and its keys are what the tests look up as variant codes.
     */
    private fun wishlist() = ui.server.customerState(Ui.SEED_EMAIL)["wishlist"].asJsonObject.keySet()
}
