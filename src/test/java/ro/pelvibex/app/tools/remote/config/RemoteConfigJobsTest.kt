/*
 * Robolectric tests that Remote Config values activated while the app was in the background show
 * up on screens created afterwards. Each test starts a Ui, and fetchedInTheBackground sends the
 * app to the background and back, then waits until FirebaseRemoteConfig returns the template's tab
 * title. The checks are made only on a restarted Ui or on destinations opened after that wait.
 * restart returns a new Ui that replaces the field, and stop in the After method closes whichever
 * Ui is current.
 */
package ro.pelvibex.app.tools.remote.config

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs

/**
 * Job 84: Remote Config. The app fetches and activates its values when it goes to the background;
 * the screens built after that read the values of the server's template.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigJobsTest {

    /**
     * Reassigned by restart, so stop acts on the latest instance.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    private fun fetchedInTheBackground() {
        ui.backgroundAndBack()
        // The tab title key marks that the fetched template is active; every test that reads a
        // server text calls this first.
        ui.waitFor("the template to be active") { FirebaseRemoteConfig.getInstance().getString("freshlist_title") == "Lista mea" }
    }

    @Test
    fun `the next start shows the server's tab title`() {
        // A lambda rather than a value, so each call reads the menu of the current ui.activity,
        // which changes after restart.
        val freshlist = { ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.navigation_my_freshlist).title.toString() }
        // Before any fetch, the tab shows the app's own string resource.
        assertEquals(ui.activity.getString(R.string.title_history), freshlist())
        fetchedInTheBackground()

        ui = ui.restart()
        ui.waitFor("the server's tab title") { freshlist() == "Lista mea" }
        ui.screenshot("remote-config-home")
    }

    @Test
    fun `holiday mode puts its switch on home below the address section, and the choice stays`() {
        fetchedInTheBackground()
        ui = ui.restart()
        val holiday = ui.activity.getString(R.string.label_holiday_mode)
        ui.scrollToText(holiday)
        ui.screenshot("remote-config-holiday")
        ui.tap(holiday)
        // The app is closed once the choice is stored: closed before, the write is cancelled with the screen.
        ui.waitFor("the choice stored") { runBlocking { DataStoreManager(ui.activity).getHolidayModePreference().first() } == true }

        // A fresh restart must read the choice back from storage, so a checked switch shows that
        // it persisted.
        ui = ui.restart()
        ui.scrollToText(holiday)
        ui.waitFor("the switch still on") { ui.view<SwitchMaterial>(R.id.holidayModeSwitch).isChecked }
    }

    @Test
    fun `the cookie sheet and the Genius delivery details read the server's texts`() {
        fetchedInTheBackground()

        // Opened through a global action after the fetch, so the sheet is built while the
        // activated texts are in place.
        ui.navigate(R.id.action_global_to_CookiesPolicyModal)
        ui.waitForText("Folosim cookie-uri ca aplicația să funcționeze")
        ui.tap(ui.activity.getString(R.string.label_cookie_accept))
        ui.waitForTop(R.id.homeFragment)

        ui.logIn()
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "banane").toBundle())
        ui.waitForScreen(R.id.productPageFragment)
        // A tap made before the click listener is set would do nothing, which is why the test
        // waits on hasOnClickListeners.
        ui.waitFor("the delivery details") { ui.view<View>(R.id.tvGeniusDetails).hasOnClickListeners() }
        ui.tap(R.id.tvGeniusDetails)
        ui.waitForText("Cu Genius, livrarea este gratuită la orice comandă")
    }
}
