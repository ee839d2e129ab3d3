/*
 * Shows the maintenance screen from a view-bound layout, with a retry button and three social
 * links, and logs a screen-view event each time it resumes. Retry pops the back stack, and each
 * link opens its URL in whichever app handles ACTION_VIEW.
 */
package ro.pelvibex.app.ui.common.global

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentMaintenanceBinding
import ro.pelvibex.app.tools.FACEBOOK_URL
import ro.pelvibex.app.tools.INSTAGRAM_URL
import ro.pelvibex.app.tools.YOUTUBE_URL
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class MaintenanceFragment : Hilt_MaintenanceFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * The inflater and container passed to onCreateView go unused; the view comes from this
     * delegate's binding.
     */
    private val binding: FragmentMaintenanceBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrying goes back, so the previous screen makes its call again.
        binding.btRetry.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivFacebook.setOnClickListener { openUrl(FACEBOOK_URL) }
        binding.ivInstagram.setOnClickListener { openUrl(INSTAGRAM_URL) }
        binding.ivYoutube.setOnClickListener { openUrl(YOUTUBE_URL) }
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so the event fires every time the screen returns to the foreground,
        // not only when its view is first made.
        analytics.logEvent(ScreenViewEvent.MaintenanceScreen)
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
