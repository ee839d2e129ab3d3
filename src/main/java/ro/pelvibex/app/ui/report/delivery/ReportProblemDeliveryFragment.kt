/*
 * Shows the secondary reasons of one order problem type and opens the report-other screen for the
 * reason the user picks. On view creation it asks the view model to load the type named in the
 * navigation arguments, then sets up the list, the back button and the observers. Each emitted
 * problem type replaces the title and the adapter's list. Clicking a reason forwards the argument
 * type and token value along with the reason's name and code.
 */
package ro.pelvibex.app.ui.report.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.OrderReason
import ro.pelvibex.app.databinding.FragmentReportProblemDeliveryBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ReportProblemDeliveryFragment : Hilt_ReportProblemDeliveryFragment(), AppLifecycleHandler {
    private val args by navArgs<ReportProblemDeliveryFragmentArgs>()
    private val binding by viewBindings<FragmentReportProblemDeliveryBinding>()
    private val viewModel by viewModels<ReportProblemDeliveryViewModel>()
    /**
     * Created once per fragment instance, so the same adapter is attached again whenever the view
     * is recreated.
     */
    private val adapter = ReportProblemDeliveryAdapter(::onItemClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before observing, which is safe because LiveData hands its current value
        // to an observer when it subscribes.
        viewModel.loadData(args.type)
        setupRecyclerView()
        setupListeners()
        observeData()
    }

    private fun setupRecyclerView() = with(binding) {
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = adapter
        // INVISIBLE rather than GONE keeps the bottom toolbar's space in the layout, so the list
        // does not jump when the user reaches the end.
        rvContent.addOnScrolledListener { isAtBottom -> vToolbarBottom.visibility = if (isAtBottom) View.VISIBLE else View.INVISIBLE }
    }

    private fun observeData() {
        viewModel.uiEvents.observeUIEvents(this)
        viewModel.reportProblemType.observe(viewLifecycleOwner) {
            // A null emission is skipped, leaving the previous title and list on screen.
            it?.let {
                showTitle(it)
                adapter.submitList(it.secondTypes)
            }
        }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(v: View) {
        findNavController().popBackStack()
    }

    private fun onItemClicked(item: OrderReason) {
        // The arguments are the type, token value, reason name and reason code, in that order.
        val direction = ReportProblemDeliveryFragmentDirections.actionReportProblemDeliveryFragmentToReportProblemOtherFragment(args.type, args.tokenValue, item.name, item.code)
        findNavController().navigate(direction)
    }

    private fun showTitle(orderProblemType: OrderProblemTypes) {
        binding.tvTitle.text = orderProblemType.name
    }
}
