/*
 * Drives the order cancellation screen. onViewCreated wires the reasons list, starts with the
 * cancel button disabled, subscribes to the view model and only then asks it for the reasons. The
 * adapter reports a picked reason, a typed free-text reason and whether the input allows
 * cancelling, while the view model answers through enableButton, disableButton and orderCancelled.
 * Pressing the button cancels the order whose id came in the fragment arguments, and the
 * orderCancelled signal moves on to the cancelled screen.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentReasonsBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

/**
 * Lists the cancellation reasons; once one is picked (a free-text one needs 10 characters), the
 * order is cancelled and the cancelled screen follows.
 */
@AndroidEntryPoint
class OrderCancelFragment : Hilt_OrderCancelFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    private val binding by viewBindings<FragmentReasonsBinding>()
    private val viewModel by viewModels<OrderCancelViewModel>()

    /**
     * Read again on each access; a missing argument gives an empty id, which is still passed to
     * cancelOrder.
     */
    private val orderId: String
        get() = requireArguments().getString(ARG_ORDER_ID).orEmpty()

    /**
     * Built together with the fragment, before the view model is touched; the lambdas read
     * viewModel only when the list calls them. A free-text callback that arrives with a null
     * reason is dropped.
     */
    private val adapter = OrderCancelAdapter(
        { reason -> viewModel.select(reason, null) },
        { reason, otherReason -> reason?.let { viewModel.select(it, otherReason) } },
        { enabled -> setCancelButtonEnabled(enabled) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // Disabled before the observers start, so the button stays inactive until a reason is
        // picked or the view model enables it.
        setCancelButtonEnabled(false)
        setupClickListeners()
        observeViewModel()
        viewModel.fetchOrderReasons()
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.CancelOrder)
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
        binding.btCancelOrder.setOnClickListener { viewModel.cancelOrder(orderId) }
    }

    private fun observeViewModel() = with(viewModel) {
        uiEvents.observeUIEvents(this@OrderCancelFragment)
        orderReason.observe(viewLifecycleOwner) { reasons -> adapter.submitList(reasons) }
        // Only the emission matters here; its value is ignored, as it is for disableButton.
        enableButton.observe(viewLifecycleOwner) { setCancelButtonEnabled(true) }
        disableButton.observe(viewLifecycleOwner) { setCancelButtonEnabled(false) }
        orderCancelled.observe(viewLifecycleOwner) {
            findNavController().navigate(
                OrderCancelFragmentDirections.actionOrderCancelFragmentToOrderCancelledFragment()
            )
        }
    }

    private fun setCancelButtonEnabled(isEnabled: Boolean) {
        binding.btCancelOrder.isEnabled = isEnabled
        binding.btCancelOrder.alpha = if (isEnabled) 1f else 0.6f
    }

    companion object {
        // The argument key that the order details screen's cancel action writes.
        const val ARG_ORDER_ID = "orderId"
    }
}
