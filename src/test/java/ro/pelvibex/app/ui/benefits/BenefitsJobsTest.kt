/*
 * Checks a Genius member's benefits, both on the benefits page reached from More and in the modal
 * the app opens on its own, signed in as an account whose modal is still due. tab switches the
 * bottom navigation and advances the Ui by 200 ms, so each switch settles before the next step.
 * The modal test reads the server's shouldShowBenefitsModal before and after, so closing the modal
 * must reach the server, not only the screen.
 */
package ro.pelvibex.app.ui.benefits

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.more.MoreFragmentDirections

/** Jobs 58 and 59: a Genius member's benefits, on their page and in the modal that MainActivity opens; the seed customer is a member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BenefitsJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        // A Genius member who hasn't closed this month's benefits modal yet.
        ui.logIn("elena@example.ro")
    }

    @After
    fun stop() = ui.stop()

    private fun tab(id: Int) {
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        ui.advance(200)
    }

    @Test
    fun `the benefits page shows the member's benefits and goes back`() {
        tab(R.id.navigation_more)
        ui.waitForScreen(R.id.moreFragment)
        ui.closeDialogs()
        // The page is reached through the More screen's own navigation direction rather than a
        // tap.
        ui.navigate(MoreFragmentDirections.actionNavigationMoreToFragmentBenefitDetails())
        ui.waitForText("Livrare gratuită")
        // Scrolls so the later benefit is on screen for the screenshot.
        ui.scrollTo("Reducere Genius")
        ui.screenshot("benefits")

        // The back icon is tapped by that text, and the page returns to More.
        ui.tap("back icon")
        ui.waitForScreen(R.id.moreFragment)
    }

    @Test
    fun `the benefits modal opens after three steps, and closing it is recorded on the server`() {
        // The server must want the modal shown before the steps, or the test would prove nothing.
        assertTrue(ui.serverGet("/customers/me").asJsonObject["shouldShowBenefitsModal"].asBoolean)
        tab(R.id.navigation_products)
        tab(R.id.navigation_cart)
        // Three tab switches: the modal opens on the third, on More.
        tab(R.id.navigation_more)
        ui.waitForTop(R.id.benefitsModal)
        ui.waitForText("Beneficiile tale")
        ui.screenshot("benefits-modal")

        // Back closes the modal; the server's flag must then turn false.
        ui.back()
        ui.waitFor("the server to record the dismissal") {
            !ui.serverGet("/customers/me").asJsonObject["shouldShowBenefitsModal"].asBoolean
        }
        // After the dismissal the modal is no longer the top destination.
        assertFalse(ui.top == R.id.benefitsModal)
    }
}
