/*
 * Dialog whose view comes from the viewBindings delegate and which offers two actions. The close
 * icon dismisses the dialog, and the store button opens the store listing and then dismisses.
 * openStore runs before dismiss because getString and startActivity need the fragment's host.
 */
package ro.pelvibex.app.ui.rate.store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.DialogStoreConfirmationBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

/**
 * Asks a user who liked the app to rate it in the store, and opens the store page.
 */
@AndroidEntryPoint
class StoreConfirmationDialog : Hilt_StoreConfirmationDialog() {

    /**
     * Hilt fills this in during attach, so it must not be read before the dialog is attached.
     */
    @Inject
    lateinit var analytics: AnalyticsService

    private val binding: DialogStoreConfirmationBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the viewBindings delegate, so inflater and container are not used
        // here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btGoToStore.setOnClickListener {
            openStore()
            dismiss()
        }
    }

    // The store app is tried first; without it, the store's web page opens.
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_link))))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_web_link))))
        }
    }
}
