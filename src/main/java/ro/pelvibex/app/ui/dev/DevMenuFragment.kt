/*
 * Shows the developer menu as a Compose screen inside a Hilt-injected fragment and restarts the
 * app when asked. onCreate attaches the view model to the fragment lifecycle, the ComposeView
 * renders DevMenuScreen against it, and onViewCreated watches its shouldRestartApp signal.
 */
package ro.pelvibex.app.ui.dev

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import kotlin.system.exitProcess

@AndroidEntryPoint
class DevMenuFragment : Hilt_DevMenuFragment() {
    private fun restartApp() {
        val launchIntent = requireContext().packageManager
            .getLaunchIntentForPackage(requireContext().packageName)
        // makeRestartActivityTask builds an intent that clears the task and starts the app's
        // launch activity as its new root; exitProcess then ends this process, so the relaunch
        // does not keep the old in-memory state.
        val intent = Intent.makeRestartActivityTask(launchIntent?.component)

        requireContext().startActivity(intent)
        exitProcess(0)
    }

    private val viewModel by viewModels<DevMenuViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    DevMenuScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any emission triggers a restart, whatever its value; viewLifecycleOwner removes the
        // observer when the view is destroyed.
        viewModel.shouldRestartApp.observe(viewLifecycleOwner) {
            restartApp()
        }
    }
}
