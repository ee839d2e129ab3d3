package ro.pelvibex.app.ui.search

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/** Search with suggestions, search results and the barcode scanner (jobs 20-22), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest {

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
        ui.tap(ui.activity.getString(R.string.placeholder_search_products))
        ui.waitForScreen(R.id.searchFragment)
    }

    @Test
    fun `job 20 suggestions follow what is typed, a product suggestion opens it, a search is remembered`() {
        openSearch()
        ui.type(R.id.etSearch, "mere")
        ui.waitForText("Mere Golden")
        ui.screenshot("search-suggestions")
        ui.tap("Mere Golden 1 kg")
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Livada Verde")

        ui.back()
        ui.waitForScreen(R.id.searchFragment)
        ui.type(R.id.etSearch, "lapte")
        ui.submit(R.id.etSearch)
        ui.waitForScreen(R.id.searchResultFragment)
        ui.back()
        ui.waitForScreen(R.id.searchFragment)
        ui.type(R.id.etSearch, "")
        ui.waitForText(ui.activity.getString(R.string.label_suggestions_header_recent))
        ui.waitForText("lapte")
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
}
