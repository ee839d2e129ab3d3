/*
 * Shows the delete-account confirmation as a Compose screen and reacts to its view model's output:
 * UI events go to observeUIEvents, and a ToDismiss navigation event pops this fragment off the
 * back stack.
 */
package ro.pelvibex.app.ui.account.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.tools.uievents.observeUIEvents

@AndroidEntryPoint
class DeleteAccountConfirmFragment : Hilt_DeleteAccountConfirmFragment() {

    /**
     * viewModels() scopes one instance to this fragment, so the screen and both observers share it
     * across configuration changes.
     */
    private val viewModel: DeleteAccountConfirmViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DeleteAccountConfirmScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUIEvents(viewModel.uiEvents, this)

        // Collecting in the view lifecycle scope cancels collection when the view is destroyed, so
        // navigation is not attempted without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation events other than ToDismiss are ignored here.
            viewModel.navigation.onEach { event ->
                if (event == NavDeleteAccount.ToDismiss) {
                    findNavController().popBackStack()
                }
            }.collect()
        }
    }
}
