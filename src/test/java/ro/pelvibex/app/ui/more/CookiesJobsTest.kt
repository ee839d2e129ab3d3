/*
 * Drives the cookie-consent flows and reads back what the server stored. Each test starts with
 * consent not yet given, so the consent sheet is on top. Guest answers are fetched by the device
 * ID that the app keeps in its data store. A customer's answers come from the server's record for
 * the seed account. The tests also check the consent that the app passed to AppsFlyer.
 */
package ro.pelvibex.app.ui.more

import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.host.Ui
import java.net.URL

/** Cookie consent: the sheet of a first start, and the per-cookie settings from the More tab; the server keeps the answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookiesJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        // `acceptCookies = false` leaves consent unanswered, which is why the sheet opens on
        // start.
        ui = Ui.start(acceptCookies = false)
        ui.waitForTop(R.id.cookiesPolicyModal)
    }

    @After
    fun stop() = ui.stop()

    /** The consents that the server keeps for this device (a guest's), by slug. */
    private fun deviceConsents(): Map<String, Boolean> {
        // Calls the server directly, with the same device ID the app sends. The server then
        // returns this guest's consents rather than a customer's.
        val connection = URL(ui.server.baseUrl() + "api/v2/shop/cookie-consents/me/all").openConnection()
        connection.setRequestProperty("X-User-DeviceID", DataStoreManager(RuntimeEnvironment.getApplication()).appId)
        val json = JsonParser.parseString(connection.getInputStream().use { it.readBytes().decodeToString() }).asJsonObject
        // Maps each cookie slug to its accepted flag. If a slug appears twice, `associate` keeps
        // the last entry.
        return json["cookies"].asJsonArray.associate { it.asJsonObject["slug"].asString to it.asJsonObject["isAccepted"].asBoolean }
    }

    private fun customerConsents(): JsonObject = ui.server.customerState(Ui.SEED_EMAIL)["consents"].asJsonObject

    @Test
    fun `a guest rejects the cookies on the first start and the server keeps every cookie refused`() {
        ui.screenshot("cookie-sheet")

        ui.tap(ui.activity.getString(R.string.label_cookie_reject))

        ui.waitFor("the sheet to close") { ui.top != R.id.cookiesPolicyModal }
        // Waits until all seven cookies have answers on the server before checking their values.
        ui.waitFor("the server to keep the refusals") { deviceConsents().size == 7 }
        // Collapsing the values to a set proves every answer is false; a single true would make
        // the set differ.
        assertEquals(setOf(false), deviceConsents().values.toSet())
        // The refusal must also reach the AppsFlyer SDK. A null consent makes the left side null,
        // so the assertion fails too.
        assertEquals(false, AppsFlyerLib.getInstance().consent?.hasConsentForDataUsage)
    }

    @Test
    fun `a customer accepts the cookies, then turns one off in the cookie settings, and the server follows`() {
        ui.tap(ui.activity.getString(R.string.label_cookie_accept))
        ui.waitFor("the sheet to close") { ui.top != R.id.cookiesPolicyModal }
        ui.tap(R.id.navigation_more)
        ui.waitForScreen(R.id.moreFragment)
        ui.tap(ui.activity.getString(R.string.more_sign_in))
        ui.answerSignInPage()
        // Signed in, the customer's own consents are asked for.
        ui.waitForTop(R.id.cookiesPolicyModal)
        ui.tap(ui.activity.getString(R.string.label_cookie_accept))
        ui.waitFor("the server to keep the customer's consents") { customerConsents().size() == 7 }
        // All seven customer consents must be true, checked the same way as the guest's refusals.
        assertEquals(setOf(true), customerConsents().entrySet().map { it.value.asBoolean }.toSet())

        ui.tap(ui.activity.getString(R.string.cookies_policy_title))
        ui.waitForScreen(R.id.fragmentCookiePolicy)
        ui.waitForText("AppsFlyer")
        ui.screenshot("cookie-settings")
        ui.toggle("AppsFlyer")

        // Turning off the AppsFlyer row must flip only its slug on the server. The next line
        // confirms another slug stays accepted.
        ui.waitFor("the server to keep AppsFlyer refused") { !customerConsents()["appsflyer_data_usage"].asBoolean }
        assertEquals(true, customerConsents()["firebase_analytics"].asBoolean)
        assertEquals(false, AppsFlyerLib.getInstance().consent?.hasConsentForDataUsage)
    }
}
