package ro.pelvibex.app.ui.more

import org.junit.After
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
        ui.closeDialogs()
    }

    @Test
    fun `a guest sees the sign-in block, the information pages and the version, and no account rows`() {
        openMore()
        ui.waitForText("Informații")
        ui.screenshot("more-guest")

        assertTrue(ui.shows(ui.activity.getString(R.string.more_sign_in)))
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
        assertTrue(ui.view<androidx.appcompat.widget.SwitchCompat>(R.id.swNewsletter).isChecked)

        ui.tap(R.id.swNewsletter)
        ui.waitFor("the server to unsubscribe the newsletter") { !ui.server.customerState(Ui.SEED_EMAIL)["newsletter"].asBoolean }
        ui.waitForText(ui.activity.getString(R.string.label_more_unsubscribe_newsletter_toast))

        ui.tap(R.id.swAbandonedCart)
        ui.waitFor("the server to stop the cart reminders") { !ui.server.customerState(Ui.SEED_EMAIL)["abandonedCart"].asBoolean }
        ui.waitForText(ui.activity.getString(R.string.abandoned_cart_unsubscribe))
        assertEquals(false, ui.view<androidx.appcompat.widget.SwitchCompat>(R.id.swAbandonedCart).isChecked)
    }
}
