/*
 * Shows benefit details as a Compose screen inside a Hilt-injected fragment, sharing one view
 * model between the lifecycle, the UI and navigation. The view model observes the fragment
 * lifecycle from onCreate, the Compose content renders from it, and onViewCreated collects its
 * error events and navigator emissions, both of which pop the back stack.
 */
package ro.pelvibex.app.ui.benefits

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
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents

@AndroidEntryPoint
class BenefitsDetailsFragment : Hilt_BenefitsDetailsFragment() {

    private val viewModel: BenefitsDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is added as an observer of the fragment's lifecycle, not the view's, so
        // it keeps receiving callbacks across view recreation.
        this.lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                BenefitsDetailsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An Error pops back and returns true to mark it handled; every other event returns false.
        viewModel.uiEvents.observeUIEvents(this) {
            when (it) {
                is UIEvent.Error -> {
                    findNavController().popBackStack()
                    true
                }
                else -> false
            }
        }

        // Collection pauses while the view lifecycle is below STARTED; each emission pops back,
        // whatever its value.
        viewModel.navigator.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { findNavController().popBackStack() }
            .launchIn(lifecycleScope)
    }
}
