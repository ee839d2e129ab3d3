/*
 * Robolectric tests for the account screens reached from the More tab, plus deep-link login,
 * expired sessions and logout. Each test starts a Ui, usually logs the seeded customer in, reaches
 * a screen through openMore or goToMore and drives views by id or visible text. Each test then
 * checks both the screen and the customer state held by ui.server. Loading, navigation and server
 * writes finish asynchronously, so every check polls through waitFor. In openMore the order
 * matters: the tab is selected, the More screen is awaited and dialogs are closed before a row is
 * tapped.
 */
package ro.pelvibex.app.ui.account

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import ro.calmero.auth.internal.WebviewLoginActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/** Billing profiles, account details, account deletion and logout (jobs 51-54), from the More tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /**
     * row is the view id tapped on More and screen is the destination id awaited; closeDialogs
     * runs first so that no dialog covers the row.
     */
    private fun openMore(row: Int, screen: Int) {
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        ui.closeDialogs()
        ui.tap(row)
        ui.waitForScreen(screen)
    }

    /**
     * Reads the seeded customer's billings map from the server and returns its values as JSON
     * objects, dropping the keys.
     */
    private fun billings() = ui.server.customerState(Ui.SEED_EMAIL)["billings"].asJsonObject.entrySet().map { it.value.asJsonObject }

    /** Picks [item] in the spinner, again if the list was refilled (a county's cities arrive more than once) and the pick was reset. */
    private fun choose(spinner: Int, item: String) {
        ui.waitFor("$item chosen") {
            val s = ui.view<Spinner>(spinner)
            // An item already selected counts as chosen only if it stays selected for 500 ms, so a
            // refill that resets the pick sends the loop back to selecting.
            if (s.selectedItem == item) return@waitFor ui.tryWaitFor(500) { s.selectedItem != item }.not()
            (0 until (s.adapter?.count ?: 0)).firstOrNull { s.adapter.getItem(it) == item }?.let { s.setSelection(it) }
            // Returning false even after setSelection lets the next round confirm that the pick
            // held.
            false
        }
    }

    @Test
    fun `a billing profile is added with county, city and registration number, after an empty form is refused`() {
        ui.logIn()
        openMore(R.id.llBilling, R.id.fragmentAccountBilling)
        ui.waitForText("Exemplu Consult SRL")
        ui.screenshot("billing-list")
        ui.tap(ui.activity.getString(R.string.label_add_billing))
        ui.waitForScreen(R.id.fragmentAddBilling)

        ui.tap(R.id.btnAdd)
        ui.waitFor("the required-field error") { ui.view<TextInputLayout>(R.id.tilCompanyName).error != null }
        ui.closeDialogs()
        // The refused form leaves the server with only the one seeded profile.
        assertEquals(1, billings().size)

        ui.type(R.id.etCompanyName, "Brutăria Nouă SRL")
        choose(R.id.sCompanyROLabel, "RO")
        ui.type(R.id.etCompanyNumber, "87654321")
        choose(R.id.sCompanyIndicatives, "J")
        choose(R.id.sCompanyProvinceCodes, "23")
        ui.type(R.id.etCompanyRegistrationNumber, "456")
        choose(R.id.sCompanyYear, "2020")
        // The county is chosen before the city, whose spinner fills in from the county, as choose
        // describes.
        choose(R.id.sCounty, "Ilfov")
        choose(R.id.sCity, "Otopeni")
        ui.type(R.id.etAddressName, "Strada Zborului 5")
        ui.screenshot("billing-add")
        ui.tap(R.id.btnAdd)

        ui.waitForScreen(R.id.fragmentAccountBilling)
        ui.waitForText("Brutăria Nouă SRL")
        val added = billings().first { it["companyName"].asString == "Brutăria Nouă SRL" }
        assertEquals("Otopeni", added["city"].asString)
        // The four registration parts are stored as separate fields; joined with slashes they must
        // read the values chosen above, J/23/456/2020.
        assertEquals("J/23/456/2020", listOf("registrationNumberIndicative", "registrationNumberProvinceCode", "registrationNumberCode", "registrationNumberYear").joinToString("/") { added[it].asString })
    }

    @Test
    fun `a billing profile is opened and deleted`() {
        ui.logIn()
        openMore(R.id.llBilling, R.id.fragmentAccountBilling)
        ui.waitForText("Exemplu Consult SRL")
        ui.tap("Exemplu Consult SRL")
        ui.waitForScreen(R.id.fragmentBilling)
        ui.waitFor("the profile's IBAN") { ui.shows("RO49AAAA1B31007593840000") }
        ui.screenshot("billing-details")

        ui.tap(R.id.btnDelete)
        // The second tap confirms the deletion in the dialog that the first tap opens.
        ui.tap(ui.activity.getString(R.string.label_delete))

        ui.waitForScreen(R.id.fragmentAccountBilling)
        // Polls the server until the billings map is empty, meaning the only seeded profile is
        // gone.
        ui.waitFor("the profile gone from the server") { billings().isEmpty() }
        assertTrue(ui.tryWaitFor { ui.hasView(R.id.btAddBilling) })
    }

    @Test
    fun `account details show the customer, whose phone opens the phone change`() {
        ui.logIn()
        openMore(R.id.rlAccount, R.id.accountDetailsFragment)
        ui.waitForText("ana@example.ro")
        ui.waitForText("0722123456")
        ui.screenshot("account-details")

        ui.tap("0722123456")

        ui.waitForTop(R.id.phoneValidation)
    }

    @Test
    fun `a customer eligible for the Genius trial starts it from account details`() {
        // Logs in a customer other than the seed, whose account details offer the trial.
        ui.logIn("mihai@example.ro")
        openMore(R.id.rlAccount, R.id.accountDetailsFragment)
        ui.waitForText("Încearcă Genius")
        ui.screenshot("account-details-trial")

        ui.tap("Activează")

        // Checks the server first and then the UI: the card has to disappear once the genius flag
        // is true.
        ui.waitFor("the trial on the server") { ui.server.customerState("mihai@example.ro")["genius"].asBoolean }
        ui.waitFor("the trial card gone") { !ui.shows("Încearcă Genius") }
    }

    @Test
    fun `the account is deleted after its confirmation`() {
        ui.logIn()
        openMore(R.id.rlAccount, R.id.accountDetailsFragment)
        ui.waitForText(ui.activity.getString(R.string.delete_account))
        ui.tap(ui.activity.getString(R.string.delete_account))
        ui.waitForScreen(R.id.confirmDeleteAccountFragment)
        ui.waitForText(ui.activity.getString(R.string.delete_account_confirm_title))
        ui.screenshot("account-delete")

        ui.tap(ui.activity.getString(R.string.delete_account_confirm_button))

        ui.waitForText(ui.activity.getString(R.string.delete_account_title_success))
        // The whole customer state is the failure message; the flag may be absent, hence the
        // null-safe check against true.
        assertTrue(ui.server.customerState(Ui.SEED_EMAIL).toString(), ui.server.customerState(Ui.SEED_EMAIL)["anonymizing"]?.asBoolean == true)
    }

    /**
     * Same steps as openMore, without tapping a row.
     */
    private fun goToMore() {
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        ui.closeDialogs()
    }

    @Test
    fun `the login link signs a visitor in through the web login page`() {
        ui.openLink("https://www.pelvibex.ro/login")
        ui.waitForScreen(R.id.deeplinkLoginFragment)
        var started: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes the recorded start from the queue, so it is kept in
        // started for the checks and the reply that follow.
        ui.waitFor("the web login page") { started = shadowOf(ui.activity).nextStartedActivityForResult; started != null }
        assertEquals(WebviewLoginActivity::class.java.name, started!!.intent.component?.className)

        // Answers the started intent with RESULT_OK and a result_code taken from ui.webLoginCode,
        // as the login page would return it.
        shadowOf(ui.activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("result_code", ui.webLoginCode()))

        ui.waitFor("the customer signed in") { ui.accessToken() != null }
        ui.waitFor("the login screen closed") { ui.screen != R.id.deeplinkLoginFragment }
    }

    @Test
    fun `when the server refuses the token and its refresh, the session-expired screen lets the customer go on as a visitor`() {
        ui.logIn()
        // With the sessions ended on the server, the next call, made by the history row, fails
        // with both the token and its refresh.
        ui.server.endSessions(Ui.SEED_EMAIL)
        goToMore()
        ui.tap(R.id.llHistory)

        ui.waitForScreen(R.id.sessionExpiredFragment)
        ui.screenshot("session-expired")
        ui.tap(ui.activity.getString(R.string.label_continue_as_visitor))

        // Both the stored token and the account row in the local database must be gone.
        ui.waitFor("the local account wiped") { ui.accessToken() == null && runBlocking { ui.database.accountDao().getAccountDetails() } == null }
        ui.waitFor("the session-expired screen closed") { ui.screen != R.id.sessionExpiredFragment }
    }

    @Test
    fun `logging out from More wipes the account, and More no longer shows the customer's points`() {
        ui.logIn()
        goToMore()
        ui.waitFor("the points") { ui.hasView(R.id.tvFreshpointsBalance) }
        // The balance text is captured so that its absence can be checked anywhere on screen after
        // logout.
        val points = ui.view<TextView>(R.id.tvFreshpointsBalance).text.toString()

        ui.tap(R.id.btLogout)

        ui.waitFor("signed out") { ui.accessToken() == null && ui.hasView(R.id.btLogin) }
        ui.screenshot("more-logged-out")
        assertFalse(ui.hasView(R.id.tvFreshpointsBalance))
        // texts() is the failure message, so a failing check shows what was on screen.
        assertFalse(ui.texts().toString(), ui.texts().contains(points))
    }
}
