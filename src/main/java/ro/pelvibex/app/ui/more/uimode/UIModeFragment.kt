/*
 * Hosts the theme selection screen: a Compose screen inside the view-bound layout, driven by
 * UIModeViewModel, with a back button that leaves the screen.
 */
package ro.pelvibex.app.ui.more.uimode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.FragmentUiModeBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class UIModeFragment : Hilt_UIModeFragment() {

    private val binding: FragmentUiModeBinding by viewBindings()
    /**
     * Scoped to this fragment, so it outlives view recreation such as on rotation.
     */
    private val viewModel by viewModels<UIModeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen receives this same view model instance, so selections go through it.
        binding.content.setContent {
            UIModeSelectionScreen(viewModel)
        }
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
