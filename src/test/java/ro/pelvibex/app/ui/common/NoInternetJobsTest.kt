/*
 * Stores a still-valid token in the app's database before the app starts offline, so the start
 * takes a signed-in customer's path and its calls fail for lack of a network. The test then checks
 * that the no-internet screen appears and that Try again runs the attempt again, landing on that
 * screen once more.
 */
package ro.pelvibex.app.ui.common

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.di.DatabaseModule
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.testing.SoftwareAndroidKeyStore

/**
 * A customer who signed in before opens the app without a network: the server's name doesn't
 * resolve, which the app takes for no connection, and the no-internet screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoInternetJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        // The key store is installed before DatabaseModule builds the encryption service and
        // database here.
        SoftwareAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseModule().let { it.provideDatabase(app, it.provideDBEncryptionService(app)) }
        // The expiry is in Unix seconds, one hour past now. For example, at 1,700,000,000,000 ms
        // it is 1,700,003,600.
        val inAnHour = (System.currentTimeMillis() / 1000 + 3600).toString()
        runBlocking { database.tokenDao().insertItem(Token(token = "t", refreshToken = "r", expire = inAnHour, isSignup = false, customerId = 1)) }
        ui = Ui.start(offline = true)
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `a start without a connection shows the no-internet screen`() {
        ui.waitForScreen(R.id.noInternetFragment)
        ui.waitForText(ui.activity.getString(R.string.error_title_network))
        ui.screenshot("no-internet")
        // The entry is kept by identity because the new one has the same destination id. Only the
        // identity check in the wait below can tell the two apart.
        val shown = ui.nav.currentBackStackEntry
        ui.tap(ui.activity.getString(R.string.label_try_again))
        // Try again goes back to the splash, which makes its calls again: still offline, they lead to this screen anew.
        ui.waitFor("the splash's new try") { ui.nav.currentBackStackEntry.let { it !== shown && it?.destination?.id == R.id.noInternetFragment } }
    }
}
