/*
 * Drives the app's start and home screen against the test backend, checking both what the UI shows
 * and what the server recorded. Server state is read through serverGet, serverCall and
 * customerState, and changed directly through serverPatch, serverCall and the server's settings.
 * ui is replaced by reopenHome, because a sign-in does not refresh home: customer-only sections
 * appear only after a restart. Finding things on screen is left to helpers. showSection scrolls
 * the section list until a text appears. tapButtonBeside locates an icon-only Compose button by
 * position. waitForReminder copes with the rating reminder being dropped behind the cookie sheet.
 */
package ro.pelvibex.app.ui.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.intro.IntroBottomSheetDialogFragment
import ro.pelvibex.app.ui.intro.IntroBottomSheetDialogFragmentArgs
import ro.pelvibex.app.ui.intro.IntroState
import ro.pelvibex.app.ui.intro.IntroViewModel
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The start (job 1) and home's jobs (4-9), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /**
     * Reassigned by reopenHome, so a test must always read this field rather than keep an older
     * Ui.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the start opens home on the prefetched shop data`() {
        ui.waitForText("Fructe și legume")
        ui.screenshot("home")

        // The splash made the cart on the server, and the queued work stored the category tree.
        assertEquals(200, ui.serverCall("GET", "/orders/${ui.cartToken()}").first)
        // loadItems returns a Flow and first takes its current list; polling repeats until the
        // queued work has stored the tree.
        ui.waitFor("the category tree") { runBlocking { ui.database.productCategoryDao().loadItems().first() }.isNotEmpty() }
        assertTrue(ui.shows("Livrăm în București și Ilfov."))
    }

    @Test
    fun `after login home offers the feature intro, which opens its slides once`() {
        ui.logIn()
        // The intro entry appears on home only for a signed-in customer.
        ui.waitForText(INTRO)
        ui.screenshot("home-intro")

        ui.tap(INTRO)

        ui.waitForTop(R.id.introFragment)
        ui.waitForText("Bine ai venit")
        ui.screenshot("intro")
        // Opening the intro records segment 1 as dismissed on the server asynchronously, so the
        // test polls the customer's state.
        ui.waitFor("the intro dismissed on the server") {
            ui.server.customerState(Ui.SEED_EMAIL)["dismissedSegments"].asJsonArray.any { it.asInt == 1 }
        }
        ui.back()
        // Back on home, the dismissed intro must no longer be offered.
        ui.waitFor("the intro to leave home") { !ui.shows(INTRO) }
    }

    @Test
    fun `an intro slide's markdown heading shows without its hash marks`() {
        // Navigates straight to the sheet with arguments for which the test server has slides,
        // skipping the home entry.
        ui.navigate(R.id.action_homeFragment_to_introFragment, IntroBottomSheetDialogFragmentArgs(2, "intro_recipes").toBundle())
        ui.waitForText("Rețete noi")
        ui.screenshot("intro-heading")
        // The shown texts are the failure message, so a failing run prints what was on screen.
        assertTrue(ui.texts().toString(), ui.texts().none { "#" in it })
    }

    @Test
    fun `an intro whose slides the server can't find stops loading`() {
        // Arguments for which the test server has no slides.
        ui.navigate(R.id.action_homeFragment_to_introFragment, IntroBottomSheetDialogFragmentArgs(9, "intro_none").toBundle())
        ui.waitForTop(R.id.introFragment)
        // The sheet is a child of the primary navigation fragment; single fails if none or several
        // are present.
        val sheet = ui.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<IntroBottomSheetDialogFragment>().single()
        // Looked up from the sheet's own ViewModelStore, so it resolves the instance already
        // stored there.
        val state = ViewModelProvider(sheet)[IntroViewModel::class.java].introState
        ui.waitFor("the intro's error state") { state.value is IntroState.Error }
    }

    @Test
    fun `home's sections open a product, a listing, a promotion and a recipe`() {
        showSection("Ofertele săptămânii")
        ui.tap("Mere Golden 1 kg")
        ui.waitForScreen(R.id.productPageFragment)
        ui.back()

        // Taps the view labelled image, the section's banner that leads to the promotions.
        ui.tap("image")
        ui.waitForScreen(R.id.newPromotionsFragment)
        ui.back()

        showSection("Produse românești")
        ui.tap("Vezi toate")
        ui.waitForScreen(R.id.customListingFragment)
        ui.back()

        showSection("Ce spun clienții")
        ui.screenshot("home-testimonials")
        // Exactly one title guards against the testimonials header showing twice.
        assertEquals(1, ui.texts().count { it == "Ce spun clienții" })

        showSection("Rețete rapide")
        ui.screenshot("home-recipes")
        ui.tap("Spaghete cu ton și roșii")
        ui.waitForScreen(R.id.recipeFragment)
    }

    @Test
    fun `a carousel's product goes to the server's cart and to the favourites`() {
        ui.logIn()
        showSection("Ofertele săptămânii")
        ui.screenshot("home-products")

        // Both taps act on the carousel's first product and reach the server asynchronously, so
        // the results are polled below.
        ui.tap("Add to cart")
        ui.tap(R.id.ivFavorites)

        ui.waitFor("the apples in the server's cart") {
            // P001-1 is the apples' variant code in the test data.
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray
                .any { it.asJsonObject["variantCode"].asString == "P001-1" }
        }
        ui.waitFor("the apples in the favourites") {
            ui.server.customerState(Ui.SEED_EMAIL)["wishlist"].asJsonObject.has("P001-1")
        }
    }

    @Test
    fun `the voucher carousel applies a voucher to the cart, shows its details and removes it`() {
        // Suppressing the rating reminder keeps its dialog from covering home.
        logInWithoutReminder()
        // Restarting brings in the customer-only sections, such as the vouchers.
        reopenHome()
        showSection("Vouchere pentru tine")
        ui.screenshot("home-vouchers")

        // The empty cart is below the voucher's minimum: the server's reason is shown.
        ui.tap("Apply")
        ui.waitForText("Voucherul se aplică la comenzi de peste")
        // Puts 20 units in the server's cart directly so the order passes the minimum, then
        // applies the voucher again.
        ui.serverPatch("/orders/${ui.cartToken()}/multiple-items", """{"items":[{"variantCode":"P001-1","quantity":20}]}""")
        ui.tap("Apply")
        ui.waitFor("the voucher on the server's cart") { couponOnCart() == "BUN10" }

        // Tapping the voucher's title opens its details dialog.
        ui.tap(BUN10)
        ui.waitForTop(R.id.voucherDetailsDialog)
        ui.waitForText("Valabil pentru comenzi de peste 100 lei")
        ui.back()

        // Home shows the applied voucher with a remove button.
        reopenHome()
        // A fresh start makes home show the voucher as applied, with its remove button.
        showSection("Vouchere pentru tine")
        tapButtonBeside(BUN10)
        ui.waitFor("the voucher off the server's cart") { couponOnCart() == null }
    }

    @Test
    fun `a guest's address section leads to the add-address wizard`() {
        // For a guest, the address section shows this label.
        ui.waitForText(ui.activity.getString(R.string.label_where_you_want_to_deliver))
        ui.tap(ui.activity.getString(R.string.label_where_you_want_to_deliver))

        ui.waitForTop(R.id.deliveryAddressDialog)
        ui.screenshot("delivery-address-dialog")
        ui.tap(ui.activity.getString(R.string.label_add_delivery_address))
        // The wizard is a nested graph, so the check looks for any destination whose parent is
        // that graph rather than one screen id.
        ui.waitFor("the add-address wizard") { ui.nav.currentBackStack.value.any { it.destination.parent?.id == R.id.addDeliveryAddress } }
    }

    @Test
    fun `a customer chooses the delivery address from home, then sees its delivery slots`() {
        logInWithoutReminder()
        reopenHome()
        ui.waitForText(ui.activity.getString(R.string.label_where_you_want_to_deliver))
        ui.tap(ui.activity.getString(R.string.label_where_you_want_to_deliver))

        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.tap("Strada Lipscani 10, ap. 4")
        // In the test data, the Lipscani address has id 1 and the Pipera address id 2; choosing
        // one moves the cart there.
        ui.waitFor("the address on the server's cart") { shippingAddressId() == 1L }
        ui.waitForScreen(R.id.homeFragment)
        ui.waitForText("Next delivery")
        ui.screenshot("home-address")

        // Job 8: the section opens the address's delivery slots.
        ui.tap("Next delivery")
        ui.waitForScreen(R.id.deliveryIntervalsFragment)
        ui.waitForText("10:00 - 12:00")
        // The first day's tab: today's short date above "Azi".
        ui.waitForText(LocalDate.now(ZoneId.of("Europe/Bucharest")).format(DateTimeFormatter.ofPattern("dd.MM")) + "\nAzi")
        ui.screenshot("delivery-intervals")
        ui.tap("10:00 - 12:00")
        // Tapping a slot shows the hint for choosing an interval.
        ui.waitForText(ui.activity.getString(R.string.info_choose_delivery_interval))

        // Changing the address there moves the cart to the other address.
        ui.tap(ui.activity.getString(R.string.label_change_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.tap("Bulevardul Pipera 42")
        ui.waitFor("the other address on the server's cart") { shippingAddressId() == 2L }
        ui.waitForScreen(R.id.deliveryIntervalsFragment)
        ui.waitForText("Bulevardul Pipera 42")

        // With no days left the screen says so, and slots that come back replace that empty state.
        ui.server.settings().addProperty("intervalDays", 0)
        // With intervalDays set to 0, the server offers no days; changing the address makes the
        // screen load slots again.
        ui.tap(ui.activity.getString(R.string.label_change_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.tap("Strada Lipscani 10, ap. 4")
        ui.waitForScreen(R.id.deliveryIntervalsFragment)
        ui.waitForText("Nu mai avem intervale libere")
        // Restoring 5 days and switching address again must bring slots back.
        ui.server.settings().addProperty("intervalDays", 5)
        ui.tap(ui.activity.getString(R.string.label_change_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.tap("Bulevardul Pipera 42")
        ui.waitForScreen(R.id.deliveryIntervalsFragment)
        ui.waitForText("10:00 - 12:00")
        assertTrue(!ui.shows("Nu mai avem intervale libere"))
    }

    @Test
    fun `home reminds a customer to rate the delivered order, and the rating and review reach the server`() {
        ui.logIn()
        // Records which order the reminder targets before the app shows it.
        val order = ui.serverGet("/order-feedback/remind").asJsonObject["order"].asJsonObject["tokenValue"].asString
        reopenHome()

        waitForReminder()
        ui.waitForText(ui.activity.getString(R.string.label_rate_order_title))
        ui.screenshot("rate-order")
        // Set directly on the widget rather than by touch; the dialog reacts to the new value.
        ui.view<RatingBar>(R.id.rbRateOrder).rating = 5f

        // A top rating asks for a review; one that is too short is refused.
        ui.waitForText(ui.activity.getString(R.string.label_rate_feedback_title))
        // "Bine" is below the review's minimum length, so it must be refused.
        ui.type(R.id.etFeedback, "Bine")
        ui.tap(ui.activity.getString(R.string.label_rate_send))
        ui.waitForText(ui.activity.getString(R.string.info_order_feedback_min_limit))
        ui.screenshot("rate-order-review")
        ui.type(R.id.etFeedback, "Livrare rapidă, produse proaspete.")
        ui.tap(ui.activity.getString(R.string.label_rate_send))

        ui.waitForText(ui.activity.getString(R.string.label_rate_thanks))
        // Asks the test server for the feedback stored for that order.
        val rated = ui.serverCall("POST", "/order-feedback", """{"orderToken":"$order"}""").second!!.asJsonObject
        assertEquals(5, rated["rating"].asInt)
        assertEquals("Livrare rapidă, produse proaspete.", rated["testimonial"].asString)
        ui.waitFor("the reminder to close") { ui.top != R.id.rateOrderDialog }
        // Afterwards the reminder points at another order or at none; the null-safe chain covers
        // the none case.
        assertNotEquals(order, ui.serverGet("/order-feedback/remind").asJsonObject["order"]?.asJsonObject?.get("tokenValue")?.asString)
    }

    @Test
    fun `a low rating goes on to the web feedback form for that order`() {
        ui.logIn()
        val order = ui.serverGet("/order-feedback/remind").asJsonObject["order"].asJsonObject["tokenValue"].asString
        reopenHome()
        waitForReminder()
        ui.waitForText(ui.activity.getString(R.string.label_rate_order_title))

        // A rating of 2 leads to the web feedback form instead of the review field.
        ui.view<RatingBar>(R.id.rbRateOrder).rating = 2f

        ui.waitForScreen(R.id.rateOrderFragment)
        val page = shadowOf(ui.view<WebView>(R.id.wvContent)).lastLoadedUrl
        // The loaded page must carry the order's token and the rating, for example
        // /feedback/token?rating=2.
        assertTrue(page, page.endsWith("/feedback/$order?rating=2"))
        ui.tap(R.id.ibClose)
        ui.waitForScreen(R.id.homeFragment)
    }

    private fun shippingAddressId(): Long? =
        ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["shippingAddress"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asLong

    private fun couponOnCart(): String? =
        ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["couponInfo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("code")?.asString

    /** Signs the seed customer in, who has closed the reminder to rate their last order. */
    private fun logInWithoutReminder() {
        ui.logIn()
        // Marks the reminder closed as of now on the server.
        ui.serverCall("PUT", "/customers/me", """{"feedbackReminderClosedAt":"${OffsetDateTime.now()}"}""")
    }

    /**
     * Starts the app anew: nothing refreshes home on a sign-in, so the customer's sections come on the next start.
     * There the signed-in customer, whose account holds no cookie consents yet, is asked for them first.
     */
    private fun reopenHome() {
        // restart returns a new harness, and the old one is no longer used.
        ui = ui.restart()
        ui.acceptCookies()
    }

    /**
     * Waits for the reminder to rate the last order. One that came while the cookie sheet was open is dropped
     * (home navigates only from itself): home checks again when the app comes back to the foreground.
     */
    private fun waitForReminder() {
        // Waits 3000 ms; if no reminder appears, the app is sent to the background and back to
        // trigger home's check again.
        if (!ui.tryWaitFor(3_000) { ui.top == R.id.rateOrderDialog }) ui.backgroundAndBack()
        ui.waitForTop(R.id.rateOrderDialog)
    }

    /** Taps the Compose button on the same row as [text], right of it (a button that shows only an icon). */
    private fun tapButtonBeside(text: String) {
        // Collects the unmerged semantics nodes of every Compose root under every window root,
        // dialogs included, so the button and the text are separate nodes.
        val nodes = ui.roots().flatMap { root ->
            val found = mutableListOf<SemanticsNode>()
            fun walk(v: View) {
                if (v is RootForTest) {
                    fun collect(n: SemanticsNode) { found += n; n.children.forEach(::collect) }
                    collect(v.semanticsOwner.unmergedRootSemanticsNode)
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            found
        }
        // Takes the first node whose text equals text exactly and uses its bounds.
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot
        // A button matches when it starts right of the label and overlaps it vertically. For
        // example, a label spanning top 100 to bottom 140 matches a button spanning 110 to 150.
        val button = nodes.first { n ->
            n.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                n.boundsInRoot.left > label.right && n.boundsInRoot.top < label.bottom && n.boundsInRoot.bottom > label.top
        }
        // Runs the click action directly instead of a touch, then idles so its effects run.
        button.config[SemanticsActions.OnClick].action?.invoke()
        ui.idle()
    }

    /** Scrolls home's sections until one shows [text]. */
    private fun showSection(text: String) {
        // More than 3 items means the sections have loaded beyond the first few.
        ui.waitFor("home's sections") { ui.view<RecyclerView>(R.id.rvContent).adapter!!.itemCount > 3 }
        val list = ui.view<RecyclerView>(R.id.rvContent)
        for (i in 0 until list.adapter!!.itemCount) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            if (ui.tryWaitFor(1_000) { ui.shows(text) }) return
        }
        // Reached only after every section has been tried.
        throw AssertionError("No section shows \"$text\"")
    }

    /**
     * Texts used by more than one test.
     */
    private companion object {
        const val INTRO = "Descoperă noutățile din aplicație"
        const val BUN10 = "10% reducere la comenzi de peste 100 lei"
    }
}
