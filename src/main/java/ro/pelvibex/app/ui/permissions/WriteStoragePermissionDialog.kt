/*
 * Dialog for a denied storage permission, built from a view-binding layout with a close icon and a
 * button to the app's settings; it logs a screen view on each resume. The file also holds
 * appSettingsIntent, which the location dialog shares.
 */
package ro.pelvibex.app.ui.permissions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.DialogWriteStoragePermissionBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

/**
 * Shown when the storage permission for a download was denied; it leads to the app's settings.
 */
@AndroidEntryPoint
class WriteStoragePermissionDialog : Hilt_WriteStoragePermissionDialog() {

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * The binding comes from the viewBindings delegate and is returned as the dialog's view in
     * onCreateView.
     */
    private val binding: DialogWriteStoragePermissionBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }
        // The settings activity starts before dismiss, while the fragment still has its context.
        binding.btGoToSettings.setOnClickListener {
            startActivity(appSettingsIntent(requireContext().packageName))
            dismiss()
        }
    }

    /**
     * Logged on each resume, not only on first show.
     */
    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.WriteStoragePermission)
    }
}

/**
 * Opens this app's page in the system settings, where its permissions are granted.
 */
internal fun appSettingsIntent(packageName: String): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
