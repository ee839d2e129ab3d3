/*
 * Shows the reported-problem screen, whose close and back buttons both return to the order-details
 * destination. Only the close button first asks the view model to delete stored order details for
 * the tokenValue received as a navigation argument. The view, args and view model are each
 * obtained lazily through delegates.
 */
package ro.pelvibex.app.ui.report.reported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentReportedProblemBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ReportedProblemFragment : Hilt_ReportedProblemFragment() {

    private val args: ReportedProblemFragmentArgs by navArgs()

    private val binding by viewBindings<FragmentReportedProblemBinding>()
    private val viewModel by viewModels<ReportedProblemViewModel>()

    /**
     * The layout comes from the binding delegate rather than from the inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        ivClose.setOnClickListener { onCloseClick() }
        btnBack.setOnClickListener { onBackClick() }
    }

    private fun onCloseClick() {
        // The deletion is only launched here, so navigation goes ahead without waiting for it to
        // finish.
        viewModel.removeOrderDetails(args.tokenValue)
        // Passing false keeps fragmentAccountOrderDetails on the stack as the visible screen; if
        // it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.fragmentAccountOrderDetails, false)
    }

    private fun onBackClick() {
        findNavController().popBackStack(R.id.fragmentAccountOrderDetails, false)
    }
}
