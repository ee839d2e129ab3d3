/*
 * Robolectric tests that start MainActivity against a local backend server and check where splash
 * leads. Each test first writes or removes the onboarding flag in the app's DataStore, since that
 * flag picks home or onboarding. It then polls the navigation back stack through AppHost.idleUntil
 * while the looper turns.
 */
package ro.pelvibex.app

import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.host.AppHost
import ro.pelvibex.app.host.Ui
import backend.BackendServer

/**
 * The program's start, through the real Hilt graph, against the backend replacement. Run alone, it
 * is the start command: it prints the texts on screen and writes target/screens/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Set in startBackend before each test and stopped in stopBackend after it, which JUnit runs
     * even when the test fails.
     */
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = AppHost.startBackend()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun `once onboarding has been seen, splash leads to home with the server's homepage sections`() {
        // runBlocking waits for the DataStore write to finish, so the activity built next reads
        // the flag as true.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[ONBOARDING_DISPLAYED] = true } }
        // setup() drives the activity through create, start and resume, so splash is already
        // running when polling starts.
        val ui = Ui(server, Robolectric.buildActivity(MainActivity::class.java).setup())
        val activity = ui.activity
        val navController = activity.findNavController(R.id.nav_host_container)

        // Home is on the back stack; on a first start the cookie consent sheet opens above it.
        val home = AppHost.idleUntil { navController.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
        // A second wait, with the longer limit of 10_000, because the homepage sections come from
        // the server after home is on the back stack.
        AppHost.idleUntil(10_000) { SEED_CATEGORY in AppHost.texts(activity) }
        // Read once, so the printout and the assertion below see the same snapshot.
        val texts = AppHost.texts(activity)
        ui.screenshot("home")
        println("Screen: ${navController.currentDestination?.label ?: navController.currentDestination?.id}")
        texts.forEach { println("  $it") }

        // Asserted only after printing, so a failing run still shows which screen and texts were
        // reached.
        assertTrue("home reached", home)
        assertTrue(texts.toString(), SEED_CATEGORY in texts)

        // Each bottom tab opens its screen.
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Home comes last in TABS, so the loop has left home before it selects that tab.
        for ((tab, screen) in TABS) {
            bottomNavigation.selectedItemId = tab
            assertTrue("tab $screen", AppHost.idleUntil(10_000) { navController.screen() == screen })
        }
    }

    @Test
    fun `on a first start, splash goes on to onboarding`() {
        // Removing the key, rather than writing false, gives a start with no stored flag at all.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.remove(ONBOARDING_DISPLAYED) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_container)
        assertTrue(AppHost.idleUntil { navController.screen() == R.id.onboardingFragment })
    }

    /** The screen shown: the top fragment destination, under any dialog or sheet (the cookie consent sheet opens above). */
    private fun NavController.screen() = currentBackStack.value.lastOrNull { it.destination.navigatorName == "fragment" }?.destination?.id

    private companion object {
        /** A top category of the server's seed data, shown by the homepage's navigation section. */
        const val SEED_CATEGORY = "Fructe \u0219i legume"

        val TABS = listOf(
            R.id.navigation_products to R.id.productsCategoryFragment,
            R.id.navigation_cart to R.id.cartFragment,
            R.id.navigation_my_freshlist to R.id.myFreshlistFragment,
            R.id.navigation_more to R.id.moreFragment,
            R.id.navigation_home to R.id.homeFragment,
        )
    }
}
