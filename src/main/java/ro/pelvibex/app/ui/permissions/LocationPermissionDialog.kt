/*
 * Builds its body in Compose from PermissionDialogContent, with texts from string resources, and
 * logs a screen view on each resume.
 */
package ro.pelvibex.app.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent

/**
 * Shown when the location permission was denied; it leads to the app's settings, where the
 * permission can be granted.
 */
@AndroidEntryPoint
class LocationPermissionDialog : Hilt_LocationPermissionDialog() {

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready by onResume.
     */
    @Inject
    lateinit var analytics: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is the whole view, so this dialog has no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                // The action opens the settings page before dismissing, because requireContext
                // throws once the fragment is no longer attached.
                PermissionDialogContent(
                    title = getString(R.string.label_location_permission_title),
                    details = getString(R.string.label_location_permission_details),
                    action = getString(R.string.label_to_storage_settings),
                    onAction = {
                        startActivity(appSettingsIntent(requireContext().packageName))
                        dismiss()
                    },
                    onClose = { dismiss() }
                )
            }
        }
    }

    /**
     * Runs on every resume, so a dialog left open while the app goes to the background and back
     * logs the view again.
     */
    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.LocationDisabled)
    }
}
