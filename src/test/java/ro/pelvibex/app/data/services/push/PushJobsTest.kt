/*
 * Tests PushNotificationService and MainActivity's handling of the link extra. receive wraps
 * string pairs in a RemoteMessage and hands it to a newly created service. Posted notifications
 * are then read back through the shadow NotificationManager. Two tests start the UI through
 * Ui.start and keep it in ui; the others post notifications with no activity. Link tests check the
 * screen reached and the arguments its back-stack entry carries.
 */
package ro.pelvibex.app.data.services.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.testing.SoftwareAndroidKeyStore
import ro.pelvibex.app.ui.products.page.ProductPageFragmentArgs
import ro.pelvibex.app.ui.promotions.main.NewPromotionsFragmentArgs

/** Push messages: the notification that the service posts, and the `link` extra that opens MainActivity at a screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobsTest {

    /**
     * Stays null in tests that start no UI, and stop then does nothing.
     */
    private var ui: Ui? = null

    @After
    fun stop() { ui?.stop() }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Takes the newest back-stack entry of the shown screen. !! fails if that entry has no
     * arguments.
     */
    private fun args(ui: Ui): Bundle = ui.nav.currentBackStack.value.last { it.destination.id == ui.screen }.arguments!!

    @Test
    fun `a push's link extra opens MainActivity at its screen after the splash`() {
        // Given an intent, Ui.start doesn't wait for home, so the test waits for the product page
        // itself.
        val ui = Ui.start(intent = Intent(app, MainActivity::class.java).putExtra("link", "https://www.shop.example/p/banane")).also { ui = it }

        ui.waitForScreen(R.id.productPageFragment)
        // The slug is the link's last path segment.
        assertEquals("banane", ProductPageFragmentArgs.fromBundle(args(ui)).slug)
        ui.waitForText("Banane")
        ui.screenshot("push-link")
    }

    @Test
    fun `a received push posts a notification that opens MainActivity at its link`() {
        val ui = Ui.start().also { ui = it }
        val link = "https://www.shop.example/oferte/luna-lactatelor"

        // The gcm.n. keys carry the notification's title, body and channel. link is a plain data
        // entry that the notification's intent must carry on.
        receive("gcm.n.e" to "1", "gcm.n.title" to "Luna lactatelor", "gcm.n.body" to "Reduceri la lactate", "gcm.n.android_channel_id" to "marketing", "link" to link)

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Luna lactatelor", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Offers", app.getSystemService(NotificationManager::class.java).getNotificationChannel("marketing").name)
        // savedIntent is the intent that tapping the notification would send.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(link, opened.getStringExtra("link"))

        // Delivers the intent to the running activity, as a tap does while the app is open.
        ui.controller.newIntent(opened)

        ui.waitForScreen(R.id.newPromotionsFragment)
        // The promotion code is the last path segment of the link.
        assertEquals("luna-lactatelor", NewPromotionsFragmentArgs.fromBundle(args(ui)).code)
    }

    @Test
    fun `a second push with another link opens its own link`() {
        val link = "https://www.shop.example/oferte/luna-lactatelor"
        // Two notifications are posted. The one picked by its title must carry its own link, not
        // the first message's.
        receive("gcm.n.e" to "1", "gcm.n.title" to "Banane", "gcm.n.android_channel_id" to "marketing", "link" to "https://www.shop.example/p/banane")
        receive("gcm.n.e" to "1", "gcm.n.title" to "Luna lactatelor", "gcm.n.android_channel_id" to "marketing", "link" to link)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "Luna lactatelor" }
        assertEquals(link, shadowOf(notification.contentIntent).savedIntent.getStringExtra("link"))
    }

    @Test
    fun `a push that names no channel is posted on the default channel`() {
        // Without a channel id, the notification's channel must be the one named General.
        receive("gcm.n.e" to "1", "gcm.n.title" to "Comanda a fost livrată", "gcm.n.body" to "Poftă bună!")

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Comanda a fost livrată", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("General", app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId).name)
    }

    @Test
    fun `Marketing Cloud and uninstall-tracking pushes post no notification`() {
        // Messages with a _sid or af-uinstall-tracking entry post nothing, even with a title and a
        // channel.
        receive("_sid" to "SFMC", "gcm.n.e" to "1", "gcm.n.title" to "SFMC", "gcm.n.android_channel_id" to "marketing")
        receive("af-uinstall-tracking" to "true", "gcm.n.e" to "1", "gcm.n.android_channel_id" to "marketing")

        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    private fun receive(vararg data: Pair<String, String>) {
        SoftwareAndroidKeyStore.install()
        // Each message gets a new service, built through Robolectric so that its onCreate runs.
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // Each pair becomes one string entry of the Bundle that the RemoteMessage wraps.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }
}
