/*
 * Shows the items of an order for a problem report, lets the user mark which items have a problem,
 * and moves on to the next report screen. onViewCreated builds the adapter, asks the view model to
 * load data for the navigation args' type and token, wires clicks, then observes LiveData. Each
 * toggle in the adapter goes to viewModel.updateOrderItem. The view model's order detail and item
 * list then flow back through the observers into the adapter, the titles and the cancel button
 * state.
 */
package ro.pelvibex.app.ui.report.incomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.databinding.FragmentIncompleteOrderBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ReportProblemIncompleteFragment : Hilt_ReportProblemIncompleteFragment(), AppLifecycleHandler {
    private val binding by viewBindings<FragmentIncompleteOrderBinding>()
    private val viewModel : ReportProblemIncompleteViewModel by viewModels()
    private val navArgs : ReportProblemIncompleteFragmentArgs by navArgs()
    /**
     * Nullable because it is created in setupContent once the view exists; callers use safe calls,
     * so updates arriving while it is null are skipped.
     */
    private var adapter : ReportProblemIncompleteAdapter ? = null

    private fun setCancelButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btnCancelOrder.isEnabled = true
            binding.btnCancelOrder.alpha = 1f
        } else {
            binding.btnCancelOrder.isEnabled = false
            // The disabled state is shown by dimming the button to 60% opacity as well as blocking
            // clicks.
            binding.btnCancelOrder.alpha = 0.6f
        }
    }

    private fun observeData() {
        observeUIEvents(viewModel.uiEvents, this)
        viewModel.reportProblemContentByType.observe(viewLifecycleOwner) { orderDetail ->
            orderDetail?.let { showOrderDetail(it) }
        }
        // A null list becomes an empty one, so the adapter clears its rows.
        viewModel.orderItems.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items.orEmpty())
        }
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnCancelOrder.setOnClickListener {
            // Forwards the same type and token this screen received; the last two arguments are
            // passed as empty strings.
            val action = ReportProblemIncompleteFragmentDirections.actionReportProblemIncompleteFragmentToReportProblemOtherFragment(navArgs.type, navArgs.tokenValue, "", "")
            findNavController().navigate(action)
        }
    }

    private fun setupContent() {
        // Each toggle in a row calls updateOrderItem with that row's sku and sge plus this
        // screen's token and type.
        adapter = ReportProblemIncompleteAdapter { sku, sge, isSelected ->
            viewModel.updateOrderItem(sku, sge, navArgs.tokenValue, navArgs.type, isSelected)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // Show the bottom toolbar divider only while the content can scroll
        binding.scroll.addOnScrolledListener { isScrollable ->
            binding.vToolbarBottom.visibility = if(isScrollable) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun showOrderDetail(orderDetail: OrderDetail) {
        adapter?.submitSelectionGroups(orderDetail.itemSelectionGroups)
        binding.tvTitle.text = orderDetail.itemSelectionName
        binding.tvSubTitle.text = orderDetail.itemSelectionTitle
        // Enable the cancel button as soon as any item has a selected problem
        orderDetail.items.forEach {
            // The state is set item by item: an item without a problem disables the button, and
            // the first item with one enables it and stops the loop. With items [none, none,
            // selected] the button is disabled twice, then enabled. With an empty list the button
            // keeps whatever state it had.
            if(it.selectedProblem != null) {
                setCancelButtonState(true)
                return
            }
            setCancelButtonState(false)
        }
    }

    /**
     * The root view comes from the binding delegate rather than being inflated here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupContent runs before observeData, so the adapter exists when the first LiveData
        // values are delivered.
        setupContent()
        viewModel.loadData(navArgs.type, navArgs.tokenValue)
        setClickListeners()
        observeData()
    }
}
