/*
 * Drives the order history, order details, rating, cancel and problem-report screens against the
 * test server on a screen 640dp tall. openHistory logs in, as the seed customer by default, and
 * opens the history from the More tab; openOrder goes on to one order's details, and openReport
 * and sendReport walk the report screens. Each test also reads the server back, such as an order's
 * state, its payments, its feedback or its reported problems, using token to turn an order number
 * into the token the server's order paths take. Since logging in happens inside openHistory, start
 * only builds the Ui.
 */
package ro.pelvibex.app.ui.account

import android.view.View
import android.webkit.WebView
import android.widget.RatingBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/**
 * Orders and problems (jobs 44-48), signed in as the seed customer, from the More tab. The screen is taller than the
 * default 470dp: a row grows with its delivery label (three lines for "Sâmbătă, 19 decembrie, 14:00 - 16:00"), and
 * the delivered order, third after the two upcoming ones, must show on any day.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h640dp")
class OrdersJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /**
     * email picks the account: the seed customer has orders, while another account is used for the
     * empty state.
     */
    private fun openHistory(email: String = Ui.SEED_EMAIL) {
        ui.logIn(email)
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        // Dialogs that may cover the More screen are closed first, so the tap on the history row
        // reaches it.
        ui.closeDialogs()
        ui.tap(R.id.llHistory)
        ui.waitForScreen(R.id.orderHistoryFragment)
    }

    @Test
    fun `order history lists the customer's orders, and a search narrows them or finds none`() {
        openHistory()
        // PX100031 is waited for as the sign that the list has loaded; PX100021 must then be shown
        // too.
        ui.waitForText("PX100031")
        ui.screenshot("order-history")
        assertTrue(ui.shows("PX100021"))

        ui.type(R.id.etSearch, "PX100007")
        // A search by number must hide the other orders, not only show the match.
        ui.waitFor("only the searched order") { ui.shows("PX100007") && !ui.shows("PX100021") }

        ui.type(R.id.etSearch, "nimic-de-gasit")
        // A search with no match shows the empty-search title and none of the orders.
        ui.waitFor("the no-results message") { ui.hasView(R.id.tvEmptySearchTitle) && !ui.shows("PX100007") }
        ui.screenshot("order-history-no-results")
    }

    @Test
    fun `a customer without orders sees the empty history, which leads to the products`() {
        openHistory("mihai@example.ro")
        ui.waitForText(ui.activity.getString(R.string.label_orders_empty_state))
        ui.screenshot("order-history-empty")

        // The empty state's button leaves the history for the product categories.
        ui.tap(ui.activity.getString(R.string.label_start_shopping))

        ui.waitForScreen(R.id.productsCategoryFragment)
    }

    private fun openOrder(number: String) {
        openHistory()
        ui.waitForText(number)
        // Each history row is found by its "Order <number>" text, which the details screen repeats
        // as its title.
        ui.tap("Order $number")
        ui.waitForScreen(R.id.fragmentAccountOrderDetails)
        ui.waitForText("Order $number")
    }

    @Test
    fun `a delivered order's details show its products, open its invoice and repeat it into the cart`() {
        openOrder("PX100021")
        ui.waitForText("Products")
        ui.screenshot("order-details")

        ui.tap(ui.activity.getString(R.string.label_download_invoice))
        // The invoice list opens as a dialog on top of the details, hence waitForTop rather than
        // waitForScreen.
        ui.waitForTop(R.id.billingDialog)
        ui.screenshot("order-invoices")
        ui.tap("Factura PX100021-2")
        ui.waitForScreen(R.id.fragmentBrowser)
        // The Robolectric shadow of the WebView records the last URL loaded, so the test can check
        // it without a page being fetched.
        val viewer = shadowOf(ui.view<WebView>(R.id.browserWebView))
        // Only part of the URL is checked: it must contain "invoices".
        ui.waitFor("the invoice in the viewer") { viewer.lastLoadedUrl?.contains("invoices") == true }
        ui.screenshot("order-invoice")
        ui.back()
        ui.waitForScreen(R.id.fragmentAccountOrderDetails)

        // Repeating the order asks for confirmation, which the next tap gives.
        ui.tap(ui.activity.getString(R.string.label_order_details_repeat_order))
        ui.tap(ui.activity.getString(R.string.label_confirm))
        ui.waitFor("the order's products in the server's cart") {
            // containsAll lets the cart hold other items too; only the four variants of PX100021
            // must be in it.
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject["variantCode"].asString }
                .containsAll(listOf("P001-1", "P011-1", "P019-1", "P016-1"))
        }
    }

    @Test
    fun `an order whose card payment failed offers a retry that opens the server's payment page`() {
        openOrder("PX100030")
        ui.waitForText(ui.activity.getString(R.string.label_retry_payment))
        ui.screenshot("order-details-retry")

        ui.tap(ui.activity.getString(R.string.label_retry_payment))

        ui.waitForScreen(R.id.emagPayFragment)
        // The retry leaves a payment on the server in state "new", read through the order's token.
        assertEquals("new", ui.serverGet("/orders/${token("PX100030")}").asJsonObject["payments"].asJsonArray[0].asJsonObject["state"].asString)
    }

    @Test
    fun `five stars on a delivered order ask for a testimonial, which the server keeps`() {
        openOrder("PX100021")
        // The rating bar appears only once the delivered order's details have loaded.
        ui.waitFor("the rating") { ui.hasView(R.id.rbRateOrder) }

        // Setting rating in code calls the bar's change listener, which is what opens the form
        // here.
        ui.view<RatingBar>(R.id.rbRateOrder).rating = 5f
        ui.waitFor("the testimonial form") { ui.hasView(R.id.etFeedback) }
        // Under 20 characters: the limits are shown.
        ui.type(R.id.etFeedback, "Bun")
        ui.waitForText(ui.activity.getString(R.string.order_feedback_limits_error))
        ui.type(R.id.etFeedback, "Totul a ajuns proaspăt și la timp.")
        ui.tap(R.id.btSendFeedback)

        ui.waitForText(ui.activity.getString(R.string.label_rate_order_thanks))
        // The feedback is read back by posting the order's token to /order-feedback; second is the
        // answer's JSON body, which must be present.
        val rated = ui.serverCall("POST", "/order-feedback", """{"orderToken":"${token("PX100021")}"}""").second!!.asJsonObject
        assertEquals(5, rated["rating"].asInt)
        assertEquals("Totul a ajuns proaspăt și la timp.", rated["testimonial"].asString)
    }

    @Test
    fun `two stars on a delivered order open the web form, whose end closes it`() {
        openOrder("PX100021")
        ui.waitFor("the rating") { ui.hasView(R.id.rbRateOrder) }

        ui.view<RatingBar>(R.id.rbRateOrder).rating = 2f

        ui.waitForScreen(R.id.rateOrderFragment)
        val page = shadowOf(ui.view<WebView>(R.id.wvContent))
        // Two stars open the server's feedback page for this order, with the rating in the query.
        assertEquals("${ui.server.baseUrl()}feedback/${token("PX100021")}?rating=2", page.lastLoadedUrl)
        ui.screenshot("rate-order-form")

        // The form's submit ends on the site's root, as the server's page redirects.
        page.webViewClient.doUpdateVisitedHistory(ui.view(R.id.wvContent), ui.server.baseUrl(), false)
        ui.waitForScreen(R.id.fragmentAccountOrderDetails)
    }

    @Test
    fun `a new order is cancelled once a reason is chosen, and the cancelled screen follows`() {
        openOrder("PX100031")
        ui.tap(ui.activity.getString(R.string.label_cancel_order))
        ui.waitForScreen(R.id.orderCancelFragment)
        // The reasons come from the server, and one is waited for before the button is checked.
        ui.waitForText("M-am răzgândit")
        // No reason chosen: the order can't be cancelled yet.
        assertFalse(ui.view<View>(R.id.btCancelOrder).isEnabled)
        ui.screenshot("order-cancel")

        ui.tap("M-am răzgândit")
        ui.waitFor("the cancel button enabled") { ui.view<View>(R.id.btCancelOrder).isEnabled }
        ui.tap(R.id.btCancelOrder)

        ui.waitForScreen(R.id.orderCancelledFragment)
        ui.waitForText(ui.activity.getString(R.string.label_order_cancelled))
        // The cancel must reach the server's order state, not only the screen.
        assertEquals("cancelled", ui.serverGet("/orders/${token("PX100031")}").asJsonObject["state"].asString)
    }

    @Test
    fun `a delivery problem is reported with its reason and a message`() {
        openOrder("PX100021")
        ui.tap(ui.activity.getString(R.string.label_report_problem))
        ui.waitForScreen(R.id.reportProblemFragment)
        ui.waitForText("Problemă la livrare")
        ui.screenshot("report-problem")
        // A delivery problem goes through a second screen of reasons before the message.
        ui.tap("Problemă la livrare")
        ui.waitForScreen(R.id.reportProblemDeliveryFragment)
        ui.screenshot("report-problem-delivery")
        ui.tap("Livrare întârziată")
        ui.waitForScreen(R.id.reportProblemOtherFragment)
        ui.type(R.id.etAdditionalInfo, "Curierul a întârziat două ore.")
        ui.screenshot("report-problem-send")
        ui.tap(R.id.btnSendReport)

        ui.waitForScreen(R.id.reportedProblemFragment)
        ui.screenshot("report-problem-sent")
        // single() fails the test unless exactly one problem was recorded for the order.
        val problem = ui.server.orderProblems("PX100021").single().asJsonObject
        assertEquals("delivery", problem["type"].asString)
        // The screen's labels map to server codes: "Problemă la livrare" to type delivery and
        // "Livrare întârziată" to secondType late_delivery.
        assertEquals("late_delivery", problem["secondType"].asString)

        // The device's Back leaves the report screens, as the screen's own buttons do.
        ui.back()
        ui.waitForScreen(R.id.fragmentAccountOrderDetails)
    }

    @Test
    fun `missing products are reported by choosing each product's problem`() {
        openReport("Comandă incompletă sau greșită", R.id.reportProblemIncompleteFragment)
        ui.waitForText("Mere Golden")
        // No product chosen yet: nothing to report.
        assertFalse(ui.view<View>(R.id.btnCancelOrder).isEnabled)
        ui.tap("Mere Golden")
        ui.waitForText("Lipsă")
        ui.tap("Lipsă")
        // Choosing a product and then its problem, "Lipsă", is what enables continuing.
        ui.waitFor("the continue button enabled") { ui.view<View>(R.id.btnCancelOrder).isEnabled }
        ui.screenshot("report-problem-incomplete")
        ui.tap(R.id.btnCancelOrder)

        sendReport("Au lipsit merele din comandă.")
        val problem = ui.server.orderProblems("PX100021").single().asJsonObject
        assertEquals("incomplete", problem["type"].asString)
        // The one reported item carries one group, missing, the code for "Lipsă".
        assertEquals("missing", problem["orderItems"].asJsonArray.single().asJsonObject["groups"].asJsonArray.single().asString)
    }

    @Test
    fun `products to return are chosen and reported`() {
        openReport("Vreau să returnez produse", R.id.reportProblemReturningFragment)
        ui.waitForText("Mere Golden")
        ui.tap("Mere Golden")
        ui.waitFor("the continue button enabled") { ui.view<View>(R.id.btnCancelOrder).isEnabled }
        ui.screenshot("report-problem-returning")
        ui.tap(R.id.btnCancelOrder)

        sendReport("Vreau să returnez merele.")
        assertEquals("return", ui.server.orderProblems("PX100021").single().asJsonObject["type"].asString)
    }

    @Test
    fun `another problem needs ten characters before it can be sent`() {
        openReport("Altă problemă", R.id.reportProblemOtherFragment)
        // "Prea scurt" has exactly ten characters and "Scurt" five; after the five-character text
        // the send button must be off.
        ui.type(R.id.etAdditionalInfo, "Prea scurt")
        ui.type(R.id.etAdditionalInfo, "Scurt")
        assertFalse(ui.view<View>(R.id.btnSendReport).isEnabled)

        // sendReport then types a longer message and sends it.
        sendReport("Punga de hârtie s-a rupt la livrare.")
        assertEquals("other", ui.server.orderProblems("PX100021").single().asJsonObject["type"].asString)
    }

    /**
     * type is the report kind's label on the first report screen and screen is where it must lead;
     * every report here is for PX100021.
     */
    private fun openReport(type: String, screen: Int) {
        openOrder("PX100021")
        ui.tap(ui.activity.getString(R.string.label_report_problem))
        ui.waitForScreen(R.id.reportProblemFragment)
        ui.waitForText(type)
        ui.tap(type)
        ui.waitForScreen(screen)
    }

    private fun sendReport(message: String) {
        // Every report kind ends on the free-text screen, whatever screens came before it.
        ui.waitForScreen(R.id.reportProblemOtherFragment)
        ui.type(R.id.etAdditionalInfo, message)
        ui.tap(R.id.btnSendReport)
        // Waiting for the sent screen means the problem is on the server before callers read it.
        ui.waitForScreen(R.id.reportedProblemFragment)
    }

    /**
     * Looks the number up among the first 30 of the customer's orders and returns its tokenValue;
     * first throws NoSuchElementException, failing the test, when the number is not among them.
     */
    private fun token(number: String) =
        ui.serverGet("/orders?page=1&itemsPerPage=30").asJsonObject["items"].asJsonArray.map { it.asJsonObject }
            .first { it["number"].asString == number }["tokenValue"].asString
}
