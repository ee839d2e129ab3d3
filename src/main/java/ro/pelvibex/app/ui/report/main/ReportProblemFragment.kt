/*
 * Shows the problem categories for one order and opens the detail screen for the category the user
 * picks. A tapped item goes to the view model, which emits a NavReportProblem event carrying
 * tokenValue and type. The fragment observes that event and navigates with the generated
 * directions. The order detail is reloaded on each resume, and the close button removes it before
 * leaving.
 */
package ro.pelvibex.app.ui.report.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.databinding.FragmentReportProblemBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.report.NavReportProblem

@AndroidEntryPoint
class ReportProblemFragment : Hilt_ReportProblemFragment(), AppLifecycleHandler {

    private val binding by viewBindings<FragmentReportProblemBinding>()
    private val viewModel by viewModels<ReportProblemViewModel>()
    private val args by navArgs<ReportProblemFragmentArgs>()

    /**
     * Each of the four handled enum types calls its own view-model method and passes the enum's
     * value as the type string. Any other type is ignored, so a new type also needs a branch in
     * the navigator observer below.
     */
    private val adapter = ReportProblemAdapter { item ->
        when (item.type) {
            OrderProblemTypeEnum.INCOMPLETE -> viewModel.navigateToIncomplete(args.tokenValue, item.type.value)
            OrderProblemTypeEnum.DELIVERY -> viewModel.navigateToDelivery(args.tokenValue, item.type.value)
            OrderProblemTypeEnum.RETURN -> viewModel.navigateToReturn(args.tokenValue, item.type.value)
            OrderProblemTypeEnum.OTHER -> viewModel.navigateToOther(args.tokenValue, item.type.value)
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root

    /**
     * This runs on every resume, including when the user comes back from one of the detail screens
     * this fragment opens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reloadOrderDetail(args.tokenValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The report types come from the navigation arguments and are requested before the
        // observers are attached. LiveData still gives its latest value to a new observer, so the
        // first list is not missed.
        viewModel.fetchReportTypes(args.reportTypes)
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // Observing with viewLifecycleOwner ties these observers to the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.reportProblemContent.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        viewModel.navigator.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavReportProblem.ToIncomplete -> navigateToIncompleteFragment(event.tokenValue, event.type)
                is NavReportProblem.ToDelivery -> navigateToDeliveryFragment(event.tokenValue, event.type)
                is NavReportProblem.ToReturning -> navigateToReturningFragment(event.tokenValue, event.type)
                is NavReportProblem.ToOther -> navigateToOtherFragment(event.tokenValue, event.type)
            }
        }
    }

    private fun setupRecyclerView() = binding.rvContent.run {
        layoutManager = LinearLayoutManager(this@ReportProblemFragment.context)
        this.adapter = this@ReportProblemFragment.adapter
    }

    private fun setupClickListeners() = binding.ivClose.setOnClickListener {
        // The stored order details for this token are removed before the screen is popped.
        viewModel.removeOrderDetails(args.tokenValue)
        findNavController().popBackStack()
    }

    private fun navigateToIncompleteFragment(tokenValue: String, type: String) {
        // The generated action takes type before tokenValue, which is the reverse of this method's
        // parameter order.
        val direction = ReportProblemFragmentDirections.actionReportProblemFragmentToReportProblemIncompleteFragment(
            type, tokenValue
        )
        findNavController().navigate(direction)
    }

    private fun navigateToReturningFragment(tokenValue: String, type: String) {
        val direction = ReportProblemFragmentDirections.actionReportProblemFragmentToReportProblemReturningFragment(
            type, tokenValue
        )
        findNavController().navigate(direction)
    }

    private fun navigateToDeliveryFragment(tokenValue: String, type: String) {
        val direction = ReportProblemFragmentDirections.actionReportProblemFragmentToReportProblemDeliveryFragment(
            type, tokenValue
        )
        findNavController().navigate(direction)
    }

    private fun navigateToOtherFragment(tokenValue: String, type: String) {
        val direction = ReportProblemFragmentDirections.actionReportProblemFragmentToReportProblemOtherFragment(
            type, tokenValue, "", ""
        )
        findNavController().navigate(direction)
    }
}
