/*
 * Shows the error screen in Compose and leaves it when the user closes or retries. The view model
 * holds the screen's state and also observes the fragment's lifecycle. Its close and tryAgain
 * events each pop the back stack.
 */
package ro.pelvibex.app.ui.common.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorFragment : Hilt_ErrorFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel by viewModels<ErrorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model logs the screen view on every resume.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No XML layout is used; the whole UI comes from ErrorScreen.
        return ComposeView(requireContext()).apply {
            setContent {
                ErrorScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both close and try again leave this screen, so the previous one can run its call again.
        viewModel.close.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.tryAgain.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
