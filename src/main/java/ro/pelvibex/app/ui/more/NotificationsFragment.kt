/*
 * Shows whether this app's notifications are on, in a permission-style Compose panel, and opens
 * the system notification settings for the app. The view starts as an empty ComposeView, and every
 * onResume sets its content again with a freshly checked state. Returning from the settings
 * therefore updates the text.
 */
package ro.pelvibex.app.ui.more

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.tools.checkForNotificationPermission
import ro.pelvibex.app.ui.permissions.PermissionDialogContent

/**
 * Notification settings: says whether notifications are on and opens the system settings for
 * this app's notifications.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Empty at first; onResume fills it, so nothing is composed before the fragment resumes.
        return ComposeView(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The state is read again on each return, since it changes in the system settings.
        val enabled = checkForNotificationPermission(requireContext())
        (requireView() as ComposeView).setContent {
            PermissionDialogContent(
                title = getString(R.string.label_notifications_title),
                details = getString(
                    if (enabled) R.string.label_notifications_enabled else R.string.label_notifications_disabled
                ),
                action = getString(R.string.label_to_storage_settings),
                onAction = ::openNotificationSettings,
                onClose = { findNavController().popBackStack() }
            )
        }
    }

    private fun openNotificationSettings() {
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }
}
