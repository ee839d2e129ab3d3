/*
 * Shows the no-network error screen. The screen is built in Compose inside a ComposeView, and
 * Hilt_NoInternetFragment supplies the injected fields. The close icon and the try-again button
 * both pop the back stack, and each resume logs a screen-view event.
 */
package ro.pelvibex.app.ui.common.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent

@AndroidEntryPoint
class NoInternetFragment : Hilt_NoInternetFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() goes through Hilt_NoInternetFragment.getContext, so the ComposeView is
        // created on the component-aware wrapper.
        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    // Title, description, image and labels are passed as resource IDs, so
                    // ErrorScreen resolves the text and drawables itself.
                    ErrorScreen(
                        modifier = Modifier.fillMaxSize(),
                        title = R.string.error_title_network,
                        description = R.string.error_description_network,
                        imageResId = R.drawable.ic_network_error,
                        closeIconResId = R.drawable.ic_close_green,
                        onClose = ::goBack,
                        tryAgainLabelResId = R.string.label_try_again,
                        onTryAgain = ::goBack
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.NoInternetScreen)
    }

    // Going back lets the previous screen make its call again.
    private fun goBack() {
        findNavController().popBackStack()
    }
}
