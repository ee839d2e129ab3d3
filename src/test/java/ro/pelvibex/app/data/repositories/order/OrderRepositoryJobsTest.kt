/*
 * Tests the app's OrderRepository for the cart and checkout against the backend replacement, using
 * the instance held by a view model of the running MainActivity. Before each test the backend
 * starts, onboarding is marked as seen, and the test waits until home is on the back stack before
 * it takes the repository. Calls that should succeed go through call, which blocks on the suspend
 * call and fails the test unless the answer is Resource.Success. Tests of failures read the
 * Resource.Error subtype themselves. The history test signs in, walks the cart through address,
 * delivery slot, payment and completion, then pages the history through an AsyncPagingDataDiffer
 * that has no adapter.
 */
package ro.pelvibex.app.data.repositories.order

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.host.AppHost
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelViewModel
import ro.pelvibex.app.ui.account.orders.history.OrderHistoryData
import ro.pelvibex.app.ui.account.orders.history.OrderHistoryViewModel
import ro.pelvibex.app.ui.account.orders.history.SearchOrdersResult
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel
import java.net.HttpURLConnection
import java.net.URL

/**
 * Cart and checkout jobs through the app's own OrderRepository, taken from the real Hilt graph of
 * a started MainActivity, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryJobsTest {

    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity
    private lateinit var orders: OrderRepository

    @Before
    fun start() {
        server = AppHost.startBackend()
        // The edit must finish before the activity is built, which is why runBlocking is used.
        // With onboarding marked as seen, start-up goes to home rather than onboarding.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[ONBOARDING_DISPLAYED] = true } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_container)
        // The repository is read only after start-up has put home on the back stack.
        AppHost.idleUntil { nav.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
        orders = ViewModelProvider(activity)[OrderCancelViewModel::class.java].orderRepository
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `two products added to the cart come back from the server with their total`() {
        // Every test begins from the server's current cart. Its tokenValue addresses every later
        // call on that cart.
        val cart = call { orders.getCurrentOrder(forceRefresh = true) }
        call { addToCart(cart, "P002-1", 2, 7.49) }
        val updated = call { addToCart(cart, "P003-1", 1, 6.49) }

        assertEquals(2, updated.items.size)
        // Worked example: 2 × 7.49 + 6.49 = 21.47. The 0.001 tolerance absorbs Double rounding.
        assertEquals(2 * 7.49 + 6.49, updated.itemsTotal, 0.001)
    }

    @Test
    fun `a voucher code the server does not know is refused`() {
        val cart = call { orders.getCurrentOrder(forceRefresh = true) }
        call { addToCart(cart, "P002-1", 2, 7.49) }

        val result = runBlocking { orders.applyVoucherCode(cart.tokenValue, "NUEXISTA99") }
        // Refused on the coupon field, not by any other failure of the call.
        assertEquals(listOf("couponCode"), (result as Resource.Error.ViolationError).violations.map { it.propertyPath })
    }

    @Test
    fun `removing a cart item while the server cannot be reached is not reported as done`() {
        val cart = call { orders.getCurrentOrder(forceRefresh = true) }
        val item = call { addToCart(cart, "P002-1", 1, 7.49) }.items.single()
        // The item is added while the server runs. Stopping it afterwards leaves the removal with
        // nothing to reach, and the test accepts any Resource.Error. result.toString() becomes the
        // failure message.
        server.stop()

        val result = runBlocking { orders.removeProductFromOrder(cart.tokenValue, item.id) }
        assertTrue(result.toString(), result is Resource.Error)
    }

    @Test
    fun `removing a cart item that is no longer there gives the server's not-found message`() {
        val cart = call { orders.getCurrentOrder(forceRefresh = true) }
        val item = call { addToCart(cart, "P002-1", 1, 7.49) }.items.single()
        // The first removal must succeed through call. The second, with the same id, then meets an
        // item the server no longer holds.
        call { orders.removeProductFromOrder(cart.tokenValue, item.id) }

        val result = runBlocking { orders.removeProductFromOrder(cart.tokenValue, item.id) }
        // If the result is any other Resource, the cast throws and the test fails.
        assertEquals("Produsul nu este în coș", (result as Resource.Error.NotFoundError).error)
    }

    @Test
    fun `an order placed from the cart shows in the order history`() {
        val account = ViewModelProvider(activity)[MyFreshlistViewModel::class.java]
        // The code from the server's web login form goes to the account view model's token use
        // case. The cart and the order then belong to that account.
        call { account.accountTokenUseCase(loginCode("ana@example.ro")) }
        val cart = call { orders.getCurrentOrder(forceRefresh = true) }
        call { addToCart(cart, "P002-1", 8, 7.49) }
        call { orders.setShippingAddress(1) }
        // Takes the first interval with capacity, across all days in order. first throws if no
        // interval has capacity.
        val slot = call { orders.getDeliveryIntervals(cart.tokenValue) }.availabilityDays
            .flatMap { it.deliveryIntervals }.first { it.capacityAvailable }
        call { orders.setDeliveryIntervalOnOrder(cart.tokenValue, slot.scheduleId) }
        // The cart is read again after the slot is set. Its first payment's id is the one that
        // gets the cash method.
        val withPayment = call { orders.getCurrentOrder(forceRefresh = true) }
        call { orders.setPaymentMethod(cart.tokenValue, withPayment.payments.first().id, "/api/v2/shop/payment-methods/cash") }
        // completeOrder's data is nullable, so !! fails the test if it is null. The placed number
        // is what the history must show.
        val placed = call { orders.completeOrder(cart.tokenValue, "") }!!

        val history = ViewModelProvider(activity)[OrderHistoryViewModel::class.java]
        history.onCreate(activity)
        // Both dispatchers are Main, so the differ's work runs on the main looper that idleUntil
        // turns.
        val differ = AsyncPagingDataDiffer(SAME, NO_UPDATES, Dispatchers.Main, Dispatchers.Main)
        // first skips every state until a Result arrives. submitData then keeps suspending while
        // the paging data lives, which is why it runs in the activity's scope instead of blocking
        // the test.
        activity.lifecycleScope.launch {
            val result = history.ordersList.first { it is SearchOrdersResult.Result } as SearchOrdersResult.Result
            differ.submitData(result.content)
        }
        // idleUntil returns whether the order appeared. On a miss, the assertion message lists the
        // snapshot's items.
        val shown = AppHost.idleUntil {
            differ.snapshot().items.any { it is OrderHistoryData.Order && it.order.number == placed.number }
        }
        assertTrue("order ${placed.number} in history: ${differ.snapshot().items}", shown)
    }

    /**
     * The variant code fills the product-variant path and two further arguments. Quantity and unit
     * price vary by test.
     */
    private suspend fun addToCart(cart: Order, variant: String, quantity: Int, price: Double) =
        orders.addProductToOrder(cart.tokenValue, "/api/v2/shop/product-variants/$variant", quantity, variant, variant, null, 100, price, emptyArray(), replacementVariant = null)

    /** The server's web login form, as the login web view submits it: the code in its redirect. */
    private fun loginCode(email: String): String {
        // Redirects are not followed, so the Location header keeps the redirect URI with its code.
        // The code is the text after "code=" up to the next '&' or the end.
        val connection = URL("${server.baseUrl()}login/submit?email=$email&redirect_uri=app://login").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        connection.disconnect()
        return location.substringAfter("code=").substringBefore('&')
    }

    /** Runs a repository call, letting the main looper turn, and returns its data. */
    private fun <T> call(block: suspend () -> Resource<T>): T {
        val result = runBlocking { block() }
        // When the call fails, result.toString() shows the error in the assertion message.
        assertTrue(result.toString(), result is Resource.Success)
        return (result as Resource.Success).data
    }

    private companion object {
        /**
         * Equality decides both identity and contents. This is enough here because only the
         * differ's snapshot is read, never its change events.
         */
        val SAME = object : DiffUtil.ItemCallback<OrderHistoryData>() {
            override fun areItemsTheSame(oldItem: OrderHistoryData, newItem: OrderHistoryData) = oldItem == newItem
            override fun areContentsTheSame(oldItem: OrderHistoryData, newItem: OrderHistoryData) = oldItem == newItem
        }
        /**
         * With no adapter behind the differ, every change notification is dropped.
         */
        val NO_UPDATES = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }
    }
}
