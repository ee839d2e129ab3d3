package ro.pelvibex.app.data.workers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.push.PushNotificationService
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs

/** The jobs that every area rests on: cart changes reach the server through the queued work; push tokens are registered. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartWorkJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `a product added from its product page reaches the server's cart through the worker`() {
        ui.navigate(R.id.action_homeFragment_to_productPageFragment, ProductPageFragmentArgs(slug = "banane").toBundle())
        ui.waitForScreen(R.id.productPageFragment)
        ui.waitForText("Banane")
        // The price shows once the page has its variant: before that a tap on the cart button does nothing.
        ui.waitForText("7.49 Lei")

        ui.tap(R.id.vBackgroundAddToCartButton)

        ui.waitFor("the server's cart to hold the bananas") {
            ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray
                .any { it.asJsonObject["variantCode"].asString == "P002-1" }
        }
    }

    @Test
    fun `a new push token is registered on the server for the signed-in customer`() {
        ui.logIn()

        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("push-token-1")

        ui.waitFor("the token on the server") {
            ui.server.customerState(Ui.SEED_EMAIL)["pushTokens"].asJsonArray.any { it.asJsonObject["token"].asString == "push-token-1" }
        }
    }
}
