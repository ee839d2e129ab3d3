/*
 * Robolectric tests drive product search, its results and the barcode scanner through the shared
 * Ui helper, which is started before each test and stopped after it. The search tests type into
 * the search field, submit or pick suggestions, and then check the screens, the server's cart, and
 * the analytics events collected by AppsFlyerLib. The scanner test first gives the host the camera
 * permission and a back camera through Robolectric shadows. It then feeds barcodes straight into
 * the scanner view model's private result method by reflection, passing a proxy that stands in for
 * ML Kit's barcode source.
 */
package ro.pelvibex.app.ui.search

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.robolectric.shadows.ShadowCameraCharacteristics
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.scanner.BarcodeScannerFragment
import ro.pelvibex.app.ui.scanner.BarcodeScannerViewModel

/** Search with suggestions, search results and the barcode scanner (jobs 20-22), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest {

    /**
     * Assigned fresh in start before every test; every test and helper goes through it.
     */
    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /** Products tab → its search field: the search screen. */
    private fun openSearch() {
        ui.tap(R.id.navigation_products)
        ui.waitForScreen(R.id.productsCategoryFragment)
        // The search field is found by its placeholder text, and the tap opens the search screen.
        ui.tap(ui.activity.getString(R.string.placeholder_search_products))
        ui.waitForScreen(R.id.searchFragment)
    }

    @Test
    fun `job 20 suggestions follow what is typed, a product suggestion opens it, a search is remembered`() {
        openSearch()
        ui.type(R.id.etSearch, "lapte")
        // Among the suggestions for what is typed (the recommendations above them list other products).
        ui.waitForText("Lapte degresat 1,5% 1 l")
        // The points pill under its name shows its points, 6 for its 6.29 Lei.
        ui.waitFor("its points pill") { ui.texts().let { it.getOrNull(it.indexOf("Lapte degresat 1,5% 1 l") + 1) == "+6" } }
        // Moves the clock 300 ms before the screenshot, so delayed work triggered by typing has
        // run.
        ui.advance(300)
        ui.screenshot("search-suggestions")
        ui.tap("Lapte degresat 1,5% 1 l")
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("6.99 Lei")

        ui.back()
        ui.waitForScreen(R.id.searchFragment)
        ui.type(R.id.etSearch, "lapte")
        // Submitting the term is what stores it as a recent search, which the field-clearing step
        // below checks.
        ui.submit(R.id.etSearch)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.back()
        ui.waitForScreen(R.id.searchFragment)
        // An empty field shows the recent searches under their header instead of suggestions.
        ui.type(R.id.etSearch, "")
        ui.waitForText(ui.activity.getString(R.string.label_suggestions_header_recent))
        ui.waitForText("lapte")
    }

    @Test
    fun `job 21 the keyboard's search action, which comes with no key event, opens the results`() {
        openSearch()
        ui.type(R.id.etSearch, "lapte")
        // TextView.onEditorAction calls the editor listener with a null key event, just as a soft
        // keyboard does.
        ui.view<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.waitForText("Lapte integral 3,5%")
    }

    @Test
    fun `job 21 search results are sorted, add to the server's cart, and an unknown term says so`() {
        openSearch()
        ui.type(R.id.etSearch, "lapte")
        ui.submit(R.id.etSearch)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.waitForText("Lapte integral 3,5%")
        ui.screenshot("search-results")

        ui.tap(R.id.tvSort)
        ui.waitForTop(R.id.sortProductsDialog)
        ui.tap("Pre\u021b cresc\u0103tor")
        ui.waitForText("Pre\u021b cresc\u0103tor")

        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        ui.waitFor("a product of the results in the server's cart") {
            // Exactly one cart item shows that a single tap added a single product from the
            // results.
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.size() == 1
        }

        ui.back()
        ui.waitForScreen(R.id.searchFragment)
        ui.type(R.id.etSearch, "xyzzy")
        ui.submit(R.id.etSearch)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.waitForText(ui.activity.getString(R.string.label_search_no_results_details))
        ui.screenshot("search-empty")
    }

    @Test
    fun `job 21 back from a product, a sort logs the results' list view as often as the first sort did`() {
        openSearch()
        ui.type(R.id.etSearch, "lapte")
        ui.submit(R.id.etSearch)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.waitForText("Lapte integral 3,5%")
        // Lets logging from the first load finish, so it does not count toward the first sort.
        ui.advance(1000)
        // Each logged event is a pair whose first element is the event name; this list grows as
        // the app logs.
        val events = AppsFlyerLib.getInstance().loggedEvents
        // Counts af_view_list events before and after a sort, waits for at least one new event,
        // and then advances 1 s so any late duplicates are counted; for example, 3 before and 4
        // after gives 1.
        fun viewsLoggedBySort(label: String): Int {
            val before = events.count { it.first == "af_view_list" }
            ui.tap(R.id.tvSort)
            ui.waitForTop(R.id.sortProductsDialog)
            ui.tap(label)
            ui.waitFor("the sorted list's view") { events.count { it.first == "af_view_list" } > before }
            ui.advance(1000)
            return events.count { it.first == "af_view_list" } - before
        }
        val first = viewsLoggedBySort("Pre\u021b cresc\u0103tor")

        ui.tap("Lapte integral 3,5%")
        ui.waitForScreen(R.id.productPageFragment)
        ui.back()
        ui.waitForScreen(R.id.searchResultFragment)
        ui.waitForText("Lapte integral 3,5%")
        ui.advance(1000)
        // If the first sort logged 1 event, the sort after coming back must also log exactly 1,
        // not 2 or more.
        assertEquals(first, viewsLoggedBySort("Pre\u021b descresc\u0103tor"))
    }

    @Test
    fun `job 22 a scanned barcode opens its product, an unknown one is not found`() {
        shadowOf(ui.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The device has a back camera; the host has none.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // Registers camera "0" with the back-facing characteristics, so the scanner finds a back
        // camera to open.
        shadowOf(ui.activity.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        ui.navigate(R.id.action_homeFragment_to_scannerFragment)
        ui.waitForScreen(R.id.scannerFragment)
        ui.screenshot("scanner")

        // A code that the catalogue does not know leads to the not-found message.
        scan("0000000000000")
        ui.waitForText(ui.activity.getString(R.string.product_not_found))

        // The scanner takes no new code for half a second after each one.
        Thread.sleep(600)
        scan("5940000023757")
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Banane 1 kg")
    }

    /**
     * Hands [code] to the scanner's own result path, as the camera's analyzer does once ML Kit
     * reads a barcode (the host has no camera).
     */
    private fun scan(code: String) {
        val fragment = ui.shown<BarcodeScannerFragment>()
        // Gets the view model held in the fragment's ViewModelStore, so the scan reaches the same
        // instance the fragment observes.
        val viewModel = ViewModelProvider(fragment)[BarcodeScannerViewModel::class.java]
        // Answers the raw and display value with the code, the format with EAN-13 and the value
        // type with product; it returns null for every other method.
        val source = Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue", "getDisplayValue" -> code
                "getFormat" -> Barcode.FORMAT_EAN_13
                "getValueType" -> Barcode.TYPE_PRODUCT
                else -> null
            }
        } as BarcodeSource
        // onBarcodeScanned is not public, so it is called by reflection after isAccessible is set.
        BarcodeScannerViewModel::class.java.getDeclaredMethod("onBarcodeScanned", Barcode::class.java)
            .apply { isAccessible = true }.invoke(viewModel, Barcode(source))
        // Runs the main looper, so the view model's result reaches the fragment before the
        // caller's waits begin.
        ui.idle()
    }
}
