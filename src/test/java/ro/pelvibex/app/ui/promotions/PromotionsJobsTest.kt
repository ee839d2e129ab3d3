/*
 * Checks the promotions screen, reached from the empty cart's start shopping button or by direct
 * navigation with a campaign code. It also checks the custom, new-products and save-me listings
 * that open from links. Product lists are not read from the screen's texts. They come from the
 * snapshot of the single ProductPagingAdapter inside the listing's ConcatAdapter, so checks see
 * every loaded item in order, including those scrolled off screen. One test reads the selected
 * campaign straight from NewPromotionsViewModel.
 */
package ro.pelvibex.app.ui.promotions

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter
import ro.pelvibex.app.ui.promotions.main.NewPromotionsFragment
import ro.pelvibex.app.ui.promotions.main.NewPromotionsFragmentArgs
import ro.pelvibex.app.ui.promotions.main.NewPromotionsViewModel

/** Jobs 66-67: browse promotions; custom, new-products and save-me listings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromotionsJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the offers open on the first campaign with its products, and another campaign shows its own`() {
        openCart()
        // The start shopping button shows while the cart is empty, and it leads to the promotions
        // screen.
        ui.waitForText(ui.activity.getString(R.string.cart_start_shopping))
        ui.screenshot("cart-empty")
        ui.tap(ui.activity.getString(R.string.cart_start_shopping))
        ui.waitForScreen(R.id.newPromotionsFragment)
        ui.waitForText("Reduceri la produsele de bază")
        // The exact list, in this order, is expected for the first campaign.
        ui.waitFor("the campaign's products") { shownProducts() == listOf("Mere Golden 1 kg", "Lapte integral 3,5% 1 l", "Spaghete 500 g", "Ton în ulei 160 g", "Ulei de floarea-soarelui 1 l") }
        ui.screenshot("promotions")

        ui.tap("Luna lactatelor")
        ui.waitForText("10% reducere la lactate și ouă")
        // "Spaghete 500 g" disappearing shows that the dairy campaign's products replaced the
        // first campaign's products rather than joining them.
        ui.waitFor("the dairy campaign's products") { "Telemea de vacă 400 g" in shownProducts() && "Spaghete 500 g" !in shownProducts() }
        // A 600 swipe up on the listing scrolls it before the collapsed screenshot.
        ui.swipeUp(R.id.rvProductListing, 600)
        ui.screenshot("promotions-collapsed")
    }

    @Test
    fun `a tap on the campaign shown keeps it selected`() {
        openCart()
        ui.tap(ui.activity.getString(R.string.cart_start_shopping))
        ui.waitForScreen(R.id.newPromotionsFragment)
        ui.tap("Luna lactatelor")
        ui.waitFor("the dairy campaign's products") { "Telemea de vacă 400 g" in shownProducts() }
        // The view model is taken from the shown fragment's own store, so it is the instance that
        // drives the screen.
        val viewModel = ViewModelProvider(ui.shown<NewPromotionsFragment>())[NewPromotionsViewModel::class.java]
        // Reads one snapshot of the promotions and returns the codes marked selected.
        fun selected() = runBlocking { viewModel.promotions.first() }.filter { it.isSelected }.map { it.code }

        ui.tapLast("Luna lactatelor")

        // tryWaitFor returns true if the selection differs from just luna-lactatelor at any point
        // within 2000 ms. assertFalse therefore requires the campaign to stay selected for the
        // whole window.
        assertFalse(ui.tryWaitFor(2_000) { selected() != listOf("luna-lactatelor") })
    }

    @Test
    fun `a campaign that has ended says so and the offers fall back to the first running one`() {
        openCart()
        // The code "vara-trecuta" names a campaign the server treats as ended, so the expired
        // message shows.
        ui.navigate(R.id.action_cart_to_promotions, NewPromotionsFragmentArgs(code = "vara-trecuta").toBundle())
        ui.waitForText(ui.activity.getString(R.string.error_expired_promotion))
        // "Mere Golden 1 kg" belongs to the first running campaign, which proves the fallback.
        ui.waitFor("the first running campaign") { "Mere Golden 1 kg" in shownProducts() }
        ui.screenshot("promotion-expired")
    }

    @Test
    fun `a custom listing opened from its link lists its products`() {
        ui.openLink("https://www.shop.example/l/mic-dejun")
        ui.waitForScreen(R.id.customListingFragment)
        ui.waitForText("Mic dejun")
        ui.waitFor("the listing's products") {
            // The exact list in order; it matches only once the whole listing has loaded into the
            // snapshot.
            listed() == listOf("Lapte integral 3,5% 1 l", "Telemea de vacă 400 g", "Ouă mărimea M 10 buc", "Iaurt grecesc 400 g", "Suc de portocale 100% 1 l")
        }
        ui.screenshot("custom-listing")
    }

    @Test
    fun `new products and save-me listings open from their links`() {
        ui.openLink("https://www.shop.example/noutati")
        ui.waitForScreen(R.id.customListingFragment)
        ui.waitForText("Noutăți")
        ui.waitFor("the new products") { "Vin roșu sec 750 ml" in listed() }

        ui.openLink("https://www.shop.example/save-me")
        ui.waitForText("Expiră curând")
        // The save-me listing must hold exactly these two products, in this order.
        ui.waitFor("the save-me products") { listed() == listOf("Salată verde 1 buc", "Mozzarella 125 g") }
        ui.screenshot("save-me")
    }

    @Test
    fun `an unknown listing is not found`() {
        ui.openLink("https://www.shop.example/l/nu-exista")
        ui.waitForScreen(R.id.notFoundFragment)
    }

    // ---- steps

    /** The names of the products that the shown listing holds. */
    private fun listed(): List<String> {
        // The cast fails if the listing's adapter isn't a ConcatAdapter, and single() fails unless
        // exactly one of its parts is a ProductPagingAdapter.
        val adapter = ui.view<RecyclerView>(R.id.rvProductListing).adapter as ConcatAdapter
        // snapshot() holds only the pages loaded so far. Rows that aren't ProductData are dropped,
        // leaving product names.
        return adapter.adapters.filterIsInstance<ProductPagingAdapter>().single().snapshot().items
            .filterIsInstance<ListingData.ProductData>().map { it.product.name }
    }

    private fun openCart() {
        // Selects the cart tab on the bottom navigation directly, without a tap.
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_cart
        ui.waitForScreen(R.id.cartFragment)
    }

    private fun shownProducts() = listed()
}
