/*
 * Dialog that invites the user to enable notifications, reusing PermissionDialogContent. Its texts
 * come from navigation arguments, and its action either goes through an activity result launcher
 * or opens system settings, depending on the Android version.
 */
package ro.pelvibex.app.ui.permissions

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R

/**
 * Asks the user to turn on notifications. Texts come from the arguments, with plain defaults.
 * From Android 13 the permission is requested; before it, the app's notification settings open.
 */
@AndroidEntryPoint
class NotificationPermissionDialog : Hilt_NotificationPermissionDialog() {

    /**
     * Resolved lazily from the fragment arguments on first access, inside setContent.
     */
    private val args by navArgs<NotificationPermissionDialogArgs>()

    /**
     * Registered as a field so it exists before the fragment is created, as result launchers
     * require; the callback dismisses whatever the user chose.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PermissionDialogContent(
                    title = args.title ?: getString(R.string.label_notification_permission_title),
                    details = args.subtitle ?: getString(R.string.label_notification_permission_details),
                    action = args.cta ?: getString(R.string.label_notification_permission_action),
                    onAction = ::onAllowNotifications,
                    onClose = { dismiss() }
                )
            }
        }
    }

    private fun onAllowNotifications() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, TIRAMISU.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Older versions have no runtime request, so the dialog closes right away instead of
            // waiting for a permission result.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
            dismiss()
        }
    }
}
