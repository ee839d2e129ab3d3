/*
 * Screen where the user marks products of an order as having a problem. On view creation it asks
 * the view model to load data for the navigation type and token, then observes the result. Each
 * non-null order sets the titles, enables btnCancelOrder when any product already has a selected
 * problem, and installs a fresh adapter whose row taps send sku and problem back to the view model
 * with the same type and token.
 */
package ro.pelvibex.app.ui.report.returning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.databinding.FragmentReportProblemReturningBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.report.incomplete.ReportProblemIncompleteFragmentArgs

@AndroidEntryPoint
class ReportProblemReturningFragment : Hilt_ReportProblemReturningFragment(), AppLifecycleHandler {

    private val binding: FragmentReportProblemReturningBinding by viewBindings()

    /**
     * Arguments come through the incomplete-report args class; only type and tokenValue are read.
     */
    private val navArgs: ReportProblemIncompleteFragmentArgs by navArgs()
    private val viewModel: ReportProblemReturningViewModel by viewModels()

    /***********************************************************************************************
     * LIFECYCLE OVERRIDES
     **********************************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested on every view creation, including when the screen is shown again
        // from the back stack; the result arrives through the observer set up below.
        viewModel.loadData(navArgs.type, navArgs.tokenValue)
        setupScrollListener()
        setupClickListeners()
        observeReportProblemContent()
    }

    /***********************************************************************************************
     * SETUP
     **********************************************************************************************/

    private fun setupClickListeners() {
        binding.apply {
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnCancelOrder.setOnClickListener {
                val directions = ReportProblemReturningFragmentDirections
                    .actionReportProblemReturningFragmentToReportProblemOtherFragment(navArgs.type, navArgs.tokenValue, "", "")
                findNavController().navigate(directions)
            }
        }
    }

    private fun setupScrollListener() {
        binding.scroll.addOnScrolledListener {
            // isInvisible keeps the view's layout space, so the view only shows or hides while the
            // listener reports true or false.
            binding.vToolbarBottom.isInvisible = !it
        }
    }

    private fun observeReportProblemContent() {
        viewModel.apply {
            observeUIEvents(uiEvents, this@ReportProblemReturningFragment)
            reportProblemContentByType.observe(viewLifecycleOwner) { orderDetail ->
                if (orderDetail == null) return@observe
                bindOrderDetail(orderDetail)

                // A new adapter is built for every emitted order, so each update rebuilds the list
                // around that order.
                val adapter = ReportProblemReturningAdapter(orderDetail) { sku, problem ->
                    viewModel.updateOrderItem(sku, problem, navArgs.tokenValue, navArgs.type)
                }

                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = adapter
            }
        }
    }

    private fun bindOrderDetail(orderDetail: OrderDetail) {
        binding.apply {
            tvTitle.text = orderDetail.itemSelectionName
            tvSubTitle.text = orderDetail.itemSelectionTitle
        }

        // Items are checked in order: the first one with a selected problem enables the button and
        // returns. If none has one, the button ends disabled. An empty list leaves the button as
        // it was.
        orderDetail.items.forEach {
            if (it.selectedProblem != null) {
                setCancelButtonEnabled(true)
                return // Stop at the first item with a selected problem
            } else
                setCancelButtonEnabled(false)
        }
    }

    /**
     * The disabled state is also shown by dimming the button to 60% opacity.
     */
    private fun setCancelButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.apply {
                btnCancelOrder.isEnabled = true
                btnCancelOrder.alpha = 1F
            }
        } else {
            binding.apply {
                btnCancelOrder.isEnabled = false
                btnCancelOrder.alpha = 0.6F
            }
        }
    }
}
