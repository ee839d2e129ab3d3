package ro.pelvibex.app.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/** The start (job 1) and home's jobs (4-9), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the start opens home on the prefetched shop data`() {
        ui.waitForText("Fructe și legume")
        ui.screenshot("home")

        // The splash made the cart on the server, and the queued work stored the category tree.
        assertEquals(200, ui.serverCall("GET", "/orders/${ui.cartToken()}").first)
        ui.waitFor("the category tree") { runBlocking { ui.database.productCategoryDao().loadItems().first() }.isNotEmpty() }
        assertTrue(ui.shows("Livrăm în București și Ilfov."))
    }

    @Test
    fun `after login home offers the feature intro, which opens its slides once`() {
        ui.logIn()
        ui.waitForText(INTRO)
        ui.screenshot("home-intro")

        ui.tap(INTRO)

        ui.waitForTop(R.id.introFragment)
        ui.waitForText("Bine ai venit")
        ui.screenshot("intro")
        ui.waitFor("the intro dismissed on the server") {
            ui.server.customerState(Ui.SEED_EMAIL)["dismissedSegments"].asJsonArray.any { it.asInt == 1 }
        }
        ui.back()
        ui.waitFor("the intro to leave home") { !ui.shows(INTRO) }
    }

    @Test
    fun `home's sections open a product, a listing, a promotion and a recipe`() {
        showSection("Ofertele săptămânii")
        ui.tap("Mere Golden 1 kg")
        ui.waitForScreen(R.id.productPageFragment)
        ui.back()

        ui.tap("image")
        ui.waitForScreen(R.id.newPromotionsFragment)
        ui.back()

        showSection("Produse românești")
        ui.tap("Vezi toate")
        ui.waitForScreen(R.id.customListingFragment)
        ui.back()

        showSection("Rețete rapide")
        ui.screenshot("home-recipes")
        ui.tap("Spaghete cu ton și roșii")
        ui.waitForScreen(R.id.recipeFragment)
    }

    @Test
    fun `a carousel's product goes to the server's cart and to the favourites`() {
        ui.logIn()
        showSection("Ofertele săptămânii")
        ui.screenshot("home-products")

        ui.tap("Add to cart")
        ui.tap(R.id.ivFavorites)

        ui.waitFor("the apples in the server's cart") {
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray
                .any { it.asJsonObject["variantCode"].asString == "P001-1" }
        }
        ui.waitFor("the apples in the favourites") {
            ui.server.customerState(Ui.SEED_EMAIL)["wishlist"].asJsonObject.has("P001-1")
        }
    }

    /** Scrolls home's sections until one shows [text]. */
    private fun showSection(text: String) {
        ui.waitFor("home's sections") { ui.view<RecyclerView>(R.id.rvContent).adapter!!.itemCount > 3 }
        val list = ui.view<RecyclerView>(R.id.rvContent)
        for (i in 0 until list.adapter!!.itemCount) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            if (ui.tryWaitFor(1_000) { ui.shows(text) }) return
        }
        throw AssertionError("No section shows \"$text\"")
    }

    private companion object {
        const val INTRO = "Descoperă noutățile din aplicație"
    }
}
