/*
 * Shows the details of one account order. The fragment starts loading from the navigation
 * arguments, then redraws itself from the view model's LiveData streams, a UI event stream and an
 * error Flow. Clicks go to the view model, which answers by posting a NavOrderDetails value to
 * navigator. observeViewModel turns each of those values into a navigation action, a chat launch
 * or a switch to the cart through the host activity. The view model is added as a lifecycle
 * observer in onCreate. setupViews starts the load before the observers are attached.
 * Pull-to-refresh and a return to the foreground both call refreshData.
 */
package ro.pelvibex.app.ui.account.orders.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.services.chat.ChatLauncher
import ro.pelvibex.app.databinding.FragmentOrderDetailsBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.hideKeyboard
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.common.adapter.OrderNoticeAdapter
import ro.pelvibex.app.ui.order.summary.OrderSummaryCompose
import ro.pelvibex.app.ui.rate.order.RateOrderState

/**
 * Hilt-injected screen. It implements AppLifecycleHandler so that goToForeground can ask for a
 * refresh when the app comes back.
 */
@AndroidEntryPoint
class OrderDetailsFragment : AppLifecycleHandler, Hilt_OrderDetailsFragment() {

    /**
     * onCreateView returns binding.root, so the view tree comes from this delegate and not from
     * the inflater argument.
     */
    private val binding: FragmentOrderDetailsBinding by viewBindings()

    /**
     * The view model is scoped to this fragment, so it outlives view recreation. loadOrderDetails
     * still runs again each time the view is created.
     */
    private val viewModel: OrderDetailsViewModel by viewModels()
    /**
     * Supplies orderId and hasRetryAction. orderId is also reused when a repeat order is
     * confirmed.
     */
    private val args: OrderDetailsFragmentArgs by navArgs()
    /**
     * Set only when the host context implements the interface. Otherwise it stays null and
     * navigateToCart shows its snackbar without switching tabs.
     */
    private var listener: NavigateBottomNavigationListener? = null

    /**
     * Built once per fragment instance. A tapped product passes its page to the view model, which
     * posts ToProductPage back through navigator.
     */
    private val orderItemAdapter =
        OrderItemAdapter { page -> viewModel.navigateToProductPage(page) }
    private val orderNoticeAdapter = OrderNoticeAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The type check keeps the listener null for hosts that cannot switch bottom navigation
        // tabs.
        if (context is NavigateBottomNavigationListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, so the view model
        // receives the fragment's lifecycle callbacks once and not once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Views and adapters are set up first, then click listeners, then observers. This means the
     * first delivered values find the RecyclerViews already configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Any event other than Loading stops the pull-to-refresh spinner, so the spinner ends once
        // a load or refresh reports its outcome.
        viewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                else -> {
                    if (event !is UIEvent.Loading)
                        binding.srlContent.isRefreshing = false
                    false
                }
            }
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so errors
        // that arrive while the screen is stopped update it on return.
        viewModel.errorMessage.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { message ->
                message?.let {
                    // INVISIBLE rather than GONE keeps the testimonial line's space, so the error
                    // text takes its place without shifting the layout.
                    binding.tvTestimonialInfo.visibility = View.INVISIBLE
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.tvErrorMessage.setText(it)
                } ?: run {
                    // With no error, the testimonial line follows the send button. It reappears
                    // only when the feedback form is showing.
                    binding.tvTestimonialInfo.visibility = binding.btSendFeedback.visibility
                    binding.tvErrorMessage.visibility = View.INVISIBLE
                }
            }.launchIn(lifecycleScope)

        viewModel.orderDetails
            .observe(viewLifecycleOwner) { order -> bindOrderDetails(order) }

        viewModel.orderProductsUi.observe(viewLifecycleOwner) { products ->
            orderItemAdapter.submitList(products)
        }

        // stateColor must be a color string that Color.parseColor accepts, such as "#FF8800". It
        // tints both the badge background and the badge text.
        viewModel.displayState.observe(viewLifecycleOwner) { state ->
            binding.tvOrderDelivery.text = state.dateLabel

            binding.tvOrderDetail.text = state.stateLabel
            binding.tvOrderDetail.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(state.stateColor),
                    BlendModeCompat.SRC_ATOP
                )
            binding.tvOrderDetail.setTextColor(Color.parseColor(state.stateColor))
        }

        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethod ->
            binding.tvPaymentLabel.visibility = View.VISIBLE
            binding.tvPaymentValue.visibility = View.VISIBLE
            if (paymentMethod.isNotBlank()) {
                binding.tvPaymentValue.text = paymentMethod
            } else {
                binding.tvPaymentValue.text =
                    getString(R.string.empty_payment_method_placeholder)
            }
        }

        viewModel.orderNotes.observe(viewLifecycleOwner) { notes -> bindOrderNotes(notes) }

        viewModel.retryPaymentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                RetryPaymentState.RetryNotAvailable -> hideRetryPayment()
                is RetryPaymentState.RetryPaymentWithRes -> showRetryPaymentInfo(getString(state.messageId))
                is RetryPaymentState.RetryPaymentWithMessage -> showRetryPaymentInfo(state.message)
                is RetryPaymentState.RetryPaymentExpired -> showRetryPaymentError(state.message)
                else -> Unit
            }
        }

        viewModel.rateOrderState.observe(viewLifecycleOwner) { state ->
            bindRateOrderState(state)
        }

        // Passing null removes the listener, so rating changes are ignored while the view model
        // reports no listener.
        viewModel.hasRateOrderListener.observe(viewLifecycleOwner) { hasListener ->
            if (!hasListener)
                binding.rbRateOrder.setOnRatingBarChangeListener(null)
            else
                binding.rbRateOrder.setOnRatingBarChangeListener { _, rating, _ ->
                    viewModel.sendRateOrder(rating.toInt())
                }
        }

        // Every screen change requested by the view model passes through here. Values not matched
        // below are ignored.
        viewModel.navigator.observe(viewLifecycleOwner) { data ->
            when (data) {
                is NavOrderDetails.ToReportProblem -> navigateToReportProblem(
                    data.tokenValue,
                    data.reportTypes
                )

                is NavOrderDetails.ToCancelOrder -> navigateToCancelOrder(data.tokenValue)
                is NavOrderDetails.ToProductPage -> navigateToProductPage(data.slug)
                is NavOrderDetails.ToReportDeliveryProblem -> navigateToReportDelivery(data.tokenValue)
                is NavOrderDetails.ToReportIncompleteProblem -> navigateToReportIncomplete(data.tokenValue)
                is NavOrderDetails.ToReportOtherProblem -> navigateToReportOther(data.tokenValue)
                is NavOrderDetails.ToReturningReportProblem -> navigateToReturnProblem(data.tokenValue)
                is NavOrderDetails.ToSendFeedback -> navigateToRateOrder(data.feedbackUrl)
                is NavOrderDetails.ToBrowser -> navigateToBrowser(data.tokenValue, data.invoices)
                is NavOrderDetails.ToBillingDialog -> showBillingDialog(data.tokenValue, data.invoices)
                is NavOrderDetails.ToCartPage -> navigateToCart()
                is NavOrderDetails.ToChat -> navigateToChat(data)
                is NavOrderDetails.ToEmagPay -> navigateToEmagPay(data)
                else -> {}
            }
        }

        viewModel.textRatingDisclaimer.observe(viewLifecycleOwner) { text ->
            binding.tvTestimonialInfo.text = text
        }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.btSendFeedback.setOnClickListener { onSendFeedbackClick() }
        // Every edit, including deletions, is checked against the feedback limits so the form can
        // react while the user types.
        binding.etFeedback.doAfterTextChanged { feedback -> viewModel.checkFeedbackLimits(feedback.toString()) }
        binding.btSkipFeedback.setOnClickListener { onSkipFeedbackClick() }
        binding.btDownloadBilling.setOnClickListener { onDownloadBillingClick() }
        binding.btRepeatOrder.setOnClickListener { onRepeatOrderClick() }
        binding.chat.setOnClickListener { onChatClick() }
        binding.btnReportProblem.setOnClickListener { onReportProblemClick() }
        binding.btnCancelOrder.setOnClickListener { onCancelOrderClick() }
        binding.btnReturnProduct.setOnClickListener { onReturnProductClick() }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    private fun onReturnProductClick() {
        viewModel.navigateToReturningReportProblem()
    }

    private fun onSendFeedbackClick() {
        // The text is read at click time, so the whole current contents of the field are sent.
        val feedback = binding.etFeedback.text.toString()
        viewModel.sendOrderFeedback(feedback)
    }

    private fun onSkipFeedbackClick() {
        viewModel.closeSendFeedback()
    }

    private fun onDownloadBillingClick() {
        viewModel.downloadBilling()
    }

    private fun onRepeatOrderClick() {
        // context?. means no dialog appears when the fragment is detached. Only the confirm button
        // calls repeatOrder, with the order id from the navigation arguments.
        context?.discardDialog(
            title = getString(R.string.label_order_details_repeat_order),
            message = getString(R.string.label_order_details_repeat_order_dialog),
            leftButtonText = getString(R.string.label_back),
            rightButtonText = getString(R.string.label_confirm),
            rightButtonListener = { viewModel.repeatOrder(args.orderId) }
        )
    }

    private fun onChatClick() {
        viewModel.navigateToChat()
    }

    private fun onReportProblemClick() {
        viewModel.navigateToReportProblem()
    }

    private fun onCancelOrderClick() {
        viewModel.navigateToCancelOrder()
    }

    private fun setupViews() {
        // Products are listed vertically. The notes list gets only its adapter here.
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = orderItemAdapter
        binding.rvNotes.adapter = orderNoticeAdapter
        // Runs on every onViewCreated, so a recreated view loads the order again with the same
        // arguments.
        viewModel.loadOrderDetails(args.orderId, args.hasRetryAction)

        binding.srlContent.setOnRefreshListener { onRefresh() }

        // The divider under the toolbar is shown only while the callback reports true.
        binding.scroll.addOnScrolledListener { isShowing ->
            binding.vToolbarBottom.visibility = if (isShowing) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun onRefresh() {
        viewModel.refreshData()
    }

    /**
     * Redraws the header, address, action buttons, invoices, cancel block, delivery notice and
     * summary from one OrderDetails value.
     */
    private fun bindOrderDetails(order: OrderDetails) {
        binding.tvOrderNumber.text = getString(R.string.placeholder_order, order.number)
        binding.tvOrderPlaced.text = getString(R.string.placeholder_my_history_status)
        // Drawable alpha runs from 0 to 255, so 10 leaves the badge background at about 4 percent
        // opacity behind the full-color text.
        binding.tvOrderDetail.background.alpha = 10
        binding.tvOrderPlaceDate.text = order.checkoutCompletedAt
        binding.tvOrderDeliveryInterval.text = order.deliveryDate
        bindDeliveryAddress(order.shippingAddress)
        binding.tvProductsLabel.visibility = View.VISIBLE
        binding.btRepeatOrder.visibility = View.VISIBLE
        displayOrderSummary(order.summary)

        // A single "return" problem type only offers the return button
        val reportProblemTypes = order.reportProblemTypes
        // ["return"] shows only the return button. ["delivery", "return"] shows chat and report
        // problem. An empty list hides all three buttons.
        if (reportProblemTypes.size == 1 && reportProblemTypes.all { it == "return" }) {
            binding.chat.visibility = View.GONE
            binding.btnReportProblem.visibility = View.GONE
            binding.btnReturnProduct.visibility = View.VISIBLE
        } else if (reportProblemTypes.isNotEmpty()) {
            binding.chat.visibility = View.VISIBLE
            binding.btnReportProblem.visibility = View.VISIBLE
            binding.btnReturnProduct.visibility = View.GONE
        } else {
            binding.chat.visibility = View.GONE
            binding.btnReportProblem.visibility = View.GONE
            binding.btnReturnProduct.visibility = View.GONE
        }

        // Buttons are only ever made visible here. Whatever visibility the layout or an earlier
        // emission set stays when there are no invoices.
        if (order.invoices.isNotEmpty()) {
            binding.btDownloadBilling.visibility = View.VISIBLE
            // More than one invoice adds the dropdown icon. The view model then decides between
            // the billing dialog and opening a single invoice.
            if (order.invoices.size > 1)
                binding.ivDropdown.visibility = View.VISIBLE
        }

        if (order.canBeCancelled)
            setCancelOrderVisibility(View.VISIBLE)
        else
            setCancelOrderVisibility(View.GONE)

        // A delivery notice takes the place of the state badge. Without a notice, the badge is
        // shown and the notice card is hidden.
        order.deliveryNotice?.let { notice ->
            binding.tvOrderDetail.visibility = View.GONE
            binding.deliveryNotice.root.visibility = View.VISIBLE
            // The announcement line is hidden and the title and subtitle are shown, so the card
            // always uses its title-plus-description form here.
            binding.deliveryNotice.tvAnnouncement.visibility = View.GONE
            binding.deliveryNotice.tvTitle.visibility = View.VISIBLE
            binding.deliveryNotice.tvSubtitle.visibility = View.VISIBLE
            notice.bgColor?.let {
                binding.deliveryNotice.root.setCardBackgroundColor(Color.parseColor(it))
            }
            notice.titleColor?.let {
                binding.deliveryNotice.tvTitle.setTextColor(Color.parseColor(it))
            }
            // The icon branch runs only when barColor is null. If a notice has both a bar color
            // and an icon, only the bar is shown.
            notice.barColor?.let {
                binding.deliveryNotice.bar.visibility = View.VISIBLE
                binding.deliveryNotice.bar.setBackgroundColor(Color.parseColor(it))
            } ?: notice.icon?.let {
                binding.deliveryNotice.icon.visibility = View.VISIBLE
                // The icon value is loaded with Glide as an image source into the notice's icon
                // view.
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.deliveryNotice.icon)
            }
            binding.deliveryNotice.tvTitle.text = notice.title
            // Flag 0 is the legacy HTML mode, so the description's markup is turned into styled
            // text.
            binding.deliveryNotice.tvSubtitle.text = Html.fromHtml(notice.htmlDescription, 0)
        } ?: run {
            binding.tvOrderDetail.visibility = View.VISIBLE
            binding.deliveryNotice.root.visibility = View.GONE
        }
    }

    private fun bindDeliveryAddress(shippingAddress: Address?) {
        // No address hides the line instead of showing an empty row.
        if (shippingAddress == null)
            binding.tvDeliveryAddress.visibility = View.GONE
        else {
            binding.tvDeliveryAddress.visibility = View.VISIBLE
            binding.tvDeliveryAddress.text = shippingAddress.streetAddress
        }
    }

    private fun bindOrderNotes(notes: List<OrderNotice>?) {
        // null and empty both hide the notes list. Otherwise the adapter gets the list as it is.
        if (!notes.isNullOrEmpty()) {
            binding.rvNotes.visibility = View.VISIBLE
            orderNoticeAdapter.submitList(notes)
        } else
            binding.rvNotes.visibility = View.GONE
    }

    /**
     * Each flag compares the same state, so at most one is true. NoRateOrder hides the feedback
     * background. Every other state keeps it visible.
     */
    private fun bindRateOrderState(rateOrderState: RateOrderState) {
        val hasGenericFeedback = rateOrderState == RateOrderState.NoRateOrder
        val hasRateOrder = rateOrderState is RateOrderState.RateOrder
        val hasSendFeedback = rateOrderState == RateOrderState.SendFeedback
        val hasThankYouState = rateOrderState == RateOrderState.ThanksState
        binding.vBackgroundFeedback.isVisible = !hasGenericFeedback
        binding.rbRateOrder.isVisible = hasRateOrder
        binding.tvRateTitle.isVisible = hasRateOrder
        binding.etFeedback.isVisible = hasSendFeedback
        binding.btSkipFeedback.isVisible = hasSendFeedback
        binding.btSendFeedback.isVisible = hasSendFeedback
        binding.tvTestimonialInfo.isVisible = hasSendFeedback
        binding.ivThankYou.isVisible = hasThankYouState
        binding.tvThankYou.isVisible = hasThankYouState

        // The thank-you state follows sending or skipping feedback, so the keyboard opened for the
        // feedback field is closed here.
        if (hasThankYouState)
            binding.root.hideKeyboard()
    }

    /**
     * Expired-retry style: light red background, icon and text, with the retry button hidden
     * because payment can no longer be retried.
     */
    private fun showRetryPaymentError(message: String) = binding.apply {
        vRetryPayment.visibility = View.VISIBLE
        vRetryPayment.setBackgroundResource(R.drawable.shape_rectangle_light_red_10a_rounded_corners_8)
        ivRetryPaymentInfo.visibility = View.VISIBLE
        ivRetryPaymentInfo.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().color(R.color.light_red),
                BlendModeCompat.SRC_ATOP
            )
        binding.tvRetryPaymentInfo.visibility = View.VISIBLE
        binding.tvRetryPaymentInfo.setTextColor(requireContext().color(R.color.light_red))
        binding.tvRetryPaymentInfo.text = message
        btRetryPayment.visibility = View.GONE
    }

    /**
     * Hides the whole retry block, both the container and each of its child views.
     */
    private fun hideRetryPayment() = binding.apply {
        vRetryPayment.visibility = View.GONE
        ivRetryPaymentInfo.visibility = View.GONE
        tvRetryPaymentInfo.visibility = View.GONE
        btRetryPayment.visibility = View.GONE
    }

    /**
     * Info style: yellow background and dark yellow icon and text. The button is shown and its
     * click listener is set again on every call.
     */
    private fun showRetryPaymentInfo(message: String) = binding.apply {
        vRetryPayment.visibility = View.VISIBLE
        vRetryPayment.setBackgroundResource(R.drawable.shape_rectangle_yellow_rounded_corners)
        ivRetryPaymentInfo.visibility = View.VISIBLE
        ivRetryPaymentInfo.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().color(R.color.dark_yellow),
                BlendModeCompat.SRC_ATOP
            )
        tvRetryPaymentInfo.visibility = View.VISIBLE
        tvRetryPaymentInfo.setTextColor(requireContext().color(R.color.dark_yellow))
        tvRetryPaymentInfo.text = message
        btRetryPayment.visibility = View.VISIBLE
        btRetryPayment.setOnClickListener { onRetryPaymentClick() }
    }

    private fun onRetryPaymentClick() {
        viewModel.retryPayment()
    }

    /**
     * The shadow and its container are toggled together, so neither is left visible without the
     * other.
     */
    private fun setCancelOrderVisibility(visibility: Int) {
        binding.vShadowCancelOrder.visibility = visibility
        binding.flCancelOrder.visibility = visibility
    }

    /**
     * reportTypes carries every problem type of the order to the report screen, along with the
     * order token.
     */
    private fun navigateToReportProblem(tokenValue: String, reportTypes: Array<String>) {
        findNavController().navigate(
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToReportProblemFragment(
                tokenValue = tokenValue,
                reportTypes = reportTypes
            )
        )
    }

    private fun navigateToReturnProblem(tokenValue: String) {
        // Each report screen receives its problem type as the matching OrderProblemTypeEnum value
        // together with the order token.
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToReportProblemReturningFragment(
                type = OrderProblemTypeEnum.RETURN.value,
                tokenValue = tokenValue
            )
        findNavController().navigate(action)
    }

    private fun navigateToReportDelivery(tokenValue: String) {
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToReportProblemDeliveryFragment(
                type = OrderProblemTypeEnum.DELIVERY.value,
                tokenValue = tokenValue
            )
        findNavController().navigate(action)
    }

    private fun navigateToReportIncomplete(tokenValue: String) {
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToReportProblemIncompleteFragment(
                type = OrderProblemTypeEnum.INCOMPLETE.value,
                tokenValue = tokenValue
            )
        findNavController().navigate(action)
    }

    /**
     * Unlike the other report actions, this one takes two more positional arguments, which are
     * passed as empty strings.
     */
    private fun navigateToReportOther(tokenValue: String) {
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToReportProblemOtherFragment(
                type = OrderProblemTypeEnum.OTHER.value,
                tokenValue = tokenValue,
                "",
                ""
            )
        findNavController().navigate(action)
    }

    private fun navigateToCancelOrder(tokenValue: String) {
        // The order token is passed under the destination's orderId argument.
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToOrderCancelFragment(
                orderId = tokenValue
            )
        findNavController().navigate(action)
    }

    private fun navigateToProductPage(page: String) {
        findNavController().navigate(
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToProductPageFragment(
                slug = page
            )
        )
    }

    private fun navigateToRateOrder(feedbackUrl: String) {
        findNavController().navigate(
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToRateOrderFragment(
                feedbackUrl = feedbackUrl
            )
        )
    }

    /**
     * Opens one invoice in the in-app browser, using its url and its label as the page name.
     */
    private fun navigateToBrowser(tokenValue: String, invoice: Invoice) {
        findNavController().navigate(
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToFragmentBrowser(
                url = invoice.url,
                orderToken = tokenValue,
                urlName = invoice.label
            )
        )
    }

    private fun showBillingDialog(tokenValue: String, invoices: Array<Invoice>) {
        // Skips navigation unless the fragment is added, not hidden and has a visible view, so a
        // late request cannot open the dialog over another screen.
        if (!isVisible) return
        findNavController().navigate(
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToBillingDialog(
                invoices = invoices,
                orderToken = tokenValue
            )
        )
    }

    /**
     * The snackbar is shown on this screen's products list before the host switches to the cart
     * tab with true.
     */
    private fun navigateToCart() {
        binding.rvContent.showInformationSnack(getString(R.string.info_repeat_order))
        listener?.navigateToCart(true)
    }

    private fun navigateToChat(chat: NavOrderDetails.ToChat) {
        // requireActivity throws if the fragment is detached. The contact details and order number
        // all come from the navigation event.
        ChatLauncher().launchChatForReportAProblem(
            requireActivity(),
            fullName = chat.fullName,
            email = chat.email,
            phone = chat.phone,
            orderNumber = chat.orderNumber,
            chatType = chat.chatTypeReason
        )
    }

    /**
     * Order id, payment url, auth token and notice all come from the ToEmagPay event and go
     * unchanged to the payment screen.
     */
    private fun navigateToEmagPay(emagPay: NavOrderDetails.ToEmagPay) {
        val action =
            OrderDetailsFragmentDirections.actionFragmentAccountOrderDetailsToEmagPayFragment(
                orderId = emagPay.orderId,
                paymentUrl = emagPay.paymentUrl,
                authToken = emagPay.authToken,
                orderNotice = emagPay.orderNotice
            )
        findNavController().navigate(action)
    }

    /**
     * An empty list leaves the summary view at whatever visibility it already has. A non-empty
     * list replaces the Compose content.
     */
    private fun displayOrderSummary(summaryItems: List<SummaryItem>) {
        if (summaryItems.isNotEmpty()) {
            binding.orderSummary.visibility = View.VISIBLE

            binding.orderSummary.setContent {
                PelvibexTheme {
                    OrderSummaryCompose(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.L),
                        summary = summaryItems,
                        onMore = ::showSummaryModal
                    )
                }
            }
        }
    }

    /**
     * Uses the safeNavigate extension on NavController, not navigate, to open the summary details
     * modal with the given data.
     */
    internal fun showSummaryModal(modal: SummaryModal) {
        findNavController().safeNavigate(
            OrderDetailsFragmentDirections
                .actionFragmentAccountOrderDetailsToSummaryDetailsModal(modal)
        )
    }

    /**
     * Only refreshes when the handler asks for it, so returning to the app keeps the current data
     * otherwise.
     */
    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh)
            viewModel.refreshData()
    }
}
