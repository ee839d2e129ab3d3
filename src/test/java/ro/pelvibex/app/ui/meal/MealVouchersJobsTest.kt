/*
 * Checks the meal-voucher screen against the test server: one card's balance and its removal, then
 * adding a card through the provider's web page. The setup signs in, opens the More tab and then
 * the voucher screen, so both tests start from the loaded list. Each test takes its facts from two
 * places: the balance lines counted on screen, and the `configured` flag that the server reports
 * for each provider code. `connectOnPage` does the provider form's request itself and hands the
 * resulting redirect to the app's web client.
 */
package ro.pelvibex.app.ui.meal

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.more.MoreFragmentDirections
import java.net.HttpURLConnection
import java.net.URL

/** Job 57: meal vouchers, from the More tab, signed in as the seed customer (an Edenred card with 180 lei). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MealVouchersJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn()
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        ui.navigate(MoreFragmentDirections.actionMoreFragmentToMealVouchersFragment())
        ui.waitForScreen(R.id.mealVouchersFragment)
        // Waits for the second provider's row, so the list has come from the server before any
        // test counts balance lines.
        ui.waitForText("Pluxee")
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the card's balance shows, and removing it reaches the server`() {
        // Only one card is connected at the start, so exactly one balance line is expected before
        // the removal.
        ui.waitFor("the card's balance") { balances() == 1 }
        ui.waitForText("Sold disponibil: 180")
        ui.screenshot("meal-vouchers")

        ui.tap("Edenred")
        ui.waitForText("Ștergi cardul Edenred?")
        ui.screenshot("meal-vouchers-remove")
        ui.tap(ui.activity.getString(R.string.label_remove_card))

        // The server is polled until the card's code reports `configured` as false. Only then is
        // the screen checked to have dropped its line, going from 1 to 0.
        ui.waitFor("the card to leave the server") { !configured("edenred") }
        ui.waitFor("the balance to leave the list") { balances() == 0 }
    }

    @Test
    fun `a card is added on the provider's page, and a wrong number comes back as an error`() {
        // A 15-digit number: the page sends the app back with its error.
        connectOnPage("123412341234123")
        // The error text shows on the voucher screen, since `connectOnPage` already waited for the
        // app to return there.
        ui.waitForText("Numărul cardului trebuie să aibă 16 cifre")
        assertFalse(configured("pluxee"))

        connectOnPage("1234123412340042")
        // The added card joins the one from the seed customer, so two balance lines are expected.
        ui.waitFor("the new card's balance") { balances() == 2 }
        assertEquals(true, configured("pluxee"))
    }

    /** Opens the provider's page from the list and does what its form does with [card], then hands the app its redirect. */
    private fun connectOnPage(card: String) {
        ui.tap("Pluxee")
        ui.waitForScreen(R.id.addEdenredFragment)
        val webView = ui.view<WebView>(R.id.wvContent)
        // `lastLoadedUrl` stays null until the add screen has loaded its page, so the URL is not
        // read before that.
        ui.waitFor("the provider's page") { shadowOf(webView).lastLoadedUrl != null }
        ui.screenshot("meal-vouchers-add")
        val page = URL(shadowOf(webView).lastLoadedUrl)
        // Takes the value of the `customer` query parameter, e.g. a query `customer=42&x=1` gives
        // "42". `first` throws if the parameter is missing.
        val customer = page.query.split('&').first { it.startsWith("customer=") }.substringAfter('=')
        // The spec starts with the page's own path, so it resolves against the same host. For
        // example, path `/add` becomes `/add/confirm?customer=42&card=...`.
        val confirm = URL(page, "${page.path}/confirm?customer=$customer&card=$card").openConnection() as HttpURLConnection
        // Redirects are not followed, so the response keeps the `Location` header that the app
        // would see. Reading that header below is what sends the request.
        confirm.instanceFollowRedirects = false
        // The `Location` value may be relative, so it is resolved against the page URL to give the
        // absolute address the app's client expects.
        val redirect = URL(page, confirm.getHeaderField("Location")).toString()
        confirm.disconnect()
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        ui.waitForScreen(R.id.mealVouchersFragment)
    }

    /** The balance lines shown ("label: amount"), one per connected card. */
    private fun balances() = ui.texts().count { it.startsWith("Sold disponibil: ") }

    /**
     * Reads the server's voucher list and takes the entry whose `code` matches. `first` throws
     * when no entry has that code.
     */
    private fun configured(code: String) =
        ui.serverGet("/meal-vouchers").asJsonArray.first { it.asJsonObject["code"].asString == code }.asJsonObject["configured"].asBoolean
}
