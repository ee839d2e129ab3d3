/*
 * Signs in as the seed customer and opens the More tab before each test, then reaches the vouchers
 * list by navigation. The details test first fills the server's cart through the order repository
 * taken from OrderCancelViewModel, not through the screens. It then applies a voucher from its
 * details and checks the coupon on the server's order. Another test adds a code through the add
 * dialog, an unknown one first and then a known one, checking both the screen and the server's
 * coupon list. The last opens the special offers tab.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelViewModel
import ro.pelvibex.app.ui.more.MoreFragmentDirections

/** Job 56: my vouchers and promotions, from the More tab, signed in as the seed customer (vouchers BUN10 and FIX20). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VouchersJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
        ui.logIn()
        ui.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        ui.waitForScreen(R.id.moreFragment)
    }

    @After
    fun stop() = ui.stop()

    private fun openVouchers() {
        ui.navigate(MoreFragmentDirections.actionNavigationMoreToFragmentVouchers())
        ui.waitForScreen(R.id.myVouchers)
        ui.waitForText("10% reducere la comenzi de peste 100 lei")
    }

    @Test
    fun `a voucher's details apply it to the cart on the server`() {
        // 14 bananas: over the voucher's 100 lei minimum.
        val orders = ViewModelProvider(ui.activity)[OrderCancelViewModel::class.java].orderRepository
        // forceRefresh asks for the current order. The cast to Resource.Success throws if the call
        // failed, ending the test before any screen is touched.
        val cart = (runBlocking { orders.getCurrentOrder(forceRefresh = true) } as Resource.Success).data
        // 14 bananas of P002-1 at 7.49 lei each come to 104.86 lei, just above the 100 lei
        // minimum.
        runBlocking { orders.addProductToOrder(cart.tokenValue, "/api/v2/shop/product-variants/P002-1", 14, "P002-1", "P002-1", null, 100, 7.49, emptyArray(), replacementVariant = null) }

        openVouchers()
        ui.screenshot("vouchers")
        ui.tap(ui.activity.getString(R.string.see_voucher_details))
        ui.waitForText(ui.activity.getString(R.string.how_to_use_voucher))
        ui.waitForText("Aplică voucherul în coș.")
        ui.screenshot("voucher-details")
        ui.tap(ui.activity.getString(R.string.apply_voucher_on_cart))

        ui.waitForScreen(R.id.cartFragment)
        // The coupon is read back from the same order token that was filled above, so a coupon on
        // any other order would not pass.
        assertEquals("BUN10", ui.serverGet("/orders/${cart.tokenValue}").asJsonObject["couponInfo"].asJsonObject["code"].asString)
    }

    @Test
    fun `a code is added to the list, and one the server doesn't know is refused`() {
        openVouchers()
        ui.tap(ui.activity.getString(R.string.add_voucher))
        ui.waitForTop(R.id.addVoucherDialog)
        ui.waitForText(ui.activity.getString(R.string.add_voucher))

        ui.typeInto(ui.activity.getString(R.string.add_voucher), "NUEXISTA")
        ui.tapLast(ui.activity.getString(R.string.add_voucher))
        ui.waitForText("Voucherul nu există")
        ui.screenshot("voucher-add-refused")

        // The field is now found by what it holds, "NUEXISTA", and the known code PRIMA15 is typed
        // into it.
        ui.typeInto("NUEXISTA", "PRIMA15")
        ui.tapLast(ui.activity.getString(R.string.add_voucher))
        ui.waitForTop(R.id.myVouchers)
        ui.scrollTo("15% reducere la prima comandă")
        // PRIMA15 must also appear in the server's list of the customer's coupons, not only on
        // screen.
        assertTrue(ui.serverGet("/customers/me/coupons").asJsonObject["items"].asJsonArray.any { it.asJsonObject["code"].asString == "PRIMA15" })
    }

    @Test
    fun `the special offers tab lists the customer's promotions`() {
        openVouchers()
        ui.tap(ui.activity.getString(R.string.special_offers))
        ui.waitForText("Livrare gratuită")
        ui.screenshot("vouchers-offers")
    }
}
