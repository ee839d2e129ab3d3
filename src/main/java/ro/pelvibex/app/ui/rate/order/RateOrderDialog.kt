/*
 * Shows a full-screen dialog where the user rates an order and may then type feedback. The order
 * details come from navigation arguments and are shown once the view exists. Taps, rating changes
 * and typed text are passed to the view model. The view model's state, error and navigation flows
 * are collected while the view is started, and they switch between the rate, feedback and thanks
 * panels, show errors, and either dismiss the dialog or open the web feedback screen.
 */
package ro.pelvibex.app.ui.rate.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogRateOrderBinding
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class RateOrderDialog : Hilt_RateOrderDialog() {
    private val viewModel: RateOrderViewModel by viewModels()
    private val args: RateOrderDialogArgs by navArgs()
    private val binding: DialogRateOrderBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered against the fragment's lifecycle, not the view's, so it
        // gets callbacks from creation onwards.
        lifecycle.addObserver(viewModel)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InputSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBindings delegate supplies the inflated root, so the given inflater and
        // container are not used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindOrderInfo()
        observeViewModel()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen size is applied here rather than
        // in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the dialog, so it is not
        // shown again on return.
        dismiss()
    }

    private fun bindOrderInfo() {
        binding.tvOrderStatus.text = args.orderStatus
        binding.tvOrderTime.text = args.deliveryDate
        // The order total is converted to Double before it is formatted with the currency.
        binding.tvTotalValue.showPrice(args.orderTotal.toDouble(), args.currency)
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            viewModel.closeRateOrder()
        }
        // A fractional rating is cut off, so 3.5 becomes 3, and each change is sent at once.
        binding.rbRateOrder.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.sendRateOrder(rating.toInt())
        }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(feedback: Editable?) {
                // Limits are checked after every edit, and the result comes back through
                // errorMessage.
                viewModel.checkFeedbackLimits(feedback.toString())
            }
        })
        binding.btSendFeedback.setOnClickListener {
            val feedback = binding.etFeedback.text.toString()
            viewModel.sendOrderFeedback(feedback)
        }
        binding.btSkipFeedback.setOnClickListener {
            viewModel.closeSendFeedback()
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // Each flow is collected only while the view lifecycle is at least STARTED, and collection
        // stops when it falls below that.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderState)
            .launchIn(lifecycleScope)
        viewModel.errorMessage.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { error ->
            if (error == null) {
                // When the error clears, the testimonial text copies the feedback panel's
                // visibility, so it shows again only in the feedback state.
                binding.tvTestimonialInfo.visibility = binding.clStateFeedback.visibility
                // INVISIBLE keeps the error view's space in the layout, so other views do not
                // shift when an error appears.
                binding.tvErrorMessage.visibility = View.INVISIBLE
            } else {
                binding.tvTestimonialInfo.visibility = View.INVISIBLE
                binding.tvErrorMessage.visibility = View.VISIBLE
                binding.tvErrorMessage.setText(error)
            }
        }.launchIn(lifecycleScope)
        viewModel.navigator.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleNavigation)
            .launchIn(lifecycleScope)
        viewModel.textRatingDisclaimer.observe(viewLifecycleOwner) { it ->
            binding.tvTestimonialInfo.setText(it)
        }
    }

    private fun handleNavigation(destination: NavRateOrder) {
        when (destination) {
            // Going back simply dismisses the dialog, with no navigation action.
            NavRateOrder.ToPreviousScreen -> dismiss()
            is NavRateOrder.ToFeedbackInWeb -> navigateToFeedback(destination.feedbackUrl)
        }
    }

    private fun navigateToFeedback(feedbackUrl: String) {
        val direction = RateOrderDialogDirections.actionRateOrderDialogToRateOrderFragment(feedbackUrl)
        findNavController().navigate(direction)
    }

    /**
     * Each panel is visible only when the state matches it, so SendFeedback shows the feedback
     * panel and testimonial text and hides the rate and thanks panels.
     */
    private fun renderState(state: RateOrderState) {
        val duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

        binding.clStateRate.animate().setDuration(duration).alpha(if (state == RateOrderState.RateOrder) 1f else 0f).start()
        binding.clStateRate.visibility = if (state == RateOrderState.RateOrder) View.VISIBLE else View.GONE

        binding.clStateFeedback.animate().setDuration(duration).alpha(if (state == RateOrderState.SendFeedback) 1f else 0f).start()
        binding.clStateFeedback.visibility = if (state == RateOrderState.SendFeedback) View.VISIBLE else View.GONE
        binding.tvTestimonialInfo.visibility = if (state == RateOrderState.SendFeedback) View.VISIBLE else View.GONE

        binding.llStateThanks.animate().setDuration(duration).alpha(if (state == RateOrderState.ThanksState) 1f else 0f).start()
        binding.llStateThanks.visibility = if (state == RateOrderState.ThanksState) View.VISIBLE else View.GONE
    }
}
