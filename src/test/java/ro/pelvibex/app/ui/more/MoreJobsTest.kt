/*
 * Covers the More tab for guests and customers, and checks each result against the test server,
 * the app's stored data or the intents the activity started. `openMore` opens the tab and clears
 * dialogs, so every test starts from the bare menu. Started intents are read with Robolectric's
 * activity shadow; `nextStartedActivity` takes each intent off the queue. Server-side settings are
 * read through the customer state for the given e-mail.
 */
package ro.pelvibex.app.ui.more

import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.host.Ui

/** The More tab: guest and customer menus, the newsletter and cart-reminder switches, information pages and contact. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    private fun openMore() {
        ui.tap(R.id.navigation_more)
        ui.waitForScreen(R.id.moreFragment)
        // Dismisses any dialog opened on arrival, so later text checks and taps reach the menu
        // itself.
        ui.closeDialogs()
    }

    @Test
    fun `a guest sees the sign-in block, the information pages and the version, and no account rows`() {
        openMore()
        ui.waitForText("Informații")
        ui.screenshot("more-guest")

        assertTrue(ui.shows(ui.activity.getString(R.string.more_sign_in)))
        // The version row must match this exact text, version name and code included.
        assertTrue(ui.shows("Version 8.0.0 (180)"))
        assertFalse(ui.shows(ui.activity.getString(R.string.more_row_addresses)))
        assertFalse(ui.shows(ui.activity.getString(R.string.more_log_out)))
    }

    @Test
    fun `a customer sees the account and turns the newsletter and cart reminders off, and the server follows`() {
        ui.logIn()
        openMore()
        ui.waitForText("Ana Popescu")
        ui.screenshot("more-customer")
        assertTrue(ui.shows(ui.activity.getString(R.string.more_row_addresses)))
        // The seed customer starts subscribed, so the switch must be on before the tap turns it
        // off.
        assertTrue(ui.view<androidx.appcompat.widget.SwitchCompat>(R.id.swNewsletter).isChecked)

        ui.tap(R.id.swNewsletter)
        // The server's `newsletter` flag is polled until it turns false. Only then is the
        // confirmation toast expected.
        ui.waitFor("the server to unsubscribe the newsletter") { !ui.server.customerState(Ui.SEED_EMAIL)["newsletter"].asBoolean }
        ui.waitForText(ui.activity.getString(R.string.label_more_unsubscribe_newsletter_toast))

        ui.tap(R.id.swAbandonedCart)
        ui.waitFor("the server to stop the cart reminders") { !ui.server.customerState(Ui.SEED_EMAIL)["abandonedCart"].asBoolean }
        ui.waitForText(ui.activity.getString(R.string.abandoned_cart_unsubscribe))
        // After the server call, the cart-reminder switch must stay off on screen.
        assertEquals(false, ui.view<androidx.appcompat.widget.SwitchCompat>(R.id.swAbandonedCart).isChecked)
    }

    @Test
    fun `an information section lists its pages and a page opens in the web view`() {
        openMore()
        ui.waitForText("Informații")
        ui.tap("Informații")
        ui.waitForScreen(R.id.informationFragment)
        ui.waitForText("Termeni și condiții")
        ui.screenshot("information")

        ui.tap("Termeni și condiții")

        ui.waitForScreen(R.id.deeplinkBrowserFragment)
        ui.screenshot("information-page")
        // The information page is served by the test server, so its address is the server's base
        // URL plus the page path.
        assertEquals(ui.server.baseUrl() + "info/termeni", shadowOf(ui.view<WebView>(R.id.browserWebView)).lastLoadedUrl)
    }

    @Test
    fun `a shop page gets the customer's token, a mail link opens the mail app, and company information opens its page`() {
        ui.logIn()
        openMore()
        // The token comes from the local database after sign-in. `!!` fails the test if no token
        // was stored.
        val refreshToken = runBlocking { ui.database.tokenDao().getToken() }!!.refreshToken
        ui.navigate(R.id.deeplinkBrowserFragment, bundleOf("url" to "https://www.shop.example/account"))
        ui.waitForScreen(R.id.deeplinkBrowserFragment)
        val web = shadowOf(ui.view<WebView>(R.id.browserWebView))
        assertEquals("https://www.shop.example/account", web.lastLoadedUrl)

        // The page starts loading: the client hands it the refresh token.
        ui.waitFor("the token to load") {
            web.webViewClient.onPageStarted(ui.view(R.id.browserWebView), "https://www.shop.example/account", null)
            web.lastLoadedUrl.contains(refreshToken)
        }
        // The page goes to a mail link: the mail app is offered.
        web.webViewClient.doUpdateVisitedHistory(ui.view(R.id.browserWebView), "mailto:contact@example.com", false)
        // `peekNextStartedActivity` waits without removing the intent. The next line then takes it
        // from the queue and unwraps the `SENDTO` intent from the chooser.
        ui.waitFor("the mail chooser") { shadowOf(ui.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val mail = shadowOf(ui.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@example.com", mail.dataString)

        // Closing the browser must return to the More screen before the company information row is
        // tapped.
        ui.tap(R.id.browserIBClose)
        ui.waitForScreen(R.id.moreFragment)
        ui.tap(ui.activity.getString(R.string.company_info))
        ui.waitForScreen(R.id.browserInformationFragment)
        ui.screenshot("company-information")
        assertEquals(ui.activity.getString(R.string.legal_link), shadowOf(ui.view<WebView>(R.id.browserWebView)).lastLoadedUrl)
    }

    @Test
    fun `the contact page from the help section writes an e-mail or opens Messenger`() {
        openMore()
        ui.waitForText("Ajutor")
        ui.tap("Ajutor")
        ui.waitForText("Contact")
        ui.tap("Contact")
        ui.waitForScreen(R.id.contactPageFragment)
        ui.screenshot("contact")

        ui.tap(R.id.vBackgroundEmail)
        // The e-mail row starts a chooser. The actual `SENDTO` intent is inside it, and the
        // recipient list is checked from that inner intent.
        val chooser = shadowOf(ui.activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("contact@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        ui.tap(R.id.vBackgroundMessenger)
        // Only the host of the started intent's data is checked for the second contact row.
        assertEquals("m.me", shadowOf(ui.activity).nextStartedActivity.data!!.host)
    }

    @Test
    fun `liking the app leads to the store, disliking it to a feedback e-mail`() {
        ui.logIn()
        openMore()
        ui.tap(ui.activity.getString(R.string.more_row_rate_app))
        ui.waitForTop(R.id.rateAppDialog)
        ui.screenshot("rate-app")

        ui.tap(R.id.ivLike)
        ui.waitForTop(R.id.storeConfirmationDialog)
        ui.screenshot("rate-app-store")
        ui.tap(ui.activity.getString(R.string.store_confirmation_button))
        // The store button must start an intent to the app's store link. It must also persist the
        // rated flag checked on the next line.
        assertEquals(ui.activity.getString(R.string.google_play_app_link), shadowOf(ui.activity).nextStartedActivity.dataString)
        assertTrue(runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).wasRatedApp() })
        ui.waitFor("the store dialog to close") { ui.top != R.id.storeConfirmationDialog }
        ui.tap(ui.activity.getString(R.string.more_close))
        // Back on the menu, the same row opens the rating dialog again for the dislike path.
        ui.waitForTop(R.id.moreFragment)

        ui.tap(ui.activity.getString(R.string.more_row_rate_app))
        ui.waitForTop(R.id.rateAppDialog)
        ui.tap(R.id.ivDislike)
        ui.waitForTop(R.id.rateAppFeedbackDialog)
        ui.screenshot("rate-app-feedback")
        ui.tap(ui.activity.getString(R.string.rate_app_send_feedback))
        // Disliking leads to a feedback dialog, whose button starts a mail chooser. Its inner
        // intent must carry the feedback subject.
        val mail = shadowOf(ui.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(ui.activity.getString(R.string.send_email_subject_app_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun `a customer who isn't subscribed is offered the newsletter a few screens on, and subscribing reaches the server`() {
        ui.logIn("mihai@example.ro")
        openMore()
        // Two round trips to the theme screen count screen steps toward the prompts that the app
        // shows after some navigation.
        repeat(2) {
            ui.tap(ui.activity.getString(R.string.more_row_ui_mode))
            ui.waitForScreen(R.id.uiModeFragment)
            ui.back()
            ui.waitForScreen(R.id.moreFragment)
        }
        // The Genius offer (mihai may try Genius) opens on the fifth step; the newsletter waits for a step of its own.
        ui.waitForScreen(R.id.geniusTrial3MFragment)
        // Going back dismisses the offer; that step is the one that brings up the newsletter
        // dialog.
        ui.back()

        ui.waitForTop(R.id.newsletterDialog)
        ui.waitForText("Abonează-te la newsletter")
        ui.screenshot("newsletter")
        ui.tap("Abonează-mă")

        ui.waitForTop(R.id.newsletterSubscribe)
        ui.waitForText("Te-ai abonat")
        ui.screenshot("newsletter-confirmation")
        // Subscribing must be stored on the server for this customer before the confirmation is
        // closed.
        assertTrue(ui.server.customerState("mihai@example.ro")["newsletter"].asBoolean)
        ui.tap(ui.activity.getString(R.string.more_back))
        ui.waitForScreen(R.id.moreFragment)
    }
}
