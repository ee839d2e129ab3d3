/*
 * Tests settings screens reached from the More tab: theme, notification permission and the
 * developer menu. `openFromMore` opens the tab, clears dialogs, taps a row by its string resource
 * and waits for the expected screen. Results are checked in the app's data store, AppCompat's
 * night mode, Robolectric's record of started intents and permission requests, and a LiveData
 * signal. Permission grants and the permission result are given by hand, because Robolectric does
 * not answer the request itself.
 */
package ro.pelvibex.app.ui.more

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.host.Ui
import ro.pelvibex.app.ui.dev.DevMenuFragment
import ro.pelvibex.app.ui.dev.DevMenuViewModel
import ro.pelvibex.app.ui.dev.QA

/** Settings reached from the More tab: theme, notifications, cookies and the developer menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    private fun openFromMore(row: Int, screen: Int) {
        ui.tap(R.id.navigation_more)
        ui.waitForScreen(R.id.moreFragment)
        ui.closeDialogs()
        ui.tap(ui.activity.getString(row))
        ui.waitForScreen(screen)
    }

    @Test
    fun `the dark theme is chosen, applied and kept`() {
        openFromMore(R.string.more_row_ui_mode, R.id.uiModeFragment)
        ui.waitForText(ui.activity.getString(R.string.ui_mode_dark))
        ui.screenshot("theme")

        ui.tap(ui.activity.getString(R.string.ui_mode_dark))

        // The chosen theme must be applied process-wide through AppCompat's default night mode. It
        // must also be saved, as the next line reads back.
        ui.waitFor("the dark theme") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).getUIMode().first() })
    }

    @Test
    fun `notification settings open the system settings, and the prompt asks for the permission that then shows as on`() {
        // Denying the permission first makes the notifications screen show its disabled state.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ui.logIn()
        openFromMore(R.string.more_row_notifications, R.id.notificationsFragment)
        ui.waitForText(ui.activity.getString(R.string.label_notifications_disabled))
        ui.screenshot("notifications")
        ui.tap(ui.activity.getString(R.string.label_to_storage_settings))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(ui.activity).nextStartedActivity.action)

        // A few screens on, the prompt opens on its own with the server's texts.
        ui.back()
        ui.waitForTop(R.id.notificationPermissionDialog)
        ui.waitForText("Activează notificările")
        ui.screenshot("notification-prompt")
        ui.tap("Activează")
        // Robolectric records the request instead of showing a system dialog. The test checks that
        // it asks only for the notification permission.
        val request = shadowOf(ui.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The permission is granted in the shadow before the result is delivered, so the app sees
        // it as on when it rechecks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result is passed to the activity by hand, using the recorded request code, just as
        // the system would pass it.
        ui.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ui.waitFor("the prompt to close") { ui.top != R.id.notificationPermissionDialog }

        // Opening the notifications row again shows the enabled label, now that the permission is
        // granted.
        ui.tap(ui.activity.getString(R.string.more_row_notifications))
        ui.waitForText(ui.activity.getString(R.string.label_notifications_enabled))
    }

    @Test
    fun `the developer menu switches the environment and logs out before its restart`() {
        ui.logIn()
        openFromMore(R.string.more_row_dev_menu, R.id.devMenuFragment)
        ui.waitForText(ui.activity.getString(R.string.dev_menu_standard_environments))
        ui.screenshot("dev-menu")
        // The restart ends the process: the test takes its signal in place of the screen.
        val fragment = ui.shown<DevMenuFragment>()
        val viewModel = ViewModelProvider(fragment)[DevMenuViewModel::class.java]
        // The fragment's own observer is removed so the restart never runs. The forever observer
        // below only records that the signal came.
        viewModel.shouldRestartApp.removeObservers(fragment.viewLifecycleOwner)
        var restart = false
        viewModel.shouldRestartApp.observeForever { restart = true }

        // Chooses an environment, then the reset button saves it and emits the restart signal.
        ui.tap(QA)
        ui.tap(ui.activity.getString(R.string.dev_menu_reset))

        ui.waitFor("the restart signal") { restart }
        // The new base URL is saved in the data store before the restart. The next line checks
        // that the access token was cleared, which shows the customer was logged out.
        assertEquals("https://qa.int.grocery.example/", DataStoreManager(RuntimeEnvironment.getApplication()).getBaseUrl())
        assertNull(ui.accessToken())
    }
}
