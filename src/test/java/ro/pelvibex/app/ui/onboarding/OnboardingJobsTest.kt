/*
 * Launches the app with onboarding not yet seen and animations on, and starts each test on the
 * onboarding screen through the Ui host, which is started in setup and stopped in teardown. One
 * test steps through the stories with the next and previous controls until the final button
 * appears. It then checks that home opens and that ONBOARDING_DISPLAYED in the app's DataStore is
 * true. The other two change the server's appVersion settings before leaving onboarding, so the
 * close tap leads to the update screen instead of home. With only a current version the update can
 * be put off; with a mandatory one the only way out is the store.
 */
package ro.pelvibex.app.ui.onboarding

import android.content.Intent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.host.Ui

/** A first start: the onboarding stories (job 2), then the update screen when the server has a newer version (job 3). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest {

    /**
     * A new host is assigned in setup before every test, so no screen or server state carries over
     * from one test to the next.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start(onboardingSeen = false, animations = true)
        ui.waitForScreen(R.id.onboardingFragment)
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the six stories end with start shopping, which opens home, and onboarding is marked seen`() {
        ui.waitForText("Welcome")
        ui.screenshot("onboarding")
        // The final button must be absent on the first story, so the later tap on it proves that
        // the stepping really reached the end.
        assertFalse(ui.shows("Start shopping"))

        // Five taps from the first of six stories reach the last one. One step back and one
        // forward again also checks that the previous control works.
        repeat(5) { ui.tap(R.id.vNext) }
        ui.waitForText("Track orders")
        ui.tap(R.id.vPrev)
        ui.waitForText("Find recipes")
        ui.tap(R.id.vNext)
        ui.screenshot("onboarding-last")
        ui.tap("Start shopping")

        ui.waitForScreen(R.id.homeFragment)
        val app = ui.activity.application
        // first() reads a single snapshot of the preferences. Comparing with true through
        // assertEquals, rather than using assertTrue, means a missing key, which reads as null,
        // fails too.
        assertEquals(true, runBlocking { app.dataStore.data.first()[ONBOARDING_DISPLAYED] })
    }

    @Test
    fun `a newer version on the server opens the update screen, and later goes on to home`() {
        // The server's settings are changed before the close tap, so the app sees 9.0.0 as the
        // current version when it leaves onboarding.
        ui.server.settings().getAsJsonObject("appVersion").addProperty("current", "9.0.0")

        ui.tap(ui.activity.getString(R.string.label_home_close))

        ui.waitForScreen(R.id.updateFragment)
        ui.waitForText("Later")
        ui.screenshot("update-optional")
        ui.tap("Later")
        ui.waitForScreen(R.id.homeFragment)
    }

    @Test
    fun `a mandatory update offers only the store`() {
        // Both mandatory and current are set to 9.0.0. With a mandatory version the screen must
        // offer neither Later nor the close icon.
        ui.server.settings().getAsJsonObject("appVersion").addProperty("mandatory", "9.0.0")
        ui.server.settings().getAsJsonObject("appVersion").addProperty("current", "9.0.0")

        ui.tap(ui.activity.getString(R.string.label_home_close))

        ui.waitForScreen(R.id.updateFragment)
        ui.waitForText("Update now")
        ui.screenshot("update-mandatory")
        assertFalse(ui.shows("Later"))
        assertFalse(ui.hasView(R.id.ivClose))
        ui.tap("Update now")
        // Robolectric records started activities instead of launching them, so the store link is
        // checked on the recorded intent's action and data.
        val opened = shadowOf(ui.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("market://details?id="))
        // A mandatory update has no way forward inside the app, so back is expected to finish the
        // activity.
        ui.back()
        assertTrue(ui.activity.isFinishing)
    }
}
