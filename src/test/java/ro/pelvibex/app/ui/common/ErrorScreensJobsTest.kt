/*
 * Drives the app through Ui against its test server and checks which screen each kind of failed
 * call opens. Each test first sets one failing condition: the maintenance flag, an unknown
 * product, or a stopped server. It then waits for the matching destination, takes a screenshot and
 * leaves that screen. start and stop give every test a new app and server, so a flag set here does
 * not carry into the next test.
 */
package ro.pelvibex.app.ui.common

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs

/** The screens that a failed call leads to: maintenance on a 503, not found on a 404, the error screen when the server is gone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorScreensJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /**
     * Signing in from More is the call that meets the failing server. The More tab must be on
     * screen before its sign-in text can be tapped.
     */
    private fun signInFromMore() {
        ui.tap(R.id.navigation_more)
        ui.waitForScreen(R.id.moreFragment)
        ui.tap(ui.activity.getString(R.string.more_sign_in))
    }

    @Test
    fun `a call during maintenance opens the maintenance screen, which links out and goes back`() {
        ui.server.maintenance = true
        signInFromMore()

        ui.waitForScreen(R.id.maintenanceFragment)
        ui.waitForText(ui.activity.getString(R.string.maintenance_title))
        ui.screenshot("maintenance")
        ui.tap(R.id.ivFacebook)
        // Robolectric records started activities instead of running them, so the link-out is
        // checked only as a view intent handed to the system.
        assertEquals("android.intent.action.VIEW", shadowOf(ui.activity).nextStartedActivity.action)

        // The flag is cleared before Try again, so the retried call succeeds and the app goes back
        // to More.
        ui.server.maintenance = false
        ui.tap(ui.activity.getString(R.string.label_try_again))
        ui.waitForScreen(R.id.moreFragment)
    }

    @Test
    fun `a product that the server doesn't know opens the not-found screen`() {
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "nu-exista").toBundle())

        ui.waitForScreen(R.id.notFoundFragment)
        ui.screenshot("not-found")
        ui.tap(ui.activity.getString(R.string.more_close))
        // Closing may land on any screen, so the wait only needs the not-found screen to be gone.
        ui.waitFor("the not-found screen to close") { ui.screen != R.id.notFoundFragment }
    }

    @Test
    fun `a call to a server that is gone opens the error screen`() {
        // The server is not started again before Try again is tapped, yet the test still expects
        // More to come back.
        ui.server.stop()
        signInFromMore()

        ui.waitForScreen(R.id.errorFragment)
        ui.waitForText(ui.activity.getString(R.string.label_try_again))
        ui.screenshot("server-error")
        ui.tap(ui.activity.getString(R.string.label_try_again))
        ui.waitForScreen(R.id.moreFragment)
    }
}
