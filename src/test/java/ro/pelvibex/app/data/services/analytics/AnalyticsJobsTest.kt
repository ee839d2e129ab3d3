/*
 * Drives a product page through Ui against the backend and reads the events list that
 * AppsFlyerLib's instance keeps, checking that the view event and the add-to-cart event carry the
 * product's price, currency and id. Each test gets a fresh Ui in start, and stop ends it.
 */
package ro.pelvibex.app.data.services.analytics

import com.appsflyer.AppsFlyerLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs

/** Job 83: the events of a product page and an add to cart go through AnalyticsServiceImpl to every SDK, and the app goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `viewing a product and adding it to the cart log their events, with the product's price`() {
        val events = AppsFlyerLib.getInstance().loggedEvents
        // The list belongs to the process-wide instance, so it is emptied first; otherwise events
        // logged while home started could be matched by the first {} lookups below.
        events.clear()
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "banane").toBundle())
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Banane")
        ui.waitFor("the product view event") { events.any { it.first == "af_content_view" } }
        val view = events.first { it.first == "af_content_view" }.second
        assertEquals(7.49, view["af_price"] as Double, 0.001)
        assertEquals("RON", view["af_purchase_currency"])

        // The quantity placeholder with 0 shows once the page can take the add-to-cart tap.
        ui.waitForText(ui.activity.getString(R.string.placeholder_added_product_to_cart, 0))
        ui.tap(R.id.vBackgroundAddToCartButton)
        ui.waitFor("the add-to-cart event") { events.any { it.first == "af_add_to_cart" } }
        val added = events.first { it.first == "af_add_to_cart" }.second
        // The add-to-cart event must name the same content id as the view event, which ties it to
        // the product viewed.
        assertEquals(view["af_content_id"], added["af_content_id"])
        assertEquals(7.49, added["af_price"] as Double, 0.001)
        // After the tap the app must still be on the product page.
        assertEquals(R.id.productPageFragment, ui.screen)
    }
}
