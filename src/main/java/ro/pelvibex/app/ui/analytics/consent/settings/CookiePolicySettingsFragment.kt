/*
 * Shows the cookie policy settings screen as a Compose UI backed by a fragment-scoped view model,
 * and turns the view model's navigator events into NavController calls. onCreateView only builds
 * the ComposeView. onViewCreated subscribes to the navigator through flowWithLifecycle, so events
 * are collected only while the view lifecycle is at least STARTED. A ToBack event pops the back
 * stack, and a ToUrl event opens the web view destination with the event's url.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.tools.safeNavigate

@AndroidEntryPoint
class CookiePolicySettingsFragment : Hilt_CookiePolicySettingsFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the Compose screen and the
     * navigator collector share one instance, which survives configuration changes.
     */
    private val viewModel by viewModels<CookiePolicySettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super is discarded; the ComposeView below is the fragment's only view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                CookiePolicySettingsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { cookiePolicySettings ->
                when(cookiePolicySettings) {
                    // ToBack is compared as a single value, while ToUrl is matched by type because
                    // it carries a url.
                    NavCookiePolicySettings.ToBack -> {
                        findNavController().popBackStack()
                    }
                    is NavCookiePolicySettings.ToUrl -> {
                        // The event's url becomes the "url" argument of the web view action.
                        findNavController().safeNavigate(CookiePolicySettingsFragmentDirections.actionCookiePolicyToFragmentWebView(cookiePolicySettings.url))
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

}
