/*
 * Opens the freshlist tab by setting the bottom bar's selected item and checks its login gate, its
 * usual products and its favourites against the test server. The helpers read only the pager page
 * on screen. lists walks the view trees for visible product lists. usuals takes product names out
 * of those lists' paging adapter snapshots. tapIn scrolls a list until a row holding a text shows
 * a given view, then clicks it. After each action the server's cart or wishlist is read back.
 */
package ro.pelvibex.app.ui.freshlist

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.calmero.auth.internal.WebviewLoginActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter

/** Jobs 68-70: the freshlist tab with its login gate, the usual products and the favourites. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreshlistJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `a guest sees the login gate, logs in from it and gets the usual products`() {
        openFreshlist()
        ui.waitForText(ui.activity.getString(R.string.cart_freshlist_login_title))
        ui.screenshot("freshlist-gate")

        ui.tap(ui.activity.getString(R.string.cart_login))
        // Polled because the login activity starts after the tap's work has run. The call also
        // takes that activity off Robolectric's queue of started activities.
        val started = ui.waitForValue("the web login page") { shadowOf(ui.activity).nextStartedActivityForResult }
        assertEquals(WebviewLoginActivity::class.java.name, started.intent.component?.className)
        // The result is delivered against the started intent, with a login code from Ui in
        // result_code, as the login page would return it.
        shadowOf(ui.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result_code", ui.webLoginCode()))

        // Both conditions are needed: the pager appears once the gate is gone, and its list then
        // has to load the customer's usual products.
        ui.waitFor("the usual products") { ui.hasView(R.id.viewPager) && "Telemea de vacă 400 g" in usuals() }
        ui.screenshot("freshlist")
    }

    @Test
    fun `the usual products are searched, one goes to the cart, and a search with no match says so`() {
        ui.logIn()
        openFreshlist()
        ui.waitFor("the usual products") { "Spaghete 500 g" in usuals() }

        ui.type(R.id.etSearch, "lapte")
        // The search must leave exactly one product, so the add-to-cart tap below can only hit
        // that product.
        ui.waitFor("the search result") { usuals() == listOf("Lapte integral 3,5% 1 l") }
        ui.tap(ui.activity.getString(R.string.label_add_to_cart_simple))
        ui.waitFor("the milk in the server's cart") {
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.any { it.asJsonObject["variantCode"].asString == "P011-1" }
        }

        ui.type(R.id.etSearch, "ananas")
        // The empty-search text is the app's string filled in with the phrase that was searched.
        ui.waitForText(ui.activity.getString(R.string.label_history_empty_search, "ananas"))
        ui.screenshot("freshlist-no-match")
    }

    @Test
    fun `a favourite is removed from the list and the server's wishlist follows`() {
        ui.logIn()
        openFreshlist()
        // A tab tapped before the pager's first layout selects the tab but leaves the pager on its first page.
        ui.waitFor("the usual products") { usuals().isNotEmpty() }
        ui.tap(ui.activity.getString(R.string.label_fragment_more_favourite))
        ui.waitFor("the favourites") { usuals().toSet() == setOf("Telemea de vacă 400 g", "Ulei de măsline extravirgin 500 ml", "Vin roșu sec 750 ml") }
        ui.screenshot("favorites")

        // The favourites icon in that product's row removes it from the favourites.
        tapIn("Ulei de măsline", R.id.ivFavorites)

        ui.waitFor("the olive oil off the server's wishlist") {
            // The wishlist is keyed by variant code, and exactly the other two favourites must
            // remain.
            ui.server.customerState(Ui.SEED_EMAIL)["wishlist"].asJsonObject.keySet() == setOf("P013-1", "P032-1")
        }
        ui.waitFor("the olive oil off the list") { "Ulei de măsline extravirgin 500 ml" !in usuals() }
    }

    // ---- steps

    /** The shown product lists of the freshlist's pages. */
    private fun lists(): List<RecyclerView> = ui.roots().flatMap { root ->
        val lists = mutableListOf<RecyclerView>()
        fun walk(v: android.view.View) {
            // Only content lists actually on screen count. The pager can keep neighbouring pages
            // laid out, and their lists share this id, so isShown and the visible rect narrow the
            // set to the page shown.
            if (v is RecyclerView && v.isShown && v.id == R.id.rvContent && v.getGlobalVisibleRect(android.graphics.Rect())) lists += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        lists
    }

    private fun openFreshlist() {
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_my_freshlist
        ui.waitForScreen(R.id.myFreshlistFragment)
    }

    /** Taps the view [id] in the row of the shown list that holds [text], scrolled to. */
    private fun tapIn(text: String, id: Int) {
        // single() fails when more than one matching list is visible, which keeps the tap on one
        // page.
        val list = lists().single()
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { text in it } && row.findViewById<android.view.View>(id)?.isShown == true }
        // Rows are recycled, so the target may not be bound yet. The loop scrolls one position at
        // a time, with 50 ms for layout, and stops as soon as a matching row exists.
        for (position in 0 until list.adapter!!.itemCount) {
            if (row() != null) break
            list.scrollToPosition(position)
            ui.advance(50)
        }
        ui.waitFor("a row with \"$text\"") { row() != null }
        // idle lets the click's work run before the caller checks the server.
        row()!!.findViewById<android.view.View>(id).performClick()
        ui.idle()
    }

    /**
     * Gathers the text of every TextView under v, depth first, so a row matches on any of its
     * labels.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The names of the products that the shown page of the freshlist lists. */
    private fun usuals(): List<String> = lists().flatMap { list ->
        (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ProductPagingAdapter>()?.flatMap { it.snapshot().items }.orEmpty()
    }.filterIsInstance<ListingData.ProductData>().map { it.product.name }
}
