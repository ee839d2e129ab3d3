/*
 * Drives the app's address screens end to end under Robolectric, signed in as the seed customer,
 * and checks both what the screens show and the addresses the test server stores. Each test
 * reaches the list through openAddresses, acts through the Ui helper, and reads the result back
 * with addresses. The seed customer starts with two addresses, so the tests expect one after a
 * delete, three after an add and still two after a refused add. The map screens get a GoogleMap
 * from deviceMap, handed to each screen's ViewModel, whose camera starts at latitude 0 and moves
 * only when the app moves it.
 */
package ro.pelvibex.app.ui.account

import android.view.View
import android.widget.TextView
import android.location.Location
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.delivery.additional.address.DeliveryInfoFragment
import ro.pelvibex.app.ui.delivery.additional.address.DeliveryInfoViewModel
import ro.pelvibex.app.ui.delivery.map.choose.ChooseOnMapFragment
import ro.pelvibex.app.ui.delivery.map.choose.ChooseOnMapViewModel
import ro.pelvibex.app.ui.delivery.map.confirm.ConfirmOnMapFragment
import ro.pelvibex.app.ui.delivery.map.confirm.ConfirmOnMapViewModel
import ro.pelvibex.app.ui.delivery.search.SearchDeliveryFragment

/** Addresses (jobs 49, 50), signed in as the seed customer, from the More tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressJobsTest {

    /**
     * A fresh Ui per test: start builds it and logs in, and stop releases it after every test,
     * whether it passed or failed.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn()
    }

    @After
    fun stop() = ui.stop()

    private fun openAddresses() {
        // Setting selectedItemId switches the bottom navigation as a tap on the More item would.
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
        // Dialogs that may cover the More screen are closed first, so the tap below reaches the
        // screen's row.
        ui.closeDialogs()
        ui.tap(R.id.llMyAddress)
        ui.waitForScreen(R.id.addressListFragment)
        // Waiting for a seed address's text makes sure the list has loaded before any test taps a
        // row.
        ui.waitForText("Strada Lipscani 10, ap. 4")
    }

    /**
     * Reads the seed customer's addresses from the test server's state as JSON objects, in the
     * order of the addresses object's entries; callers use size and last(), so a newly added
     * address is expected as the last entry.
     */
    private fun addresses() = ui.server.customerState(Ui.SEED_EMAIL)["addresses"].asJsonObject.entrySet().map { it.value.asJsonObject }

    @Test
    fun `a saved address's contact is changed, and another address is deleted`() {
        openAddresses()
        ui.screenshot("address-list")

        ui.tap("Strada Lipscani 10, ap. 4")
        ui.waitForScreen(R.id.editAddressFragment)
        // The contact field is filled after the screen opens, so the test waits for the saved
        // value before it judges the save button.
        ui.waitFor("the address's contact") { ui.view<android.widget.EditText>(R.id.etContactPerson).text.toString() == "Ana Popescu" }
        // Nothing changed yet: nothing to save.
        assertFalse(ui.view<View>(R.id.btSaveAddress).isEnabled)
        // A name with digits is refused.
        ui.type(R.id.etContactPerson, "Ion 2")
        // The error text is taken from the app's own strings, so the check follows the app's
        // wording.
        ui.waitForText(ui.activity.getString(R.string.label_contact_address_invalid))
        assertFalse(ui.view<View>(R.id.btSaveAddress).isEnabled)
        ui.type(R.id.etContactPerson, "Ion Popescu")
        ui.screenshot("address-edit")
        ui.tap(R.id.btSaveAddress)
        ui.waitForScreen(R.id.addressListFragment)
        // Matching on the whole JSON text finds the new name in whichever field of the address
        // holds it.
        ui.waitFor("the new contact on the server") { addresses().any { it.toString().contains("Ion Popescu") } }

        ui.tap("Bulevardul Pipera 42")
        ui.waitForScreen(R.id.editAddressFragment)
        ui.tap(R.id.btDeleteAddress)
        // The delete asks for confirmation, and tapping the dialog's delete label gives it.
        ui.tap(ui.activity.getString(R.string.label_delete))
        ui.waitForScreen(R.id.addressListFragment)
        // The two seed addresses minus the deleted one leave 1 on the server.
        ui.waitFor("the address gone from the server") { addresses().size == 1 }
        // The list is checked apart from the server, since the screen refreshes on its own.
        ui.waitFor("the address gone from the list") { !ui.shows("Bulevardul Pipera 42") }
    }

    @Test
    fun `a new phone does not let an invalid contact name be saved`() {
        openAddresses()
        ui.tap("Strada Lipscani 10, ap. 4")
        ui.waitForScreen(R.id.editAddressFragment)
        ui.waitFor("the address's contact") { ui.view<android.widget.EditText>(R.id.etContactPerson).text.toString() == "Ana Popescu" }
        ui.type(R.id.etContactPerson, "Ion 2")
        // Changing the phone after an invalid name must not re-enable saving, because the name's
        // error still holds.
        ui.type(R.id.etContactPhone, "0733111222")
        assertFalse(ui.view<View>(R.id.btSaveAddress).isEnabled)
    }

    @Test
    fun `an address is added through the wizard - street, number, the pin on the map and the contact`() {
        openAddresses()
        ui.tap("Add address")
        ui.waitForScreen(R.id.searchDeliveryFragment)
        ui.type(R.id.etStreet, "Lipscani")
        // Typing a street shows the search's suggestions; the test waits for one before tapping
        // it.
        ui.waitForText("Strada Lipscani")
        ui.screenshot("address-search")
        ui.tap("Strada Lipscani")

        ui.waitForScreen(R.id.deliveryNumberFragment)
        ui.type(R.id.etStreetNumber, "12")
        ui.screenshot("address-number")
        ui.tap(R.id.btContinue)

        ui.waitForScreen(R.id.deliveryOnMapFragment)
        // Back from the map, the number screen still names the street.
        ui.back()
        ui.waitForScreen(R.id.deliveryNumberFragment)
        // Only the start is checked, as the line may carry more after the street's name.
        ui.waitFor("the street line") { ui.view<TextView>(R.id.tvStreet).text.startsWith("Strada Lipscani") }
        ui.tap(R.id.btContinue)

        ui.waitForScreen(R.id.deliveryOnMapFragment)
        // The map draws nothing here: it hands the app's own callback a map whose camera follows the app's moves, as a device's does.
        val map = deviceMap()
        // The ViewModel is taken with the shown fragment as owner, and onMapReady gets the fake
        // map as if the map view had loaded.
        ViewModelProvider(ui.shown<ConfirmOnMapFragment>())[ConfirmOnMapViewModel::class.java].onMapReady(map)
        // The fake camera starts at latitude 0.0, so any other value means the app has moved it to
        // the address; the confirm button must be there as well.
        ui.waitFor("the camera on the address") { map.cameraPosition.target.latitude != 0.0 && ui.hasView(R.id.btConfirm) }
        ui.screenshot("address-map")
        ui.tap(R.id.btConfirm)

        ui.waitForScreen(R.id.additionalDeliveryInfoFragment)
        ui.type(R.id.etAdditionalAddressValue, "Interfon 12")
        ui.screenshot("address-info")
        ui.tap(R.id.btAddAddress)

        // The two seed addresses plus the new one make 3.
        ui.waitFor("the new address on the server") { addresses().size == 3 }
        val added = addresses().last()
        // The stored street joins the chosen street and the typed number with ", Nr. " between
        // them.
        assertTrue(added.toString(), added["street"].asString.startsWith("Strada Lipscani, Nr. 12"))
        // The latitude may differ from 44.4316 by up to 0.01, so any value from 44.4216 to 44.4416
        // passes.
        assertEquals(44.4316, added["lat"].asDouble, 0.01)
    }

    @Test
    fun `an address outside the delivery area is refused, and another can be chosen`() {
        openAddresses()
        ui.tap("Add address")
        ui.waitForScreen(R.id.searchDeliveryFragment)
        ui.type(R.id.etStreet, "Turzii")
        ui.waitForText("Calea Turzii")
        ui.tap("Calea Turzii")
        ui.waitForScreen(R.id.deliveryNumberFragment)
        ui.type(R.id.etStreetNumber, "5")
        ui.tap(R.id.btContinue)

        // Calea Turzii 5 leads to the unavailable screen instead of the map.
        ui.waitForScreen(R.id.deliveryUnavailableFragment)
        ui.screenshot("address-unavailable")
        ui.tap(R.id.btAddOtherAddress)
        ui.waitForScreen(R.id.searchDeliveryFragment)
        // Nothing was added, so the seed's two addresses remain.
        assertEquals(2, addresses().size)
    }

    @Test
    fun `an address is added from the current location, placed on the map`() {
        openAddresses()
        ui.tap("Add address")
        ui.waitForScreen(R.id.searchDeliveryFragment)
        // The device's location service reports where the customer stands to the app's own callback.
        val search = ui.shown<SearchDeliveryFragment>()
        // The fragment keeps its location callback in a private field, read by reflection so a fix
        // can be fed to the same callback the location service would call.
        val callback = search.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(search) as LocationCallback
        // One GPS fix at 44.4397, 26.0966; with it the app leaves the search for the choose-on-map
        // screen.
        callback.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 44.4397; longitude = 26.0966 })))

        ui.waitForScreen(R.id.chooseOnMapFragment)
        // Each map screen gets its own fake map, because each fake keeps its own camera target.
        val map = deviceMap()
        ViewModelProvider(ui.shown<ChooseOnMapFragment>())[ChooseOnMapViewModel::class.java].onMapReady(map)
        ui.waitFor("the camera on the location") { map.cameraPosition.target.latitude != 0.0 }
        ui.screenshot("address-choose-map")
        ui.tap(R.id.btConfirm)

        ui.waitForScreen(R.id.deliveryInfoFragment)
        val infoMap = deviceMap()
        ViewModelProvider(ui.shown<DeliveryInfoFragment>())[DeliveryInfoViewModel::class.java].onMapReady(infoMap)
        ui.waitFor("the camera on the address") { infoMap.cameraPosition.target.latitude != 0.0 }
        // The app fills the street field from the chosen point; the test types only the number.
        ui.waitFor("the street found there") { ui.view<android.widget.EditText>(R.id.etStreetValue).text.isNotBlank() }
        ui.type(R.id.etStreetNumberValue, "100")
        ui.screenshot("address-delivery-info")
        ui.tap(R.id.btAddAddress)

        ui.waitFor("the new address on the server") { addresses().size == 3 }
        // The stored street is the one the app found at the location, checked by its start.
        assertTrue(addresses().last().toString(), addresses().last()["street"].asString.startsWith("Calea Victoriei"))
    }

    /** A map as the device's: its camera goes where the app moves it. */
    private fun deviceMap(): GoogleMap {
        // Shared by the proxies below: moveCamera and animateCamera write it, and
        // getCameraPosition reads it.
        var target = LatLng(0.0, 0.0)
        // Builds an implementation of an interface with java.lang.reflect.Proxy that passes each
        // call's method name and arguments to answer; a null answer for a method returning
        // primitive boolean becomes false, since a proxy returning null there throws
        // NullPointerException.
        fun <T> fake(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
                answer(m.name, args ?: emptyArray()) ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
            })
        // The camera update factory's delegate answers newLatLngZoom with its first argument, the
        // LatLng, wrapped, so the fake map's moveCamera can unwrap it back; only these updates
        // carry a position the fake map reads.
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            if (name == "newLatLngZoom") ObjectWrapper.wrap<Any>(args[0]!!) else null
        })
        // moveCamera and animateCamera move target only when the wrapped update is a LatLng;
        // getCameraPosition reports it at zoom 19 with no tilt or bearing; getUiSettings returns a
        // settings fake that answers every call with null or false; everything else answers null.
        return GoogleMap(fake(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "moveCamera", "animateCamera" -> { (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as? LatLng)?.let { target = it }; null }
                "getCameraPosition" -> CameraPosition(target, 19f, 0f, 0f)
                "getUiSettings" -> fake(IUiSettingsDelegate::class.java) { _, _ -> null }
                else -> null
            }
        })
    }
}
