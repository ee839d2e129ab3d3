/*
 * Signs in the seed customer, switches to the More tab and opens FreshClub before each test, then
 * works the club's screens against the test server. The history test sorts and filters the points
 * list and checks which entries show. The about test opens a question, leaves the club and joins
 * again. After each of those two steps it reads the customer's loyalty opt-in back from the server
 * through optedIn.
 */
package ro.pelvibex.app.ui.freshclub

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.more.MoreFragmentDirections

/** Job 55: FreshClub, from the More tab, signed in as the seed customer (1250 starting points, two delivered orders). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreshClubJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn()
        // Setting the bottom bar's selected item changes the tab as a tap would. More must be on
        // screen before its direction to FreshClub can be navigated.
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        // The argument picks where the screen opens; the history test reads the points list
        // straight away.
        ui.navigate(MoreFragmentDirections.actionNavigationMoreToFragmentFreshClub("freshpoints"))
        ui.waitForScreen(R.id.fragmentFreshClub)
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the points history sorts oldest first and filters by the server's types`() {
        ui.waitForText("Comanda PX100021")
        ui.screenshot("freshclub-history")

        // Oldest first: the starting balance leads, and the list comes back after its loader.
        ui.tap(ui.activity.getString(R.string.label_sort))
        ui.waitForText("Cele mai vechi")
        ui.tap("Cele mai vechi")
        // Sorting reloads the list behind a loader placed on top, so FreshClub must be on top
        // again before rows are read.
        ui.waitForTop(R.id.fragmentFreshClub)
        ui.waitForText("Sold inițial")
        assertFalse(ui.shows("Comanda PX100021"))

        // Only points spent: the seed customer has spent none.
        ui.tap(ui.activity.getString(R.string.label_filter))
        ui.waitForText("Tip")
        ui.tap("Tip")
        ui.tap("Folosite")
        ui.tap(ui.activity.getString(R.string.label_apply))
        // Applying the filter closes the filter sheet, and FreshClub must be shown again before
        // its empty text is read.
        ui.waitForScreen(R.id.fragmentFreshClub)
        ui.waitForText(ui.activity.getString(R.string.label_no_freshpoints))
        assertFalse(ui.shows("Sold inițial"))
    }

    @Test
    fun `about the club, a question opens, and leaving and joining again reach the server`() {
        ui.waitForText("Despre club")
        ui.tap("Despre club")
        ui.scrollTo("Cum strâng puncte?")
        ui.tap("Cum strâng puncte?")
        ui.waitForText("Primești un punct pentru fiecare leu din comenzile livrate.")
        ui.screenshot("freshclub-about")

        ui.scrollTo("Ieși din club")
        ui.tap("Ieși din club")
        ui.waitForText("Ești sigur?")
        ui.tap("Da, ies")
        // The first tap leads to a second confirmation with the same label. The time advanced lets
        // it appear, and tapLast hits the newer one.
        ui.advance(1000)
        ui.tapLast("Da, ies")
        ui.waitForText("Ai ieșit din club")
        ui.screenshot("freshclub-left")
        ui.waitFor("the server to drop the customer from the club") { !optedIn() }

        ui.tap("Înapoi la club")
        ui.scrollTo("Intră în club")
        ui.tap("Intră în club")
        ui.waitForText("Ai intrat în club")
        ui.waitFor("the server to take the customer back") { optedIn() }
    }

    /**
     * Reads loyalty.optIn from the server's record of the signed-in customer, so the waits check
     * the server rather than the screen.
     */
    private fun optedIn() = ui.serverGet("/customers/me").asJsonObject["loyalty"].asJsonObject["optIn"].asBoolean
}
