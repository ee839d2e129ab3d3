/*
 * Builds the Room database as DatabaseModule provides it, with its encryption service. The test
 * then checks the token DAO's empty read, its replacing insert and deleteAll. The software
 * Keystore is installed before each opening, and the database is closed after each test.
 */
package ro.pelvibex.app.di

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.sources.local.Database
import ro.pelvibex.app.testing.SoftwareAndroidKeyStore

/**
 * Runs on a plain Application: the database needs only a context, not the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {

    private lateinit var database: Database

    @Before
    fun openDatabase() {
        // A plain Application gets none of AppHost's setup, so the Keystore provider is installed
        // here, before the encryption service is built.
        SoftwareAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val module = DatabaseModule()
        database = module.provideDatabase(context, module.provideDBEncryptionService(context))
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun `the database built like DatabaseModule stores and returns the token`() = runBlocking {
        val tokenDao = DatabaseModule().provideTokenDao(database)
        // A new database starts with no token.
        assertNull(tokenDao.getToken())

        tokenDao.insertItem(Token(token = "first", refreshToken = "r1", expire = "100", isSignup = true, customerId = 7))
        tokenDao.insertItem(Token(token = "second", refreshToken = "r2", expire = "200", isSignup = false, customerId = 7))

        // One row: the token table has a fixed id, so the second insert replaces the first.
        assertEquals(
            Token(token = "second", refreshToken = "r2", expire = "200", isSignup = false, customerId = 7),
            tokenDao.getToken()
        )

        // deleteAll empties the table, so getToken returns null again.
        tokenDao.deleteAll()
        assertNull(tokenDao.getToken())
    }
}
