package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    /** Signs [email] in, puts [quantity] x [variant] in the server's cart, and opens the checkout from the cart tab. */
    private fun openCheckout(email: String = Ui.SEED_EMAIL, variant: String = "P002-1", quantity: Int = 7) {
        ui.logIn(email)
        val (code, _) = ui.serverPatch("/orders/${ui.cartToken()}/items", """{"productVariant":"$variant","quantity":$quantity}""")
        assertEquals(200, code)
        ui.tap(R.id.navigation_cart)
        ui.waitForScreen(R.id.cartFragment)
        ui.waitFor("the cart to load") { runBlocking { ui.database.cartDao().getCurrentOrder() }.items.isNotEmpty() == true }
        ui.navigate(R.id.action_cartFragment_to_checkoutFragment)
        ui.waitForScreen(R.id.checkoutFragment)
        ui.advance(1000)
    }

    private fun order() = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject

    private fun string(id: Int) = ui.activity.getString(id)

    @Test
    fun `job 30 the delivery address picked from the list is set on the server's order and shown`() {
        openCheckout()
        ui.tap(string(R.string.label_delivery_address))
        ui.waitForScreen(R.id.chooseAddressFragment)
        ui.waitForText("Bulevardul Pipera 42")
        ui.screenshot("choose-address")

        ui.tap("Bulevardul Pipera 42")

        ui.waitForScreen(R.id.checkoutFragment)
        ui.waitFor("the server's order to have address 2") { order()["shippingAddressId"].asLong == 2L }
        ui.waitForText("Bulevardul Pipera 42")
    }
}
