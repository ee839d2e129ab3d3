/*
 * Signs in a customer who may take the Genius trial, waits for Remote Config to deliver the
 * offer's texts, then steps through the bottom tabs until the app opens the 3-month offer. One
 * test follows the fast checkout without letting the WebView load anything. It fetches the
 * server's pages with OkHttp, hands the URLs reached to the WebView's client, then checks the
 * account on the server. The other test leaves the trial pending, activates it on the server, and
 * waits for the app's stored account to change.
 */
package ro.pelvibex.app.ui.genius

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import ro.pelvibex.app.host.Ui

/**
 * Jobs 60 and 82, for a customer who may try Genius (mihai@example.ro): the 3-month offer that
 * MainActivity opens after a few steps, with its Remote Config texts, and the live event that the
 * server sends once the trial is active.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeniusJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn(EMAIL)
        // The offer's texts come from Remote Config, which the app fetches in the background.
        ui.backgroundAndBack()
        // The wait holds until the genius_trial_3m key reads non-empty, meaning the template has
        // arrived.
        ui.waitFor("the Remote Config template") { FirebaseRemoteConfig.getInstance().getString("genius_trial_3m").isNotEmpty() }
    }

    @After
    fun stop() = ui.stop()

    /** Five steps through the tabs: the offer opens after the number that the text mappings give. */
    private fun openOffer() {
        for (tab in listOf(R.id.navigation_products, R.id.navigation_cart, R.id.navigation_more, R.id.navigation_my_freshlist, R.id.navigation_products)) {
            // Any dialog is closed before each step, so the tab change reaches the bottom bar.
            ui.closeDialogs()
            ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
            // Each step gets 300 ms for its screen to settle before the next.
            ui.advance(300)
        }
        ui.waitForScreen(R.id.geniusTrial3MFragment)
        ui.waitForText("Livrare gratuită la orice comandă")
    }

    @Test
    fun `the 3-month offer shows its Remote Config texts and starts the fast checkout`() {
        openOffer()
        ui.screenshot("genius-3m")

        ui.tap(ui.activity.getString(R.string.genius_3m_start_button))
        ui.waitForScreen(R.id.geniusFastCheckoutFragment)
        val page = ui.nav.currentBackStackEntry?.arguments?.getString("url")
        // The checkout screen receives the server's genius page in its url argument.
        assertEquals(ui.server.baseUrl() + "genius", page)

        // The WebView loads no page: the server's pages are walked as the page goes, signing in on the web
        // and starting the trial, and the app's client is handed the URLs it reaches.
        fun open(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.request.url.toString() }
        // The login code in the query answers the web sign-in. The URL it ends on is reused for
        // the next step.
        val signedIn = open("$page?code=${ui.webLoginCode(EMAIL)}")
        // Swapping genius for genius/activate in the path makes the next fetch start the trial on
        // the server.
        val started = open(signedIn.replace("/genius?", "/genius/activate?"))
        val webView = ui.view<WebView>(R.id.webview)
        // The String form of shouldOverrideUrlLoading is deprecated, hence the suppression. The
        // client gets the trial's final URL and then a cancel event, after which the offer must
        // close.
        @Suppress("DEPRECATION")
        for (url in listOf(started, "$page?event=cancel")) shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        ui.waitFor("the offer to close") { ui.screen != R.id.geniusTrial3MFragment && ui.screen != R.id.geniusFastCheckoutFragment }
        // isGeniusUser is read from the server, so the check confirms the trial was recorded
        // there.
        assertTrue(ui.serverGet("/customers/me").asJsonObject["isGeniusUser"].asBoolean)
    }

    @Test
    fun `a trial left pending listens for the server's event, which refreshes the account`() {
        openOffer()
        ui.tap(ui.activity.getString(R.string.genius_3m_start_button))
        ui.waitForScreen(R.id.geniusFastCheckoutFragment)
        // The checkout page goes to its pending step, then closes.
        val webView = ui.view<WebView>(R.id.webview)
        val page = ui.nav.currentBackStackEntry?.arguments?.getString("url")
        // The page's events reach the app only through the client's URL hook, first pending and
        // then cancel.
        @Suppress("DEPRECATION")
        for (event in listOf("pending", "cancel")) shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$page?event=$event")
        ui.waitFor("the offer to close") { ui.screen != R.id.geniusTrial3MFragment && ui.screen != R.id.geniusFastCheckoutFragment }
        // A second passes after the offer closes before the trial is activated below.
        ui.advance(1000)

        // The trial becomes active on the server, which sends its event down the stream.
        val activated = OkHttpClient().newCall(Request.Builder().url(ui.server.baseUrl() + "api/v2/shop/customers/me/trial-genius")
            .header("Authorization", "Bearer ${ui.accessToken()}")
            .patch("{}".toRequestBody()).build()).execute().use { it.code }
        // 200 confirms the trial is active on the server before the test waits on the app.
        assertEquals(200, activated)

        // The stored account turns Genius only after the app reacts to the server's event.
        // runBlocking runs the suspend DAO read inside each poll.
        ui.waitFor("the app to refresh the account") { runBlocking { ui.database.accountDao().getAccountDetails() }?.isGenius == true }
    }

    private companion object {
        /**
         * Both the sign-in and the web login code use this one account, so they must agree.
         */
        const val EMAIL = "mihai@example.ro"
    }
}
