/*
 * Shows the screen after an order is placed, in one of three looks: completed, pending payment or
 * retry payment. The view model's placed state picks the look. When the view is created, the
 * fragment hands the navigation args to the view model. It then observes two things: the placed
 * state, which restyles the views, and the navigator, whose NavOrderPlaced targets become
 * nav-controller actions. Button and close clicks call back into the view model, and the social
 * icons open an external view intent. The view model decides where to go, and the fragment only
 * carries that out.
 */
package ro.pelvibex.app.ui.checkout.placed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentOrderPlacedBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class OrderPlacedFragment : Hilt_OrderPlacedFragment() {

    /**
     * Set by Hilt field injection before the lifecycle callbacks below use it; here it only sends
     * the screen-view event.
     */
    @Inject
    lateinit var analytics: AnalyticsService

    private val binding by viewBindings<FragmentOrderPlacedBinding>()
    private val args: OrderPlacedFragmentArgs by navArgs()
    private val viewModel: OrderPlacedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not once per order, so coming back from the browser opened by a
        // social icon logs the screen again.
        analytics.sendScreenViewEvent(ScreenViewEvent.CheckoutSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The args reach the view model before the observers attach. This runs for each new view,
        // so the view model gets the same args again whenever the view is recreated.
        loadOrderData()
        observeViewModel()
        setupClickListeners()
    }

    private fun loadOrderData() {
        viewModel.initializeData(args.isCompleted, args.orderId, args.checkForNewsletter)
    }

    private fun observeViewModel() {
        viewModel.placedState.observe(viewLifecycleOwner) { placedState ->
            onPlacedStateChanged(placedState)
        }

        viewModel.navigator.observe(viewLifecycleOwner) { navState ->
            handleNavigation(navState)
        }
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.ivInstagram.setOnClickListener(::onInstagramClick)
        binding.ivFacebook.setOnClickListener(::onFacebookClick)
    }

    /**
     * Each state rewrites the same set of views, so switching from one state to another leaves no
     * earlier styling behind. A state that matches none of the three leaves the views as they
     * were.
     */
    private fun onPlacedStateChanged(placedState: OrderPlacedState) {
        if (placedState == OrderPlacedState.CompletedOrder) {
            showCompletedOrderUi()
            return
        }
        if (placedState == OrderPlacedState.PendingPayment) {
            showPendingPaymentUi()
            return
        }
        if (placedState == OrderPlacedState.RetryPayment) {
            showRetryPaymentUi()
        }
    }

    /**
     * A null or unmatched target does nothing. ToCart closes this screen by popping the back stack
     * rather than navigating to a cart destination.
     */
    private fun handleNavigation(navState: NavOrderPlaced?) {
        if (navState == NavOrderPlaced.ToCart) {
            findNavController().popBackStack()
        } else if (navState == NavOrderPlaced.ToNewsletter) {
            navigateToNewsletterDialog()
        } else if (navState is NavOrderPlaced.ToOrderDetails) {
            navigateToOrderDetails(navState)
        } else if (navState is NavOrderPlaced.ToEmagPay) {
            navigateToEmagPay(navState)
        } else if (navState is NavOrderPlaced.ToNotificationDialog) {
            navigateToNotificationDialog()
        }
    }

    private fun navigateToOrderDetails(details: NavOrderPlaced.ToOrderDetails) {
        findNavController().navigate(
            OrderPlacedFragmentDirections.actionOrderPlacedFragmentToFragmentAccountOrderDetails(
                details.orderId
            )
        )
    }

    private fun navigateToEmagPay(pay: NavOrderPlaced.ToEmagPay) {
        findNavController().navigate(
            OrderPlacedFragmentDirections.actionOrderPlacedFragmentToEmagPayFragment(
                pay.orderId,
                pay.paymentUrl
            )
        )
    }

    private fun navigateToNewsletterDialog() {
        // When the fragment is hidden the request is dropped, not queued, so no dialog opens later
        // from this call.
        if (!isVisible) {
            return
        }
        // Only open the dialog while this fragment is the topmost one in the parent's stack
        val checkTopFragment = this.parentFragment?.childFragmentManager?.fragments?.lastOrNull()?.javaClass?.name
        // If the parent fragment or its manager is missing, the name is null, which also fails
        // this check and skips the dialog.
        if (checkTopFragment != OrderPlacedFragment::class.java.name) {
            return
        }
        findNavController().navigate(R.id.action_orderPlacedFragment_to_newsletterDialog)
    }

    private fun navigateToNotificationDialog() {
        findNavController().navigate(R.id.action_orderPlacedFragment_to_notificationPermissionDialog)
    }

    /**
     * Completed look: account info, the social row and the recycling block are shown, and the
     * action button opens order details.
     */
    private fun showCompletedOrderUi() {
        binding.apply {
            ivImage.setImageResource(R.drawable.img_order_placed)
            tvTitle.setText(R.string.label_order_successfully_placed)
            tvSubTitle.setText(R.string.label_order_successfully_placed_details)
            tvOrderPlacedAccountInfo.visibility = View.VISIBLE
            llSocial.visibility = View.VISIBLE
            btAction.setText(R.string.label_order_follow)
            btAction.setOnClickListener(::onCompletedOrderDetailsClick)
            recycleInfo.recycleInfoContainer.visibility = View.VISIBLE
        }
    }

    private fun onCompletedOrderDetailsClick(view: View) {
        viewModel.navigateToOrderDetails()
    }

    private fun showPendingPaymentUi() {
        binding.run {
            ivImage.setImageResource(R.drawable.img_order_placed_almost)
            tvTitle.setText(R.string.label_order_successfully_placed)
            tvSubTitle.setText(R.string.label_order_successfully_placed_details_almost)
            // INVISIBLE keeps the account info and social row taking up their space, while GONE
            // below removes the recycling block from the layout.
            tvOrderPlacedAccountInfo.visibility = View.INVISIBLE
            llSocial.visibility = View.INVISIBLE
            btAction.setText(R.string.label_order_follow)
            btAction.setOnClickListener(::onOrderDetailsClick)
            recycleInfo.recycleInfoContainer.visibility = View.GONE
        }
    }

    /**
     * Same view-model call as the completed look's button, attached when the pending look is
     * shown.
     */
    private fun onOrderDetailsClick(view: View) {
        viewModel.navigateToOrderDetails()
    }

    /**
     * The retry look reuses the completed image, but its button leads to the payment screen
     * instead of order details.
     */
    private fun showRetryPaymentUi() {
        binding.run {
            ivImage.setImageResource(R.drawable.img_order_placed)
            tvTitle.setText(R.string.label_order_retry_payment)
            tvSubTitle.setText(R.string.label_order_retry_payment_details)
            tvOrderPlacedAccountInfo.visibility = View.INVISIBLE
            llSocial.visibility = View.INVISIBLE
            btAction.setText(R.string.label_retry_payment)
            btAction.setOnClickListener(::onRetryPaymentClick)
            recycleInfo.recycleInfoContainer.visibility = View.GONE
        }
    }

    private fun onRetryPaymentClick(view: View) {
        // The fragment does not navigate here; it waits for the navigator to emit a ToEmagPay
        // target with the order id and payment URL.
        viewModel.navigateToEmagPay()
    }

    private fun onCloseClick(view: View) {
        viewModel.navigateToCart()
    }

    private fun onInstagramClick(view: View) {
        // Hands the URL to an app that handles view intents; that pauses this screen, so the next
        // onResume sends another screen-view event.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://instagram.com/exampleshop")
            )
        )
    }

    private fun onFacebookClick(view: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/n/?ExampleShop")
            )
        )
    }
}
