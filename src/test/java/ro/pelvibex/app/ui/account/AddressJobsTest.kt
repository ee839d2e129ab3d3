package ro.pelvibex.app.ui.account

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/** Addresses (jobs 49, 50), signed in as the seed customer, from the More tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn()
    }

    @After
    fun stop() = ui.stop()

    private fun openAddresses() {
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        ui.closeDialogs()
        ui.tap(R.id.llMyAddress)
        ui.waitForScreen(R.id.addressListFragment)
        ui.waitForText("Strada Lipscani 10, ap. 4")
    }

    private fun addresses() = ui.server.customerState(Ui.SEED_EMAIL)["addresses"].asJsonObject.entrySet().map { it.value.asJsonObject }

    @Test
    fun `a saved address's contact is changed, and another address is deleted`() {
        openAddresses()
        ui.screenshot("address-list")

        ui.tap("Strada Lipscani 10, ap. 4")
        ui.waitForScreen(R.id.editAddressFragment)
        ui.waitFor("the address's contact") { ui.view<android.widget.EditText>(R.id.etContactPerson).text.toString() == "Ana Popescu" }
        // Nothing changed yet: nothing to save.
        assertFalse(ui.view<View>(R.id.btSaveAddress).isEnabled)
        ui.type(R.id.etContactPerson, "Ion Popescu")
        ui.screenshot("address-edit")
        ui.tap(R.id.btSaveAddress)
        ui.waitForScreen(R.id.addressListFragment)
        ui.waitFor("the new contact on the server") { addresses().any { it.toString().contains("Ion Popescu") } }

        ui.tap("Bulevardul Pipera 42")
        ui.waitForScreen(R.id.editAddressFragment)
        ui.tap(R.id.btDeleteAddress)
        ui.tap(ui.activity.getString(R.string.label_delete))
        ui.waitForScreen(R.id.addressListFragment)
        ui.waitFor("the address gone from the server") { addresses().size == 1 }
        assertFalse(ui.shows("Bulevardul Pipera 42"))
    }
}
