/*
 * Robolectric tests for the checkout, each doing one task on screen and then reading the server's
 * order JSON to see the result. openCheckout is the shared entry: it signs a customer in, prepares
 * the server's cart with PATCH calls to its order path, waits until the app's local database holds
 * the cart, and navigates from the cart to the checkout. order, firstSlot and lastSlot read the
 * server's state, while redirectOf and goTo hand a server redirect to a WebView's client as if the
 * page had navigated there. The harness is started before each test and stopped after it.
 */
package ro.pelvibex.app.ui.checkout

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Geolocation
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel
import ro.pelvibex.app.ui.checkout.thanks.ThankYouFragmentArgs
import ro.pelvibex.app.ui.phone.validation.PhoneValidationFragment
import ro.pelvibex.app.ui.phone.validation.PhoneValidationViewModel
import ro.pelvibex.app.ui.phone.validation.SmsVerificationState
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Checkout and payment (jobs 29-43), from the cart tab of a signed-in customer with products in the cart,
 * against the backend replacement: each test does one job and checks what the screen and the server then hold.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {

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

    /** Signs [email] in, puts [quantity] x [variant] in the server's cart, and opens the checkout from the cart tab. */
    private fun openCheckout(
        email: String = Ui.SEED_EMAIL, variant: String = "P002-1", quantity: Int = 7, addressId: Long? = null, payment: String? = null,
    ) {
        ui.logIn(email)
        // Without overrides the cart gets seven units of the banana variant through the server,
        // not the UI.
        patch("/items", """{"productVariant":"$variant","quantity":$quantity}""")
        // The address is set only when an id is given; otherwise the checkout opens without one,
        // as several tests need.
        addressId?.let { patch("/set-shipping-address", """{"shippingAddressId":$it}""") }
        if (payment != null) {
            // A payment is set only after the furthest slot, and it goes on the order's first
            // payment entry by its id.
            patch("/set-delivery-interval", """{"scheduleId":${lastSlot()["scheduleId"].asLong}}""")
            patch("/payments/${order()["payments"].asJsonArray[0].asJsonObject["id"].asLong}", """{"paymentMethod":"/api/v2/shop/payment-methods/$payment"}""")
        }
        ui.tap(R.id.navigation_cart)
        ui.waitForScreen(R.id.cartFragment)
        // The server's cart counts as loaded only once the app's local database copy has items.
        ui.waitFor("the cart to load") { runBlocking { ui.database.cartDao().getCurrentOrder() }.items.isNotEmpty() }
        ui.navigate(R.id.action_cartFragment_to_checkoutFragment)
        ui.waitForScreen(R.id.checkoutFragment)
        // Advancing a second lets the checkout's first loads settle before a test taps anything.
        ui.advance(1000)
    }

    private companion object {
        /**
         * Account used by jobs 31, 42 and 43 in place of Ui.SEED_EMAIL.
         */
        const val MIHAI = "mihai@example.ro"
    }

    /**
     * first is the response's status code; anything other than 200 fails the test at once.
     */
    private fun patch(path: String, body: String) =
        assertEquals(200, ui.serverPatch("/orders/${ui.cartToken()}$path", body).first)

    /** The first delivery slot that the server offers for the cart. */
    private fun firstSlot(): JsonObject {
        val intervals = ui.serverGet("/orders/${ui.cartToken()}/delivery-intervals-v2").asJsonObject
        // The day is picked by the server's firstAvailableIndex, then its first slot with
        // capacity; first throws if that day has none.
        val day = intervals["availabilityDays"].asJsonArray[intervals["firstAvailableIndex"].asInt].asJsonObject
        return day["deliveryIntervals"].asJsonArray.map { it.asJsonObject }.first { it["capacityAvailable"].asBoolean }
    }

    /** The furthest delivery slot that the server offers: an order placed for it is still "new", whatever the hour of the run. */
    private fun lastSlot(): JsonObject = ui.serverGet("/orders/${ui.cartToken()}/delivery-intervals-v2").asJsonObject["availabilityDays"].asJsonArray
        .flatMap { day -> day.asJsonObject["deliveryIntervals"].asJsonArray.map { it.asJsonObject } }.last { it["capacityAvailable"].asBoolean }

    /** Where the server sends a browser that opens [url]. */
    private fun redirectOf(url: String): String {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header of the first response can be read.
        connection.instanceFollowRedirects = false
        // Resolving against the original url turns a relative Location such as /x into the
        // server's base plus x; an absolute one is kept as it is.
        return java.net.URI(url).resolve(connection.getHeaderField("Location")).toString().also { connection.disconnect() }
    }

    /** Hands [url] to the web view's client, as the page going there does. */
    private fun goTo(web: WebView, url: String) {
        // The request claims to be a main-frame redirect without a gesture, the shape a page's own
        // navigation would have.
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // idle runs whatever the client queued, such as a navigation, before the caller checks the
        // screen.
        ui.idle()
    }

    private fun order() = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject

    private fun string(id: Int) = ui.activity.getString(id)

    @Test
    fun `job 30 the delivery address picked from the list is set on the server's order and shown`() {
        openCheckout()
        ui.tap(string(R.string.label_delivery_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.waitForText("Bulevardul Pipera 42")
        ui.screenshot("choose-address")

        ui.tap("Bulevardul Pipera 42")

        ui.waitForScreen(R.id.checkoutFragment)
        // Address 2 is the one shown as Bulevardul Pipera 42, so the server's order must now point
        // at it.
        ui.waitFor("the server's order to have address 2") { order()["shippingAddressId"].asLong == 2L }
        ui.waitForText("Bulevardul Pipera 42")
    }

    @Test
    fun `job 32 a delivery slot is asked for after the address, then picked and set on the server's order`() {
        openCheckout()
        ui.tap(string(R.string.label_delivery_interval))
        // Asking for a slot before an address only shows a warning; the screen must stay on the
        // checkout.
        ui.waitForText(string(R.string.warning_select_delivery_address_first))
        assertEquals(R.id.checkoutFragment, ui.screen)
        ui.tap(string(R.string.label_delivery_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.waitForText("Strada Lipscani 10, ap. 4")
        ui.tap("Strada Lipscani 10, ap. 4")
        ui.waitForScreen(R.id.checkoutFragment)
        ui.waitForText("Strada Lipscani 10, ap. 4")

        ui.tap(string(R.string.label_delivery_interval))
        ui.waitForScreen(R.id.chooseTimeslotFragment)
        val slot = firstSlot()
        // The slot's label is built as since - until, the same text the timeslot screen shows for
        // it.
        val label = slot["interval"].asJsonObject.let { "${it["since"].asString} - ${it["until"].asString}" }
        ui.waitForText(label)
        // The first day's tab must show today's date in Bucharest time, as dd.MM followed by a
        // second line.
        ui.waitForText(LocalDate.now(ZoneId.of("Europe/Bucharest")).format(DateTimeFormatter.ofPattern("dd.MM")) + "\nAzi")
        ui.screenshot("choose-timeslot")

        ui.tap(label)

        ui.waitForScreen(R.id.checkoutFragment)
        ui.waitFor("the server's order to have the slot") { order()["schedule"].asJsonObject["id"].asLong == slot["scheduleId"].asLong }
        // The screen must show the deliveryDate the server put on the order once the slot was set.
        ui.waitForText(order()["deliveryDate"].asString)
    }

    @Test
    fun `job 34 cash on delivery and the meal-voucher card are chosen as the order's payments`() {
        openCheckout(addressId = 1)
        ui.tap(string(R.string.choose_payment_method))
        ui.waitForScreen(R.id.choosePaymentFragment)
        ui.waitForText("Numerar la livrare")
        ui.screenshot("choose-payment")

        ui.tap("Numerar la livrare")

        ui.waitForScreen(R.id.checkoutFragment)
        // The first payment's method code must become cash on the server.
        ui.waitFor("cash on the server's order") { order()["payments"].asJsonArray[0].asJsonObject["method"].asJsonObject["code"].asString == "cash" }
        ui.waitForText("Numerar la livrare")

        // Tapping the shown payment method reopens the payment choice, where the meal-voucher
        // switch is turned on.
        ui.tap("Numerar la livrare")
        ui.waitForScreen(R.id.choosePaymentFragment)
        ui.waitForText("Edenred")
        ui.tap(R.id.scEnable)

        // A second payment of type meal-voucher must appear alongside the first.
        ui.waitFor("the meal vouchers on the server's order") { order()["payments"].asJsonArray.any { it.asJsonObject["type"].asString == "meal-voucher" } }
        ui.screenshot("choose-payment-meal")
    }

    @Test
    fun `an order without a delivery address is not sent, and the address row is marked`() {
        openCheckout()
        ui.tap(string(R.string.complete_order))

        ui.waitFor("the address row to turn red") { ui.view<TextView>(R.id.tvAddressLabel).currentTextColor == ui.activity.getColor(R.color.light_red) }
        assertEquals(R.id.checkoutFragment, ui.screen)
        // checkoutState still being cart shows the order was not sent.
        assertEquals("cart", order()["checkoutState"].asString)
    }

    @Test
    fun `job 29 the order placed from the checkout is in the server's order history`() {
        openCheckout(addressId = 1, payment = "cash")
        // The token is read before placing so that this order can be found in the history by its
        // tokenValue.
        val token = ui.cartToken()
        ui.waitForText("Numerar la livrare")

        ui.tap(string(R.string.complete_order))

        ui.waitForScreen(R.id.orderPlacedFragment)
        // single throws unless exactly one order in the history carries the token.
        val placed = ui.serverGet("/orders").asJsonObject["items"].asJsonArray.map { it.asJsonObject }.single { it["tokenValue"].asString == token }
        // Because openCheckout set the furthest slot, the order is still new whenever the test
        // runs.
        assertEquals("new", placed["state"].asString)
        ui.waitForText(string(R.string.label_order_successfully_placed))
        ui.waitForText("Comanda ${placed["number"].asString} a fost plasată")
        ui.screenshot("thank-you")
    }

    @Test
    fun `job 40 a card order opens the server's payment page, and its success return shows the thank-you screen`() {
        openCheckout(addressId = 1, payment = "card")
        val token = ui.cartToken()
        ui.waitForText("Card online")
        ui.tap(string(R.string.complete_order))

        ui.waitForScreen(R.id.emagPayFragment)
        val web = ui.view<WebView>(R.id.wvContent)
        // The web view must load the server's payment page for this order's token.
        assertEquals(ui.server.baseUrl() + "payment/$token", shadowOf(web).lastLoadedUrl)
        ui.screenshot("card-payment")

        // The success confirm link is opened without following its redirect, and its target is
        // handed to the web view's client as if the page went there.
        goTo(web, redirectOf(ui.server.baseUrl() + "payment/$token/confirm?result=success"))

        ui.waitForScreen(R.id.orderPlacedFragment)
        ui.waitForText(string(R.string.label_order_successfully_placed_details_almost))
        // The server must record the order as paid after the success return.
        assertEquals("paid", ui.serverGet("/orders/$token").asJsonObject["paymentState"].asString)
    }

    @Test
    fun `job 41 the order confirmation opens the placed order's details`() {
        openCheckout()
        // The first order in the server's history supplies the token for the confirmation screen.
        val placed = ui.serverGet("/orders").asJsonObject["items"].asJsonArray[0].asJsonObject["tokenValue"].asString
        // The confirmation screen is reached directly by navigation with arguments, without
        // placing an order through the UI.
        ui.navigate(R.id.action_checkoutFragment_to_orderPlacedFragment, ThankYouFragmentArgs(placed, true, false).toBundle())
        ui.waitForScreen(R.id.orderPlacedFragment)
        ui.waitForText(string(R.string.label_order_successfully_placed_details))

        ui.tap(string(R.string.label_order_follow))

        ui.waitForScreen(R.id.fragmentAccountOrderDetails)
        // The details screen must be opened for the same order, passed as its orderId argument.
        assertEquals(placed, ui.nav.currentBackStackEntry!!.arguments!!.getString("orderId"))
    }

    @Test
    fun `job 37 a preset tip and a typed one reach the server's order, and a tip below the minimum is refused`() {
        openCheckout()
        ui.tap("10 lei")
        // 10 lei arrives as 1000, so the server's tip is kept in hundredths of a leu.
        ui.waitFor("the 10 lei tip on the server") { order()["tip"].asInt == 1000 }

        ui.tap(string(R.string.labe_custom_tip))
        ui.waitForTop(R.id.addTipDialog)
        // A tip of 2 is below the minimum, so the disclaimer must turn red and the dialog stay on
        // top.
        ui.type(R.id.tipValue, "2")
        ui.tap(R.id.btn_apply_tip)
        ui.waitFor("the minimum to be asked for") { ui.view<TextView>(R.id.disclaimer).currentTextColor == ui.activity.getColor(R.color.red) }
        assertEquals(R.id.addTipDialog, ui.top)
        ui.screenshot("add-tip")

        // 12.5 typed becomes 1250 on the server, following the same hundredths.
        ui.type(R.id.tipValue, "12.5")
        ui.tap(R.id.btn_apply_tip)

        ui.waitFor("the typed tip on the server") { order()["tip"].asInt == 1250 }
        ui.waitForTop(R.id.checkoutFragment)
        ui.waitForText("Bacșiș curier")
    }

    @Test
    fun `job 35 a typed voucher is applied to the server's order after an empty and an unknown code are refused`() {
        openCheckout(quantity = 14)
        ui.tap(R.id.llAddVoucher)
        ui.waitForTop(R.id.addVoucherDialog)
        ui.waitForText(string(R.string.new_voucher))

        // Applying with the field empty must do nothing: after half a second the dialog is still
        // on top.
        ui.tap(string(R.string.label_apply))
        ui.advance(500)
        assertEquals(R.id.addVoucherDialog, ui.top)
        // The field is found by its hint text while it is empty.
        ui.typeInto(string(R.string.add_voucher), "NUEXISTA")
        ui.tap(string(R.string.label_apply))
        ui.waitForText("Voucherul nu există")
        ui.screenshot("add-voucher")
        // An unknown code must leave the server's order without any coupon info.
        assertTrue(order()["couponInfo"] == null)

        // The field now shows the unknown code, so it is found by that text and replaced.
        ui.typeInto("NUEXISTA", "BUN10")
        ui.tap(string(R.string.label_apply))

        ui.waitForTop(R.id.checkoutFragment)
        ui.waitForText(string(R.string.info_applied_voucher))
        ui.waitFor("the voucher on the server's order") { order()["couponInfo"]?.asJsonObject?.get("code")?.asString == "BUN10" }
    }

    @Test
    fun `job 36 FreshPoints are spent from a preset and from the slider of another sum`() {
        openCheckout()
        // A preset ends by closing the points sheet, after the server's answer: a sheet opened before that closes too.
        var presetDone = false
        ui.activity.lifecycleScope.launch { ViewModelProvider(ui.activity)[FreshPointsViewModel::class.java].navigator.first(); presetDone = true }
        ui.tap("250 puncte")
        // Both conditions are needed: the server showing 250 points, and the sheet's closing event
        // having been sent.
        ui.waitFor("250 points on the server's order") { presetDone && order()["summary"].toString().contains("250 puncte") }

        ui.tap("Altă valoare")
        ui.waitForTop(R.id.applyFreshPointsDialog)
        ui.waitForText("Alege câte puncte folosești")
        // The slider is moved to 1040, all the points this order can take.
        ui.slide(1040f)
        ui.screenshot("freshpoints")
        ui.tap("Aplică")

        // The server's summary must name 1040 points before the checkout is checked again.
        ui.waitFor("all 1040 eligible points on the server's order") { order()["summary"].toString().contains("1040 puncte") }
        ui.waitForTop(R.id.checkoutFragment)
        ui.waitForText("1040 puncte")
    }

    @Test
    fun `job 38 the products row opens the order's products, and continuing returns to the checkout`() {
        openCheckout()
        // The products row opens the cart's content screen, which must list the bananas.
        ui.tap(R.id.llProducts)

        ui.waitForScreen(R.id.cartContentFragment)
        ui.waitForText("Banane")
        ui.screenshot("cart-content")
        ui.tap(string(R.string.label_continue))

        ui.waitForScreen(R.id.checkoutFragment)
    }

    @Test
    fun `job 39 the summary's info icon opens the delivery cost sheet`() {
        openCheckout()
        // The info icon is found by the text action icon, not by an id.
        ui.tap("action icon")

        ui.waitForTop(R.id.summaryDetailsModal)
        ui.waitForText("Costul livrării")
        ui.waitForText("Livrare gratuită de la")
        ui.screenshot("order-summary")
        // Confirming the sheet must return to the checkout with the sheet gone.
        ui.tap("Am înțeles")

        ui.waitForTop(R.id.checkoutFragment)
    }

    @Test
    fun `job 33 the add row opens the billing form, and the company billing picked is set on the server's order`() {
        openCheckout()
        ui.tap(string(R.string.label_billing_details))
        ui.waitForScreen(R.id.chooseBillingFragment)
        ui.waitForText("Exemplu Consult SRL")
        ui.screenshot("choose-billing")
        // The add-billing form is only opened and left, so the picked billing is the one already
        // saved.
        ui.tap(string(R.string.label_add_billing))
        ui.waitForScreen(R.id.addBillingFragment)
        ui.back()
        ui.waitForScreen(R.id.chooseBillingFragment)

        ui.tap("Exemplu Consult SRL")

        ui.waitForScreen(R.id.checkoutFragment)
        // Billing address 1 is the company shown, so the server's order must point at it.
        ui.waitFor("the billing on the server's order") { order()["billingAddressId"]?.asLong == 1L }
        ui.waitForText("Exemplu Consult SRL")
    }

    @Test
    fun `job 31 the address a guest entered is completed with a contact, saved on the account and set on the order`() {
        // The account is signed in first, so the local database is ready when the partial address
        // is inserted.
        ui.logIn(MIHAI)
        // The address confirmed on the map before signing in, as the home's address dialog keeps it.
        runBlocking {
            // The partial address is given id 2234 and stored locally as though a guest had
            // confirmed it on the map.
            ui.database.partialAddressDao().insertItem(PartialAddress("place-1", Geolocation("26.1003", "44.4316"), "București",
                "Sector 3", "Strada Lipscani", "12", "Strada Lipscani 12", "Sector 3, București").apply { id = 2234 })
        }
        // openCheckout signs the same account in again and opens the checkout, which then leads to
        // the address completion screen.
        openCheckout(MIHAI)

        ui.waitForScreen(R.id.completeLocalAddressFragment)
        ui.waitForText("Strada Lipscani, 12")
        ui.type(R.id.etContactPerson, "Mihai Ionescu")
        // Without a contact phone the server refuses the address, and nothing is saved.
        ui.tap(string(R.string.label_save_address))
        ui.waitForText("Numărul de telefon nu este valid")
        // After the refused save the account must still have no addresses on the server.
        assertEquals(0, ui.server.customerState(MIHAI)["addresses"].asJsonObject.size())
        ui.type(R.id.etContactPhone, "0733111222")
        ui.screenshot("complete-address")
        ui.tap(string(R.string.label_save_address))

        ui.waitForScreen(R.id.checkoutFragment)
        // single demands exactly one saved address; its contact name and id are then checked
        // against the order.
        val saved = ui.server.customerState(MIHAI)["addresses"].asJsonObject.entrySet().single().value.asJsonObject
        assertEquals("Mihai Ionescu", saved["contactName"].asString)
        ui.waitFor("the address on the server's order") { order()["shippingAddressId"]?.asLong == saved["id"].asLong }
    }

    @Test
    fun `job 42 the Genius upsell opens the server's offer page, and the trial started there reaches the checkout`() {
        openCheckout(MIHAI)
        ui.waitForText("Cu Genius economiseai")
        // The total before the trial includes the delivery fee; 67,42 lei less 52,43 lei is the
        // 14,99 lei fee that goes away afterwards.
        assertEquals("67,42 lei", ui.view<TextView>(R.id.tvTotalValueBottom).text)
        ui.screenshot("genius-upsell")
        ui.tap("Livrare gratuită și prețuri Genius")

        ui.waitForScreen(R.id.geniusFastCheckoutFragment)
        val web = ui.view<WebView>(R.id.webview)
        val page = shadowOf(web).lastLoadedUrl
        // The loaded page must be the server's offer page for a customer query.
        assertTrue(page, page.startsWith(ui.server.baseUrl() + "genius?customer="))
        // The page's button, as the browser sends it, then its link back to the order.
        goTo(web, redirectOf(page.replace("/genius?", "/genius/activate?")))
        goTo(web, ui.server.baseUrl() + "genius?event=cancel")

        ui.waitForScreen(R.id.checkoutFragment)
        // The server must have switched the trial on for the account.
        assertTrue(ui.server.customerState(MIHAI)["genius"].asBoolean)
        // The order is reloaded with Genius' free delivery.
        ui.waitFor("the total without the delivery fee") { ui.view<TextView>(R.id.tvTotalValueBottom).text == "52,43 lei" }
    }

    @Test
    fun `job 42 a Genius trial that starts while the checkout is open turns its upsell into the Genius savings`() {
        openCheckout(MIHAI)
        ui.waitForText("Cu Genius economiseai")
        // The trial is started directly on the server while the checkout is open, with no tap in
        // the app.
        assertEquals(200, ui.serverPatch("/customers/me/trial-genius", "{}").first)
        // The checkout must replace its upsell with the savings line on its own.
        ui.waitForText("Economisești")
    }

    @Test
    fun `job 37 a typed tip of only a dot is refused with the minimum`() {
        openCheckout()
        ui.tap(string(R.string.labe_custom_tip))
        ui.waitForTop(R.id.addTipDialog)
        // A lone dot is not a number, so it must get the same refusal as a tip below the minimum.
        ui.type(R.id.tipValue, ".")
        ui.tap(R.id.btn_apply_tip)
        ui.waitFor("the minimum to be asked for") { ui.view<TextView>(R.id.disclaimer).currentTextColor == ui.activity.getColor(R.color.red) }
    }

    @Test
    fun `job 40 the card payment page opens without a made-up auth token`() {
        openCheckout(addressId = 1, payment = "card")
        ui.waitForText("Card online")
        ui.tap(string(R.string.complete_order))
        ui.waitForScreen(R.id.emagPayFragment)
        // The web view must load the payment page with no extra HTTP headers.
        assertEquals(emptyMap<String, String>(), shadowOf(ui.view<WebView>(R.id.wvContent)).lastAdditionalHttpHeaders)
    }

    @Test
    fun `job 43 the phone is verified with the SMS code after a bad number, a wrong code and empty boxes`() {
        openCheckout(MIHAI)
        ui.tap("Validează numărul de telefon")
        ui.waitForScreen(R.id.phoneValidation)
        // 0123 is a bad number; the first field's action key submits it and the error must show.
        ui.typeInto(string(R.string.hint_phone_number_validation), "0123")
        ui.imeActionOnField(0)
        ui.waitForText(string(R.string.label_invalid_phone_number))
        ui.typeInto("0123", "0733111222")
        ui.screenshot("phone-number")
        ui.tap("Trimite codul")

        ui.waitForText(string(R.string.sms_code_validation_title))
        // The number step is gone once its send-code button is no longer shown.
        ui.waitFor("the number step to go") { !ui.shows("Trimite codul") }
        // The last box's Done key with the boxes empty: nothing to check, the boxes stay editable.
        ui.imeActionOnField(3)
        ui.advance(500)
        val screen = ui.shown<PhoneValidationFragment>()
        ui.waitFor("the boxes to be editable again") {
            // The boxes are editable again when the view model's state is back to Code.
            ViewModelProvider(screen)[PhoneValidationViewModel::class.java].smsVerificationState.value is SmsVerificationState.Code
        }
        // The code pending on the server is read, so the test can type it and a code certain to be
        // wrong.
        val code = ui.server.customerState(MIHAI)["pendingCode"].asString
        // Each digit d becomes 9 minus d, so 1234 becomes 8765; since 9 minus d never equals d,
        // every digit is wrong.
        val wrong = code.map { '0' + ('9' - it) }.joinToString("")
        // One box at a time, each filled once the screen has taken the previous one.
        wrong.forEachIndexed { box, digit -> ui.typeIntoField(box, digit.toString()); ui.advance(200) }
        ui.waitForText("Codul introdus nu este corect")
        ui.screenshot("sms-code")
        // After the wrong code all four boxes are cleared and show a dash.
        ui.waitFor("the boxes to empty") { ui.texts().count { it == "-" } == 4 }
        code.forEachIndexed { box, digit -> ui.typeIntoField(box, digit.toString()); ui.advance(200) }

        ui.waitForTop(R.id.checkoutFragment)
        val customer = ui.server.customerState(MIHAI)
        // Once the right code is typed the server marks the phone verified and stores the number
        // entered.
        assertTrue(customer["phoneVerified"].asBoolean)
        assertEquals("0733111222", customer["phone"].asString)
    }

    @Test
    fun `job 43 clearing a middle box of the SMS code keeps the later digit in its box`() {
        openCheckout(MIHAI)
        ui.tap("Validează numărul de telefon")
        ui.waitForScreen(R.id.phoneValidation)
        ui.typeInto(string(R.string.hint_phone_number_validation), "0733111222")
        ui.tap("Trimite codul")
        ui.waitFor("the number step to go") { !ui.shows("Trimite codul") }
        "123".forEachIndexed { box, digit -> ui.typeIntoField(box, digit.toString()); ui.advance(200) }

        // Clearing box 1 must empty only that box, not shift the later digit left.
        ui.typeIntoField(1, "")

        val boxes = ViewModelProvider(ui.shown<PhoneValidationFragment>())[PhoneValidationViewModel::class.java].textFieldsValues
        // The view model's values must keep the 3 in box 2: 1, empty, 3, empty.
        assertEquals(listOf("1", "", "3", ""), boxes.value)
    }
}
