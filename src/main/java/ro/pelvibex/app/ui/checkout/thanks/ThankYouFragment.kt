/*
 * Shows the order confirmation screen after checkout and turns the view model's LiveData streams
 * into layout changes and navigation. The view model is added as a lifecycle observer in onCreate,
 * and the observers are attached in onViewCreated against the view lifecycle. placedState picks
 * one of three layouts, the order notice banner is styled from its type, and optional description,
 * media and action-button streams reveal hidden sections. Navigator events are routed to a
 * nav-graph action, to a back-stack pop or to a guarded newsletter screen, while clicks go back to
 * the view model to request navigation.
 */
package ro.pelvibex.app.ui.checkout.thanks

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.remote.getBackgroundDrawable
import ro.pelvibex.app.data.models.remote.getIconTint
import ro.pelvibex.app.databinding.FragmentThankYouBinding
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ThankYouFragment : Hilt_ThankYouFragment() {

    /**
     * onCreateView ignores its inflater and returns this binding's root, so the delegate must
     * supply the inflated layout.
     */
    private val binding by viewBindings<FragmentThankYouBinding>()
    private val viewModel: ThankYouViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, so the view model gets
        // lifecycle events even while the view is being recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // attached again with the new view.
        observeViewModel()

        bindClickListeners()
    }

    private fun observeViewModel() {

        // Each show function writes the same set of views, so a later state fully overwrites the
        // layout left by an earlier one.
        viewModel.placedState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ThankYouState.CompletedOrder -> showCompletedOrder()
                ThankYouState.PendingPayment -> showPendingPayment()
                ThankYouState.RetryPayment -> showRetryPayment()
            }
        }

        viewModel.orderNotice.observe(viewLifecycleOwner) { notice ->
            bindOrderNotice(notice)
        }

        // The banner and the main action button are mutually exclusive. bindOrderNotice also
        // writes llOrderNotice's visibility, so the stream that emits last decides it.
        viewModel.isOrderNoticeVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.llOrderNotice.isVisible = isVisible
            binding.btAction.isVisible = !isVisible
        }

        viewModel.navigator.observe(viewLifecycleOwner) { navigator ->
            when (navigator) {
                is NavThankYou.ToOrderDetails -> navigateToOrderDetails(navigator)
                is NavThankYou.ToEmagPay -> navigateToEmagPay(navigator)
                // Returning to the cart is a plain back-stack pop, with no directions action.
                NavThankYou.ToCart -> findNavController().popBackStack()
                NavThankYou.ToNewsletter -> navigateToNewsletter()
                is NavThankYou.ToNotificationPermissionsDialog -> navigateToNotificationPermissions()
                NavThankYou.ToRateApp -> navigateToRateApp()
            }
        }

        viewModel.thankYouDescription.observe(viewLifecycleOwner) { descriptionData ->
            binding.descriptionHtml.visibility = View.VISIBLE
            binding.descriptionHtml.text =
                Html.fromHtml(descriptionData, Html.FROM_HTML_MODE_LEGACY)
        }

        // The content pair is (url, type). The type is lowercased first, so "YouTube" or "YOUTUBE"
        // plays as video, and any other type string is loaded as an image.
        viewModel.thankYouContent.observe(viewLifecycleOwner) { content ->
            binding.contentContainer.visibility = View.VISIBLE

            if (content.second.lowercase() == CONTENT_TYPE_YOUTUBE) {
                loadVideo(content.first)
            } else {
                loadImage(content.first)
            }
        }

        // The action pair is (url, label). Tapping the button opens the url through an ACTION_VIEW
        // intent for whichever app handles it.
        viewModel.thankYouAction.observe(viewLifecycleOwner) { action ->
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = action.second
            binding.actionButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.first)))
            }
        }
    }

    /**
     * The social icons open fixed profile pages through ACTION_VIEW, while close and see-order
     * only ask the view model to navigate.
     */
    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            viewModel.navigateToCart()
        }
        binding.ivInstagram.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://instagram.com/examplegrocer")
                )
            )
        }
        binding.ivFacebook.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/n/?ExampleGrocer")
                )
            )
        }
        binding.btSeeOrder.setOnClickListener {
            viewModel.navigateToOrderDetails()
        }
    }

    /**
     * A null notice hides the banner. Otherwise the banner is shown and styled before the icon,
     * title and details are filled.
     */
    private fun bindOrderNotice(notice: OrderNotice?) {
        if (notice == null) {
            binding.llOrderNotice.visibility = View.GONE
            return
        }
        binding.llOrderNotice.visibility = View.VISIBLE


        applyNoticeStyle(notice.type)
        loadNoticeIcon(notice.icon)
        bindNoticeTitle(notice.title, notice.type)
        bindDetailsNotice(notice.description, notice.type)
    }

    /**
     * A null or blank icon hides the image. Glide.with(this) ties the request to this fragment's
     * lifecycle, and a failed load shows ic_data_not_found.
     */
    private fun loadNoticeIcon(icon: String?) {
        if (icon.isNullOrBlank()) {
            binding.ivIconOrderNotice.visibility = View.GONE
            return
        }
        binding.ivIconOrderNotice.visibility = View.VISIBLE
        Glide.with(this)
            .load(icon)
            .error(R.drawable.ic_data_not_found)
            .into(binding.ivIconOrderNotice)
    }

    /**
     * SRC_IN keeps the icon's shape but replaces its colour with the tint, so every loaded icon
     * takes the notice type's colour.
     */
    private fun applyNoticeStyle(type: OrderNotice.Type) {
        binding.llOrderNotice.setBackgroundResource(type.getBackgroundDrawable())
        binding.ivIconOrderNotice.setColorFilter(
            ContextCompat.getColor(binding.ivIconOrderNotice.context, type.getIconTint()),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * A blank title hides its view. Only the ERROR type gets red text, and every other type falls
     * to dark gray.
     */
    private fun bindNoticeTitle(title: String?, type: OrderNotice.Type) {
        if (title.isNullOrBlank()) {
            binding.tvTitleOrderNotice.visibility = View.GONE
            return
        }
        binding.tvTitleOrderNotice.visibility = View.VISIBLE
        binding.tvTitleOrderNotice.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)

        val color = when (type) {
            OrderNotice.Type.ERROR -> R.color.light_red
            else -> R.color.always_dark_gray
        }
        binding.tvTitleOrderNotice.setTextColor(color(color))
    }

    /**
     * The description is non-null and is always shown, with no blank check as the title has.
     */
    private fun bindDetailsNotice(description: String, type: OrderNotice.Type) {
        binding.tvDetailsOrderNotice.text =
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        val color = when (type) {
            OrderNotice.Type.ERROR -> R.color.light_red
            else -> R.color.always_subtle_dark_gray
        }
        binding.tvDetailsOrderNotice.setTextColor(color(color))
    }

    /**
     * Differs from the pending-payment layout only in its image and subtitle. Both send the action
     * button to order details.
     */
    private fun showCompletedOrder() {
        binding.ivImage.setImageResource(R.drawable.img_order_placed)
        binding.tvTitle.setText(R.string.label_order_successfully_placed)
        binding.tvSubTitle.setText(R.string.label_order_successfully_placed_details)
        binding.tvOrderPlacedAccountInfo.visibility = View.VISIBLE
        binding.llSocial.visibility = View.VISIBLE
        binding.btAction.setText(R.string.label_order_follow)
        binding.btAction.setOnClickListener { viewModel.navigateToOrderDetails() }
        binding.recycleInfo.recycleInfoContainer.visibility = View.VISIBLE
    }

    private fun showPendingPayment() {
        binding.ivImage.setImageResource(R.drawable.img_order_placed_almost)
        binding.tvTitle.setText(R.string.label_order_successfully_placed)
        binding.tvSubTitle.setText(R.string.label_order_successfully_placed_details_almost)
        binding.tvOrderPlacedAccountInfo.visibility = View.VISIBLE
        binding.llSocial.visibility = View.VISIBLE
        binding.btAction.setText(R.string.label_order_follow)
        binding.btAction.setOnClickListener { viewModel.navigateToOrderDetails() }
        binding.recycleInfo.recycleInfoContainer.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the account info and social row in the layout so the screen does not shift,
     * while the recycle info collapses fully. The action button becomes a retry that goes to the
     * payment screen.
     */
    private fun showRetryPayment() {
        binding.ivImage.setImageResource(R.drawable.img_order_placed)
        binding.tvTitle.setText(R.string.label_order_retry_payment)
        binding.tvSubTitle.setText(R.string.label_order_retry_payment_details)
        binding.tvOrderPlacedAccountInfo.visibility = View.INVISIBLE
        binding.llSocial.visibility = View.INVISIBLE
        binding.btAction.setText(R.string.label_retry_payment)
        binding.btAction.setOnClickListener { viewModel.navigateToEmagPay() }
        binding.recycleInfo.recycleInfoContainer.visibility = View.GONE
    }

    private fun navigateToOrderDetails(navigator: NavThankYou.ToOrderDetails) {
        val action =
            ThankYouFragmentDirections.actionOrderPlacedFragmentToFragmentAccountOrderDetails(
                navigator.orderId
            )
        findNavController().safeNavigate(action)
    }

    /**
     * The order id, payment url and auth token from the event are passed as navigation arguments
     * to the payment screen.
     */
    private fun navigateToEmagPay(navigator: NavThankYou.ToEmagPay) {
        val action = ThankYouFragmentDirections.actionOrderPlacedFragmentToEmagPayFragment(
            orderId = navigator.orderId,
            paymentUrl = navigator.paymentUrl,
            authToken = navigator.authToken
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToNewsletter() {
        // isVisible is false before the fragment is added or while it is hidden, so an event
        // arriving then is dropped.
        if (!isVisible) return

        // Only navigate when this fragment is the topmost one in the parent's stack
        val lastDestinationId = this.parentFragment
            ?.childFragmentManager
            ?.fragments
            ?.lastOrNull()
            ?.javaClass
            ?.name

        // If there is no parent fragment, the chain yields null and this check also returns early.
        if (lastDestinationId != ThankYouFragment::class.java.name) return

        // The newsletter graph is opened with its boolean argument set to false.
        val action = ThankYouFragmentDirections.actionOrderPlacedFragmentToGraphNewsletter(false)
        findNavController().safeNavigate(action)
    }

    private fun navigateToNotificationPermissions() {
        // Uses plain navigate by id, unlike the directions-based routes that go through
        // safeNavigate.
        findNavController().navigate(R.id.action_orderPlacedFragment_to_notificationPermissionDialog)
    }

    private fun navigateToRateApp() {
        findNavController().navigate(R.id.action_orderPlacedFragment_to_graph_rate_app)
    }

    private fun loadImage(imageUrl: String) {
        binding.contentImage.visibility = View.VISIBLE
        // Loaded against the context rather than the fragment, so the request is not bound to the
        // fragment's lifecycle.
        Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.contentImage)
    }

    private fun loadVideo(videoUrl: String) {
        binding.contentVideo.visibility = View.VISIBLE
        // A default WebViewClient keeps page loads inside this WebView instead of handing them to
        // a browser app.
        binding.contentVideo.webViewClient = WebViewClient()
        val settings: WebSettings = binding.contentVideo.settings
        // JavaScript is turned on because embedded video players run on it. The overview mode and
        // wide viewport settings scale the page to fit the view's width.
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        binding.contentVideo.loadUrl(videoUrl)
    }

    companion object {
        const val CONTENT_TYPE_IMAGE = "image"
        /**
         * Compared against the lowercased content type from thankYouContent.
         */
        const val CONTENT_TYPE_YOUTUBE = "youtube"
    }
}
