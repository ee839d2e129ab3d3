/*
 * Shows a not-found screen whose one wired control, the close icon, pops the navigation back
 * stack. Its view model is registered as a lifecycle observer when the fragment is created.
 */
package ro.pelvibex.app.ui.common.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.FragmentNotFoundBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class NotFoundFragment : Hilt_NotFoundFragment() {

    private val binding: FragmentNotFoundBinding by viewBindings()
    private val viewModel by viewModels<NotFoundViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the view model follows the fragment's
        // lifecycle and not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            // Returns to the previous destination, and the Boolean that popBackStack returns is
            // not read.
            findNavController().popBackStack()
        }
    }
}
