/*
 * Signs the seed customer in through LoginViewModel, using a code taken from the backend's web
 * login form. It then checks the token and account rows in the app's database, a token refresh
 * done by ApiAuthInterceptor, and logout. startBackend opens the database with the same
 * DatabaseModule calls the app uses, so the tests read what the app wrote. stopBackend closes it
 * before stopping the server. The app's writes come from background work, so every check polls
 * with AppHost.idleUntil.
 */
package ro.pelvibex.app.data.usecase

import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.services.token.TokenStorageServiceImpl
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.local.Database
import ro.pelvibex.app.data.sources.remote.config.ApiAuthInterceptor
import ro.pelvibex.app.data.sources.remote.config.HeadersInterceptor
import ro.pelvibex.app.di.ApiServiceModule
import ro.pelvibex.app.di.DatabaseModule
import ro.pelvibex.app.di.NetworkModule
import ro.pelvibex.app.host.AppHost
import ro.pelvibex.app.ui.login.LoginViewModel
import ro.pelvibex.app.ui.more.MoreViewModel
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * Sign-in, token refresh and logout through the app's own code against the backend replacement:
 * the view models come from the real Hilt graph, the interceptor from the di modules.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private lateinit var server: BackendServer
    /**
     * A second handle on the app's database, which the test opens to read what the app stored.
     */
    private lateinit var database: Database

    @Before
    fun startBackend() {
        // startBackend runs first, because it installs the software Keystore provider before the
        // encryption service below is built, and it writes the base URL the app will call.
        server = AppHost.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val module = DatabaseModule()
        database = module.provideDatabase(app, module.provideDBEncryptionService(app))
    }

    @After
    fun stopBackend() {
        // Closed in the reverse order of opening: the database first, then the server.
        database.close()
        server.stop()
    }

    @Test
    fun `a web login code is exchanged for a stored token and the account is loaded`() {
        // setup() takes MainActivity through create, start and resume, so its Hilt graph and the
        // view models it hands out exist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        signIn(ViewModelProvider(activity)[LoginViewModel::class.java])

        assertNotNull(runBlocking { database.tokenDao().getToken() })
        // The account row holds the seed email only if it was loaded from the backend with the new
        // token.
        assertEquals(SEED_EMAIL, runBlocking { database.accountDao().getAccountDetails() }?.email)
    }

    @Test
    fun `an expired access token is refreshed by the interceptor and the call succeeds`() {
        val app = RuntimeEnvironment.getApplication()
        val tokenDao = DatabaseModule().provideTokenDao(database)
        val signedIn = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(ViewModelProvider(signedIn)[LoginViewModel::class.java])
        // The server knows no such access token: without a refresh the call gets a 401.
        val stale = runBlocking { tokenDao.getToken() }!!.copy(token = "expired", expire = "0")
        // The stale row replaces the signed-in one but keeps its refresh token, so the interceptor
        // has a refresh token to send.
        runBlocking { tokenDao.insertItem(stale) }

        // The client is assembled by hand from the di modules' provider methods, so the call
        // passes through ApiAuthInterceptor and HeadersInterceptor exactly as those methods chain
        // them.
        val dataStore = DataStoreManager(app)
        val network = NetworkModule()
        val client = network.provideOkHttpClient(
            ApiAuthInterceptor(TokenStorageServiceImpl(tokenDao), dataStore), HeadersInterceptor(dataStore)
        )
        val api = ApiServiceModule().provideApiService(network.provideGeneralRetrofit(client, dataStore, network.provideGson()))
        // A single call. The assertions below prove that it returned the seed account and that the
        // stored token was replaced along the way.
        val account = runBlocking { api.fetchAccountDetails() }

        assertEquals(SEED_EMAIL, account.email)
        val refreshed: Token = runBlocking { tokenDao.getToken() }!!
        assertNotEquals("expired", refreshed.token)
        // The refresh token must be new as well, not only the access token.
        assertNotEquals(stale.refreshToken, refreshed.refreshToken)
        // The new expiry must not already have passed.
        assertTrue(!refreshed.isExpired())
    }

    @Test
    fun `logging out wipes the local token and account`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(ViewModelProvider(activity)[LoginViewModel::class.java])

        // logOut's wipe finishes in the background, so the check polls instead of reading once.
        ViewModelProvider(activity)[MoreViewModel::class.java].logOut()

        // Both rows must be gone in the same read. idleUntil returns false after its default 20
        // seconds, and then this assertion fails with the message.
        assertTrue("token and account wiped", AppHost.idleUntil {
            runBlocking { database.tokenDao().getToken() == null && database.accountDao().getAccountDetails() == null }
        })
    }

    /** Signs the seed customer in: a code from the web login form, handed to the login screen's view model. */
    private fun signIn(viewModel: LoginViewModel) {
        viewModel.onLoginSuccess(webLoginCode(SEED_EMAIL), null)
        // The wait covers both rows, because a stored token alone doesn't mean the account has
        // been fetched yet.
        assertTrue("signed in", AppHost.idleUntil {
            runBlocking { database.tokenDao().getToken() != null && database.accountDao().getAccountDetails() != null }
        })
    }

    /** Submits the server's /login form as a browser does and takes `code` from the redirect. */
    private fun webLoginCode(email: String): String {
        // The form is read first, so a change to its action fails here with the form's HTML as the
        // message, and not later at the redirect.
        val form = URL(server.baseUrl() + "login").readText()
        assertTrue(form, "action=\"/login/submit\"" in form)
        // The form's fields go as a GET query with the email URL-encoded, so characters such as @
        // or + reach the server intact.
        val connection = URL(server.baseUrl() + "login/submit?redirect_uri=&state=&name=&email=" + URLEncoder.encode(email, "UTF-8"))
            .openConnection() as HttpURLConnection
        // Redirects are not followed, so the code is read from the Location header and not from
        // the page it points to.
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        connection.disconnect()
        // Takes the first code= pair of the redirect's query: a query of code=abc&state= gives
        // abc. The call fails with NoSuchElementException when the redirect carries no code.
        return URI(location).query.split('&').first { it.startsWith("code=") }.substringAfter("code=")
    }

    private companion object {
        /** A customer of the server's seed data. */
        const val SEED_EMAIL = "ana@example.ro"
    }
}
