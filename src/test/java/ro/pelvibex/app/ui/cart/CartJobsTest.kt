/*
 * Robolectric tests that drive the cart screen through the shared Ui harness and then check both
 * what the screen shows and what the server's cart JSON holds. Most tests fill the cart through
 * the app's own order repository, open the cart tab, and tap views inside RecyclerView rows. The
 * private steps at the bottom find a row by its text by scrolling through the adapter, tap inside
 * it, and poll until every WorkManager job tagged with a variant code has finished and the server
 * reports the expected quantity. start must run before each test and stop after it, since every
 * step reads the one ui.
 */
package ro.pelvibex.app.ui.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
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
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.models.remote.order.ProductInfoDto
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelViewModel
import ro.pelvibex.app.ui.add2order.checkout.AddToOrderCheckoutFragment
import ro.pelvibex.app.ui.add2order.checkout.AddToOrderCheckoutViewModel
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton
import ro.pelvibex.app.ui.cart.gifts.GiftsDetailsAdapter
import ro.pelvibex.app.ui.checkout.ViolationCheckout

/** Jobs 23-26: review and edit the cart, replace an item, choose free gifts, complete a near-miss promotion. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartJobsTest {

    /**
     * A new harness is made for each test by start; being lateinit, any use before start runs
     * throws.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `quantities go up and down, a removed item comes back with undo, and the server's cart follows`() {
        // Two variants go in through the repository, so the cart opens with the banana and milk
        // rows already there.
        addToCart("P002-1", 2)
        addToCart("P011-1", 1)
        openCart()
        // Asking for the row that also holds the remove icon only matches a row that has one, so a
        // row that merely shows the same name is passed over.
        ui.waitFor("the cart's rows") { row("Banane", R.id.ivRemove) != null }
        ui.screenshot("cart")

        // Each tap is confirmed on the server before the next one, so the minus starts from 3 and
        // brings the quantity back to 2.
        tapInStepper("Banane", R.id.ibPlusQuantity)
        waitForServerQuantity("P002-1", 3)
        tapInStepper("Banane", R.id.ibMinusQuantity)
        waitForServerQuantity("P002-1", 2)

        tapIn("Lapte", R.id.ivRemove)
        // null means the variant must be gone from the server's items, not present with quantity
        // 0.
        waitForServerQuantity("P011-1", null)
        ui.waitForText(ui.activity.getString(R.string.info_cart_item_removed))
        ui.screenshot("cart-removed")
        // Tapping the snackbar's action label is the undo; the server must then hold 1 again, the
        // quantity removed.
        ui.tap(ui.activity.getString(R.string.info_cart_item_removed_add))
        waitForServerQuantity("P011-1", 1)
        ui.waitFor("Lapte back in the cart") { row("Lapte", R.id.ivRemove) != null }
    }

    @Test
    fun `a cart row's quantity button keeps one set of observers however often the row is redrawn`() {
        addToCart("P002-1", 2)
        openCart()
        // waitForValue polls until the lambda gives a non-null button, which happens only once the
        // banana row is bound and holds btAddToCart.
        val button = ui.waitForValue("the bananas' button") { row("Banane", R.id.btAddToCart)?.findViewById<AddToCartButton>(R.id.btAddToCart) }
        // The button's coroutines are its observers of its view model; each change of quantity binds the row again.
        fun observers() = button.lifecycleScope.coroutineContext.job.children.count()
        // The count after the first bind is the baseline; the plus and minus taps below each bind
        // the row again.
        val shown = observers()
        tapInStepper("Banane", R.id.ibPlusQuantity)
        waitForServerQuantity("P002-1", 3)
        tapInStepper("Banane", R.id.ibMinusQuantity)
        waitForServerQuantity("P002-1", 2)
        // An equal count after two more binds means each bind replaced the button's observer
        // coroutines instead of adding to them.
        assertEquals(shown, observers())
    }

    @Test
    fun `a quantity too long for a number is refused in the cart's quantity field`() {
        addToCart("P002-1", 1)
        openCart()
        tapInStepper("Banane", R.id.tvQuantity)
        ui.waitForTop(R.id.addToCartDialog)
        // Eleven digits is more than Int.MAX_VALUE, 2147483647, can hold; the wait passes only
        // once ibValidate is disabled.
        ui.type(R.id.etQuantity, "99999999999")
        ui.waitFor("the quantity refused") { !ui.view<View>(R.id.ibValidate).isEnabled }
    }

    @Test
    fun `a recommended product goes into the cart from the cart's carousel`() {
        addToCart("P002-1", 1)
        openCart()
        ui.waitForText("Recomandate pentru tine")
        ui.waitForText("Mere Golden")

        // The server is then searched by product name rather than variant code, because the test
        // never sees the recommended variant's code.
        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))

        ui.waitFor("the recommended apples in the server's cart") {
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.any { it.asJsonObject["productName"].asString == "Mere Golden" }
        }
    }

    @Test
    fun `an item that ran out is replaced by a similar product and the server's cart swaps them`() {
        addToCart("P005-1", 1)
        // The variant is sold out only after it is in the cart, so the cart opens with it as an
        // unavailable item offering a replacement.
        ui.soldOut("P005-1")
        openCart()
        tapIn("Roșii cherry", R.id.btReplaceProducts)
        ui.waitForScreen(R.id.replaceProductsFragment)
        ui.waitFor("the similar products") { row("Castraveți") != null }
        ui.screenshot("replace")

        // Tapping the candidate row's container picks it; the server must then hold the new
        // variant and no longer the sold-out one.
        tapIn("Castraveți", R.id.replace_container)

        waitForServerQuantity("P006-1", 1)
        waitForServerQuantity("P005-1", null)
        // A guest with no address is asked for one on a first add: the sheet closes as a user closes it.
        ui.waitForTop(R.id.deliveryAddressDialog)
        ui.closeDialogs()
        // Leaving the replace screen returns to the cart, which must show the new row and no
        // unavailable-products label.
        ui.back()
        ui.waitForScreen(R.id.cartFragment)
        ui.waitFor("the cucumbers in the cart") { row("Castraveți", R.id.ivRemove) != null }
        ui.waitFor("no unavailable products left") { !ui.shows(ui.activity.getString(R.string.label_unavailable_products)) }
    }

    @Test
    fun `an item that ran out with nothing similar gets the replace screen's empty state`() {
        // Same flow as the replacement test, but with a variant for which the replace screen finds
        // no similar products.
        addToCart("P050-1", 1)
        ui.soldOut("P050-1")
        openCart()
        tapIn("Kombucha", R.id.btReplaceProducts)
        ui.waitForScreen(R.id.replaceProductsFragment)
        ui.waitForText(ui.activity.getString(R.string.label_similar_products_empty_state))
        ui.screenshot("replace-empty")
    }

    @Test
    fun `a free gift is removed and added back from the gifts screen, and the server keeps the choice`() {
        // Ten units are added so that the cart qualifies for the gift that the gifts screen then
        // lists.
        addToCart("P013-1", 10)
        openCart()
        // The header is built from the same format string the cart uses, so the row can be found
        // by text and its nav icon tapped.
        val header = ui.activity.getString(R.string.gifts_in_cart, "1", "1")
        tapIn(header, R.id.ivNavIcon)
        ui.waitForScreen(R.id.giftProductsFragment)
        ui.waitForText("Cadou la comenzi de peste 150 lei")
        ui.waitForText("Ciocolată neagră")
        ui.screenshot("gifts")

        ui.tap(ui.activity.getString(R.string.cart_remove_gift))
        // Both sides must agree: the server's flag set and the adapter's single item marked
        // removed with layout finished.
        ui.waitFor("the gift removed on the server and in the app") { giftRemoved() == true && shownGiftRemoved() }
        ui.tap(ui.activity.getString(R.string.cart_add_gift))
        // Adding the gift back has to clear the server's removed flag, so the choice lives on the
        // server, not only in the list.
        ui.waitFor("the gift back on the server") { giftRemoved() == false }

        ui.back()
        ui.waitForScreen(R.id.cartFragment)
        ui.waitFor("the cart's gifts") { row(header) != null }
    }

    @Test
    fun `a near-miss promotion is completed from the cart's promotions screen`() {
        addToCart("P024-1", 1)
        openCart()
        // The promotions row is present only while the cart has a promotion it can still complete.
        ui.waitFor("the promotions row") { ui.hasView(R.id.llPromotion) }
        ui.screenshot("cart-promotion")
        ui.tap(R.id.llPromotion)
        ui.waitForScreen(R.id.promotionCartFragment)
        ui.waitForText("Năut 400 g")
        ui.screenshot("promotion-cart")

        // Two more tins reach the campaign's three.
        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        waitForServerQuantity("P022-1", 1)
        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        waitForServerQuantity("P023-1", 1)

        // No slots left in the server's incomplete-campaigns answer means the two additions
        // completed the promotion.
        assertEquals(0, ui.serverGet("/orders/${ui.cartToken()}/campaigns/incomplete").asJsonObject["slots"].asJsonArray.size())
        ui.back()
        ui.waitForScreen(R.id.cartFragment)
        ui.waitFor("the promotions row to go") { !ui.hasView(R.id.llPromotion) }
    }

    @Test
    fun `every cart notice shows in the cart, the ones after the first too`() {
        // The variant is sold out before it is added, so the multi-product add below produces a
        // stock notice rather than a normal item.
        ui.soldOut("P005-1")
        val orders = ViewModelProvider(ui.activity)[OrderCancelViewModel::class.java].orderRepository
        runBlocking {
            val cart = (orders.getCurrentOrder(forceRefresh = true) as Resource.Success).data
            // Both products go in one request through the repository, bypassing the UI, so the
            // cart opens with several notices at once.
            orders.addMultipleProductsToOrder(cart.tokenValue, AddMultipleProductsToOrderDto(listOf(ProductInfoDto("P002-1", 1), ProductInfoDto("P005-1", 1))))
        }
        openCart()
        ui.waitForText("Nu mai avem în stoc destul din")
        ui.waitFor("the free-delivery notice") { row("pentru livrare gratuită") != null }
        ui.waitForText("Recomandate pentru tine")
        // The notice text must appear in exactly one view on screen, so the card's notice is not
        // repeated as a row of the list.
        assertEquals("the card's notice is not repeated in the list", 1, ui.texts().count { "Nu mai avem în stoc destul din" in it })
        ui.screenshot("cart-notices")
    }

    @Test
    fun `a guest logs in from the cart and goes on to checkout with the cart now the customer's`() {
        addToCart("P002-1", 8)
        openCart()
        ui.waitFor("the cart's rows") { row("Banane", R.id.ivRemove) != null }
        // As a guest, continuing from the cart opens the login dialog instead of the checkout.
        ui.tap(R.id.btContinueSmall)
        ui.waitForTop(R.id.loginDialog)
        ui.waitForText(ui.activity.getString(R.string.cart_login_title))
        ui.screenshot("login")

        ui.tap(ui.activity.getString(R.string.cart_login))
        // The started activity is polled until the login button's intent is recorded by the
        // Robolectric shadow.
        val started = ui.waitForValue("the web login page") { shadowOf(ui.activity).nextStartedActivityForResult }
        assertEquals(WebviewLoginActivity::class.java.name, started.intent.component?.className)
        // The web login's result is delivered back to the activity with the code the harness
        // issues under result_code, as the login page would return it.
        shadowOf(ui.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result_code", ui.webLoginCode()))

        ui.waitForScreen(R.id.checkoutFragment)
        val cart = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject
        // After login the same cart token must belong to the seeded customer and still hold
        // exactly one item, the eight bananas.
        assertEquals(Ui.SEED_EMAIL, cart["customer"].asJsonObject["email"].asString)
        assertEquals(8, cart["items"].asJsonArray.single().asJsonObject["quantity"].asInt)
    }

    @Test
    fun `the cart is added to an order already placed, paid for and placed, and the server's order grows`() {
        ui.logIn()
        // An order of eight bananas is placed first, so the later milk cart has an order to be
        // added to.
        val placed = placeOrder("P002-1", 8)
        addToCart("P011-1", 2)
        openCart()
        ui.waitFor("the cart's rows") { row("Lapte", R.id.ivRemove) != null }
        ui.tap(R.id.btContinueSmall)
        ui.waitForScreen(R.id.addToOrder)
        // render is called on each poll so the order list is redrawn before the text is looked
        // for.
        ui.waitFor("the placed order") { ui.render(); ui.shows("Comanda $placed") }
        ui.screenshot("add-to-order")

        ui.tap("Comanda $placed")
        ui.tap(ui.activity.getString(R.string.complete_order))
        ui.waitForScreen(R.id.addToOrderCheckout)
        ui.waitForText(ui.activity.getString(R.string.label_payment_method))
        ui.screenshot("add-to-order-checkout")

        // Placing it with no payment method is refused here; the payment row leads to the choice.
        ui.tap(ui.activity.getString(R.string.place_order))
        // The refusal is read from the checkout view model's violations, which must name the
        // payment row.
        ui.waitFor("the payment row marked") { ViewModelProvider(ui.shown<AddToOrderCheckoutFragment>())[AddToOrderCheckoutViewModel::class.java].violations.value == ViolationCheckout.PaymentViolation }
        ui.tap(ui.activity.getString(R.string.label_payment_method))
        ui.waitForScreen(R.id.choosePaymentFragment)
        ui.waitForText("Numerar la livrare")
        ui.tap("Numerar la livrare")
        ui.waitForScreen(R.id.addToOrderCheckout)
        // Once cash is chosen, the first payment's method is a JSON object; the safe call keeps a
        // missing method from throwing.
        ui.waitFor("cash on the cart") { ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["payments"].asJsonArray[0].asJsonObject["method"]?.isJsonObject == true }
        ui.tap(ui.activity.getString(R.string.place_order))

        ui.waitForScreen(R.id.orderPlacedFragment)
        // The placed order's items, in the server's order, must be the original bananas followed
        // by the two milk units.
        val grown = ui.serverGet("/myaccount_orders/$placed").asJsonObject["items"].asJsonArray.map { it.asJsonObject["variantCode"].asString to it.asJsonObject["quantity"].asInt }
        assertEquals(listOf("P002-1" to 8, "P011-1" to 2), grown)
    }

    // ---- steps

    /** Places an order of [quantity] x [variant] for the signed-in customer through the app's repository; returns its number. */
    private fun placeOrder(variant: String, quantity: Int): String {
        // The order repository is reached through the activity-scoped OrderCancelViewModel, so it
        // is the same one the app uses.
        val orders = ViewModelProvider(ui.activity)[OrderCancelViewModel::class.java].orderRepository
        addToCart(variant, quantity)
        return runBlocking {
            // By now addToCart has created a cart, so the token is expected to be non-null.
            val token = ui.cartToken()!!
            orders.setShippingAddress(1)
            val slot = (orders.getDeliveryIntervals(token) as Resource.Success).data.availabilityDays
                // The furthest slot: an order takes more products only until 120 minutes before its slot, whatever the hour of the run.
                .flatMap { it.deliveryIntervals }.last { it.capacityAvailable }
            // The chosen slot and the first payment's id must both be on the order before
            // completeOrder is called.
            orders.setDeliveryIntervalOnOrder(token, slot.scheduleId)
            val cart = (orders.getCurrentOrder(forceRefresh = true) as Resource.Success).data
            orders.setPaymentMethod(token, cart.payments.first().id, "/api/v2/shop/payment-methods/cash")
            (orders.completeOrder(token, "") as Resource.Success).data!!.number!!
        }
    }

    /** Whether the gifts screen's list shows the server's answer: its one gift removed. */
    private fun shownGiftRemoved() =
        (ui.view<RecyclerView>(R.id.rvContent).adapter as GiftsDetailsAdapter).currentList.single().removed && !ui.view<RecyclerView>(R.id.rvContent).isLayoutRequested

    /**
     * single throws unless the server's cart has exactly one gift; the result is that gift's
     * removed flag.
     */
    private fun giftRemoved() = ui.serverGet("/orders/${ui.cartToken()}/gifts").asJsonObject["gifts"].asJsonArray
        .single().asJsonObject["removed"].asBoolean

    /**
     * Selecting the bottom navigation item is how a user reaches the cart tab; the wait confirms
     * the cart fragment is on screen.
     */
    private fun openCart() {
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_cart
        ui.waitForScreen(R.id.cartFragment)
    }

    /** Puts [quantity] of [variant] in the app's cart through its own repository, as the add-to-cart buttons do. */
    private fun addToCart(variant: String, quantity: Int) {
        // The cart is refreshed from the server first so its token is current before the product
        // is added.
        val orders = ViewModelProvider(ui.activity)[OrderCancelViewModel::class.java].orderRepository
        val result = runBlocking {
            val cart = (orders.getCurrentOrder(forceRefresh = true) as Resource.Success).data
            orders.addProductToOrder(cart.tokenValue, "/api/v2/shop/product-variants/$variant", quantity, variant, variant, null, 100, 1.0, emptyArray(), replacementVariant = null)
        }
        // The failed result is printed as the message, so a failing add shows why.
        assertTrue(result.toString(), result is Resource.Success)
    }

    /**
     * Taps [id] in the quantity stepper of the row that shows [text], opening the stepper with its count first, again if the
     * row was redrawn closed or the stepper closed on its timer while the list was searched, as a user would.
     */
    private fun tapInStepper(text: String, id: Int) = ui.waitFor("the stepper of \"$text\" open") {
        // The lambda is true only when the target was clicked; when it clicks btCount to open the
        // stepper, or finds nothing, it gives false and waitFor polls again, so a stepper that
        // closed is reopened.
        row(text, id)?.findViewById<View>(id)?.takeIf { it.isShown }?.performClick()?.let { true }
            ?: row(text, R.id.btCount)?.findViewById<View>(R.id.btCount)?.takeIf { it.isShown }?.performClick().let { false }
    }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapIn(text: String, id: Int) {
        // The wait uses the id's resource entry name in its description, so a timeout names the
        // missing view.
        ui.waitFor("a row with \"$text\" showing ${ui.activity.resources.getResourceEntryName(id)}") {
            row(text, id)?.findViewById<View>(id)?.isShown == true
        }
        // The row is looked up again after the wait, because row may have scrolled and rebound the
        // list.
        row(text, id)!!.findViewById<View>(id).performClick()
        // idle lets the click's queued work run before the caller checks anything.
        ui.idle()
    }

    /** The shown row of the screen's list that holds [text] (and the view [id]), scrolled to. */
    private fun row(text: String, id: Int = View.NO_ID): View? {
        // The cart screens use rvContent and the promotions screen rvPromotions; first throws if
        // neither list is shown.
        val list = ui.view<RecyclerView>(listOf(R.id.rvContent, R.id.rvPromotions).first { ui.hasView(it) })
        // Only attached children are searched: a row matches when one of its texts contains the
        // given text and, if an id is given, it holds that view.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { text in it } && (id == View.NO_ID || row.findViewById<View>(id) != null) }
        // If no shown row matches, the list is scrolled one position further and advanced 50 ms to
        // bind; with 12 items up to 12 scrolls are tried before the last check.
        for (position in 0 until list.adapter!!.itemCount) {
            shown()?.let { return it }
            list.scrollToPosition(position)
            ui.advance(50)
        }
        return shown()
    }

    /**
     * Text is collected recursively from every TextView, buttons included, so a row matches on any
     * label inside it.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the server's cart to hold [quantity] of [variant] (null: not at all), and for the app's work on it to end. */
    private fun waitForServerQuantity(variant: String, quantity: Int?) = ui.waitFor("$variant x $quantity in the server's cart") {
        // all is true on an empty list, so when no work is tagged with the variant only the server
        // check decides; a null quantity matches when the variant is absent, because firstOrNull
        // then yields null.
        WorkManager.getInstance(ui.activity).getWorkInfosByTag(variant).get().all { it.state.isFinished } &&
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { it["variantCode"].asString == variant }?.get("quantity")?.asInt == quantity
    }
}
