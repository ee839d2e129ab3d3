/*
 * Runs the checkout screen by binding two activity-scoped view models, CheckoutViewModel and
 * FreshPointsViewModel, to a view-bound layout. Their LiveData fills the product, gift, address,
 * billing, interval, payment, tip, note, age-check and summary sections, and their events become
 * snackbars and navigation. Taps are passed to the view model, which answers with NavCheckout
 * events that the navigator observer maps to destinations. Picker screens report back through
 * fragment result listeners, each registered just before its navigation. A violation event colours
 * one section red and scrolls to it, while NoViolation puts every section back in its normal
 * colours.
 */
package ro.pelvibex.app.ui.checkout

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Payment
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.benefits.BenefitStatus
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.chat.ChatLauncher
import ro.pelvibex.app.databinding.FragmentCheckoutBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.debounceClickListener
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.showPriceForNumProducts
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel
import ro.pelvibex.app.ui.common.adapter.OrderNoticeAdapter

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment(), AppLifecycleHandler {

    /**
     * The binding is read in onCreateView and in every observer below, so those run only while the
     * fragment has a view.
     */
    internal val binding by viewBindings<FragmentCheckoutBinding>()
    /**
     * activityViewModels scopes the view model to the host activity, so its state, including
     * mlState saved in onPause, outlives this fragment's view and is shared with other fragments
     * of the same activity.
     */
    internal val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Shared with the fresh-points dialog through the activity scope; its events get the same
     * error handling as the checkout view model's, and its flow feeds showFreshPoints.
     */
    internal val freshPointsViewModel: FreshPointsViewModel by activityViewModels()
    /**
     * Needed to open the cart content screen. OrderTokenCollector assigns it from the order.
     */
    var cartId: String? = null
    /**
     * Tapping a tip option sends only its position in the list, and the view model decides which
     * option that is and how the tips are redrawn.
     */
    private val tipAdapter: TipOptionAdapter =
        TipOptionAdapter(itemClickListener = { index -> viewModel.updateTipCourier(index) })
    private val notesAdapter: OrderNoticeAdapter = OrderNoticeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than in onViewCreated, so the view model follows the
        // fragment's own lifecycle and is added once per fragment instance, not once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Saves the MotionLayout transition state of the content into the activity-scoped view
        // model before the view can be torn down.
        viewModel.mlState = binding.mlContent.transitionState
        // When the fragment is paused, the window goes back to ADJUST_RESIZE; onResume switches it
        // to ADJUST_PAN, so only this screen pans for the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters and scroll listener are attached before any observer runs, so the first tip
        // or note list submitted already has its RecyclerView wired.
        setupRecyclerViews()
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // repeatOnLifecycle restarts the flow collection each time the view reaches RESUMED and
        // cancels it when the view drops below RESUMED, so flows are not collected while the
        // screen is paused.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                with(ObserveFlowsScope(this@CheckoutFragment)) { invoke() }
            }
        }
        // The handler returns true for the two error types it shows and false for every other
        // event.
        viewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.ServerError -> {
                    event.message?.let {
                        binding.root.showInformationSnack(it, R.color.light_red)
                    }
                    true
                }

                is UIEvent.ViolationError -> {
                    // Only the first violation's message is shown; the view model is then asked to
                    // reload, so the screen reflects the server state after a rejected action.
                    binding.root.showInformationSnack(event.violations[0].message, R.color.light_red)
                    viewModel.onErrorReloadData()
                    true
                }

                else -> false
            }
        }
        // Mirrors the checkout handler: errors from the fresh-points flow are shown the same way,
        // and a violation also reloads the checkout data.
        freshPointsViewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.ServerError -> {
                    event.message?.let {
                        binding.root.showInformationSnack(it, R.color.light_red)
                    }
                    true
                }

                is UIEvent.ViolationError -> {
                    binding.root.showInformationSnack(event.violations[0].message, R.color.light_red)
                    viewModel.onErrorReloadData()
                    true
                }

                else -> false
            }
        }
        // A null cart is ignored, and a cart with no items updates nothing, so the sections keep
        // whatever they showed before.
        viewModel.cart.observe(viewLifecycleOwner) { cart ->
            cart ?: return@observe

            if (cart.items.isNotEmpty()) {
                binding.tvProductsSummary.showPriceForNumProducts(
                    cart.items.size, cart.itemsTotal, cart.currency
                )
                displayOrderItems(cart.items)
                displayOrderSummary(cart.summary)
                displayAgeCheck(cart.ageCheckRequired, cart.ageCheckDone)
            }
        }
        viewModel.giftProducts.observe(viewLifecycleOwner) { giftProducts ->
            giftProducts ?: return@observe
            // Gifts marked removed are dropped before display, so the gift count and the extras
            // label count only the gifts that remain.
            displayGifts(giftProducts.gifts.filter { !it.removed })
        }
        // A null billing value shows the "no company" placeholder instead of clearing the section.
        viewModel.billingAddress.observe(viewLifecycleOwner) { billing ->
            billing?.let { displayBilling(it) } ?: showEmptyBilling()
        }
        // The pair holds the interval text and its availability; null or blank text resets the
        // section to its large, unselected label.
        viewModel.deliveryInterval.observe(viewLifecycleOwner) { interval ->
            if (interval.first?.isNotBlank() == true) displayInterval(
                interval.first!!, interval.second
            )
            else resetIntervalSection()
        }
        // The second element is the payment list. It is displayed only when it holds at least one
        // payment with a non-null method. A null list, an empty list, or a list whose methods are
        // all null resets the section to the "choose payment method" prompt.
        viewModel.payments.observe(viewLifecycleOwner) { payments ->
            if (payments.second != null) {
                if (payments.second?.isNotEmpty() == true) {
                    if (payments.second?.find { it.method != null } == null) {
                        resetPaymentSection()
                        return@observe
                    } else {
                        displayPayments(payments.second!!)
                    }
                } else {
                    resetPaymentSection()
                }
            } else {
                resetPaymentSection()
            }
        }
        viewModel.showNewPaymentLabel.observe(viewLifecycleOwner) { show ->
            binding.llNewPaymentMethod.isVisible = show!!
        }
        // A null section is ignored, so the title, subtitle and options keep their last values.
        viewModel.tipOptions.observe(viewLifecycleOwner) { tipsSection ->
            tipsSection ?: return@observe
            binding.tvTipTitle.text = tipsSection.tipTitle
            binding.tvTipSubtitle.text = tipsSection.tipSubtitle
            tipAdapter.submitList(tipsSection.tipOptions)
        }
        // A null custom tip leaves the chip as it is. Any non-null value makes the chip visible,
        // even if it was hidden before.
        viewModel.customTips.observe(viewLifecycleOwner) { customTip ->
            if (customTip == null) return@observe
            binding.customTip.root.visibility = View.VISIBLE
            binding.customTip.tvTip.text = customTip.label
            // A selected custom tip is drawn filled green with white text and a close icon at the
            // end. An unselected one gets the mint background, primary text and no icon.
            if (customTip.isSelected) {
                binding.customTip.tvTip.setBackgroundResource(R.drawable.shape_rectangle_green_rounded_corners_8)
                binding.customTip.tvTip.setTextColor(binding.customTip.tvTip.context.color(R.color.always_white))
                binding.customTip.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_close_mini, 0
                )
            } else {
                binding.customTip.tvTip.setBackgroundResource(R.drawable.shape_rectangle_green_mint_rounded_corners_home)
                binding.customTip.tvTip.setTextColor(binding.customTip.tvTip.context.color(R.color.primary))
                binding.customTip.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            // The click listener is set again on every emission, and it only forwards the tap, so
            // the view model decides whether a tap selects or clears the custom tip.
            binding.customTip.root.setOnClickListener { viewModel.onCustomTipSelected() }
        }
        viewModel.showTipOptions.observe(viewLifecycleOwner) { show ->
            binding.llTipOptions.visibility = if (show!!) View.VISIBLE else View.GONE
            binding.vTipOptions.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.checkoutNotes.observe(viewLifecycleOwner) { showCheckoutNotes(it) }
        // Each violation type recolours only its own section; earlier highlights of other sections
        // stay until NoViolation restores all five.
        viewModel.violations.observe(viewLifecycleOwner) { type ->
            when (type) {
                ViolationCheckout.AddressViolation -> highlightAddressViolation()
                ViolationCheckout.IntervalViolation -> highlightIntervalViolation()
                ViolationCheckout.ProductsViolation -> highlightProductsViolation()
                ViolationCheckout.PaymentViolation -> highlightPaymentViolation()
                ViolationCheckout.AgeCheckViolation -> highlightAgeCheckViolation()
                ViolationCheckout.NoViolation -> {
                    applyAddressNormalStyle()
                    applyIntervalNormalStyle()
                    applyProductsNormalStyle()
                    applyPaymentNormalStyle()
                    applyAgeValidationNormalStyle()
                }

                else -> Unit
            }
            // The jump to the top runs right away, while the interval, product, payment and age
            // highlights post their smooth scrolls to run afterwards, so those end on their own
            // section. An address violation has no posted scroll and stays at the top.
            if (type !is ViolationCheckout.NoViolation) binding.svContent.scrollTo(0, 0)
        }
        viewModel.showSuccessfulAppliedVoucherSnackbar.observe(viewLifecycleOwner) { show ->
            if (show!!) binding.root.showInformationSnack(
                getString(R.string.info_applied_voucher), R.color.light_green
            )
        }
        // Genius content is set only when benefits are present and not NONELIGIBLE. Nothing is
        // hidden on the other path, so content set earlier stays.
        viewModel.benefits.observe(viewLifecycleOwner) { benefits ->
            val geniusBenefits = benefits?.genius?.takeIf { it.status != BenefitStatus.NONELIGIBLE }
            if (geniusBenefits !== null) {
                binding.geniusUpsell1.setContent { GeniusBenefitsThemeContent(geniusBenefits, this@CheckoutFragment) }
                binding.geniusUpsell2.visibility = View.VISIBLE
                // The secondary upsell is made visible here, but the scroll listener hides it
                // again while the order summary is on screen.
                binding.geniusUpsell2.setContent { GeniusUpsellContentSecondary(geniusBenefits, this@CheckoutFragment)() }
            }
        }

        // The info section is shown only for non-blank text, and its Compose content is rebuilt
        // for each new message.
        viewModel.phoneValidationInfo.observe(viewLifecycleOwner) { info ->
            if (info.isNullOrBlank()) {
                binding.infoSection.visibility = View.GONE
            } else {
                binding.infoSection.visibility = View.VISIBLE
                binding.infoSection.setContent { PhoneValidationInfoContent(info, this@CheckoutFragment)() }
            }
        }

        // Every navigation goes through this one observer, so click handlers never navigate
        // directly; they ask the view model, which emits the matching NavCheckout event.
        viewModel.navigator.observe(viewLifecycleOwner) { navEvent ->
            when (navEvent) {
                is NavCheckout.ToChat -> launchChat(
                    navEvent.fullName, navEvent.email, navEvent.phone, navEvent.problems
                )

                is NavCheckout.ToThankYou -> navigateToOrderPlaced(
                    navEvent.orderToken,
                    navEvent.orderNotice
                )

                is NavCheckout.ToPayWithCard -> navigateToPayWithCard(
                    navEvent.orderToken, navEvent.paymentUrl, navEvent.orderNotice
                )

                is NavCheckout.ToChoosePayment -> navigateToChoosePayment(
                    navEvent.paymentMethodCodes,
                    navEvent.triedToPlace
                )

                is NavCheckout.ToChooseInterval -> navigateToChooseInterval2(
                    navEvent.scheduleId,
                    navEvent.isAvailable
                )

                // This destination is reached with plain navigate, unlike most others here, which
                // go through safeNavigate.
                NavCheckout.ToCompleteAddress -> findNavController().navigate(R.id.action_checkoutFragment_to_completeLocalAddressFragment)
                NavCheckout.ToAddTip -> navigateToAddTip()
                is NavCheckout.ToChooseBilling -> navigateToChooseBilling2(navEvent.billingAddressId)
                NavCheckout.ToCartContent -> navigateToCartContent2()
                NavCheckout.ToAddVoucher -> navigateToAddVoucher2()
                NavCheckout.ToChooseAddress -> navigateToChooseAddress()
                NavCheckout.ToPhoneValidation -> navigateToPhoneValidation()
                is NavCheckout.ToVoucherDetails -> navigateToVoucherDetails(navEvent.code)
                is NavCheckout.ToSummaryModal -> navigateToSummaryDetails(navEvent.modal)
                NavCheckout.ToGenius3MTrial -> navigateToGenius3MTrial()
                NavCheckout.ToApplyFreshpoints -> navigateToApplyFreshPoints()
                else -> Unit
            }
        }
    }


    private fun navigateToApplyFreshPoints(){
        // Opens the fresh-points dialog; any errors it raises come back through
        // freshPointsViewModel.uiEvents, handled in observeViewModel.
        findNavController().safeNavigate(CheckoutFragmentDirections.actionCheckoutFragmentToApplyFreshPointsDialog())
    }

    private fun navigateToGenius3MTrial() {
        // The bundle names the checkout page as the source of the trial screen.
        findNavController().safeNavigate(
            R.id.action_global_genius3M, PageType.CHECKOUT.asDisplayNameBundle()
        )
    }

    private fun navigateToVoucherDetails(code: String) {
        // The voucher code and the checkout page name are passed as navigation arguments.
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToVoucherDetailsDialog(
            code, PageType.CHECKOUT.displayName
        )

        findNavController().safeNavigate(action)
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            // Back pops this screen directly, without asking the view model.
            findNavController().popBackStack()
        }
        binding.tvChat.setOnClickListener { viewModel.navigateToChat() }
        binding.llAddress.debounceClickListener { viewModel.navigateToChooseAddress() }
        binding.llBilling.debounceClickListener { viewModel.navigateToChooseBilling() }
        binding.btPlaceOrder.debounceClickListener {
            // The notes text is read only when the order is placed, so no note is kept in the view
            // model while typing.
            viewModel.placeCurrentOrder(binding.tieNotes.text.toString())
        }
        binding.llTimeSlot.debounceClickListener {
            // Without a shipping address, the interval picker is never requested and only a
            // warning snackbar is shown.
            if (viewModel.shippingAddress.value == null) {
                binding.root.showInformationSnack(
                    getString(R.string.warning_select_delivery_address_first)
                )
                return@debounceClickListener
            }
            viewModel.navigateToChooseInterval()
        }
        binding.llProducts.debounceClickListener { viewModel.navigateToCartContent() }
        binding.llAddVoucher.debounceClickListener { viewModel.navigateToAddVoucher() }
        // The notes field gets its error label from edit positions alone; the text is not cut or
        // rejected here.
        binding.tieNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // A null sequence leaves the current error as it is.
                s ?: return
                // Edits that start before index 254, and edits that insert nothing (deletions),
                // clear the error. For example, typing one character at index 254 has start 254
                // and after 1, so the error is set; deleting at that spot has after 0 and clears
                // it.
                if (start < 254 || after < 1) {
                    binding.tilNotes.error = null
                    return
                }
                binding.tilNotes.error = getString(R.string.warning_max_limit_of_characters)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun setupRecyclerViews() {
        // Switches the bottom bar by whether any part of the order summary is on screen, which is
        // what getLocalVisibleRect reports.
        binding.svContent.setOnScrollChangeListener(View.OnScrollChangeListener { view, _, _, _, _ ->
            val rect = Rect()
            view.getHitRect(rect)

            // The visibility check on vBackgroundBottom makes each branch fire only in its
            // matching state, so transitions are not started again on every scroll step.
            if (binding.orderSummary.getLocalVisibleRect(rect) &&
                binding.vBackgroundBottom.isVisible
            ) {
                // While the summary is visible, the second upsell is hidden and the motion layout
                // moves to its end state.
                binding.geniusUpsell2.visibility = View.GONE
                binding.mlContent.transitionToEnd()
            } else if (!binding.orderSummary.getLocalVisibleRect(rect) &&
                binding.vBackgroundBottom.isInvisible
            ) {
                // When the summary scrolls out of view, the upsell comes back only if the view
                // model reports benefits, and the layout returns to its start state.
                binding.geniusUpsell2.isVisible = viewModel.isBenefitsAvailable
                binding.mlContent.transitionToStart()
            }
        })

        binding.rvTip.adapter = tipAdapter
        binding.rvNotes.adapter = notesAdapter
    }

    /**
     * The label is grey when the contact line is visible (an address is shown) and dark otherwise,
     * matching the colours set by displayShippingAddress and resetAddressSection.
     */
    private fun applyAddressNormalStyle() {
        binding.ivPinLocation.setColorFilter(color(R.color.semi_gray))
        if (binding.tvContactPerson.visibility == View.VISIBLE)
            binding.tvAddressLabel.setTextColor(color(R.color.semi_gray))
        else binding.tvAddressLabel.setTextColor(color(R.color.dark_gray))
        binding.tvAddressValue.setTextColor(color(R.color.dark_gray))
        binding.tvContactPerson.setTextColor(color(R.color.semi_gray))
    }

    /**
     * Public so other code can return the address section to its empty look: a 16sp label with the
     * value and contact lines hidden.
     */
    fun resetAddressSection() {
        binding.tvAddressLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        binding.tvAddressLabel.setTextColor(color(R.color.dark_gray))
        binding.tvAddressValue.visibility = View.GONE
        binding.tvContactPerson.visibility = View.GONE
    }

    private fun highlightAddressViolation() {
        binding.ivPinLocation.setColorFilter(color(R.color.light_red))
        binding.tvAddressLabel.setTextColor(color(R.color.light_red))
        binding.tvAddressValue.setTextColor(color(R.color.light_red))
        binding.tvContactPerson.setTextColor(color(R.color.light_red))
    }


    /**
     * A null or empty list hides the notes list instead of submitting an empty one.
     */
    private fun showCheckoutNotes(notes: List<OrderNotice>?) {
        if (!notes.isNullOrEmpty()) {
            binding.rvNotes.visibility = View.VISIBLE
            notesAdapter.submitList(notes)
        } else {
            binding.rvNotes.visibility = View.GONE
        }
    }

    /**
     * The product section turns red when any item is not ok; an all-ok list uses the normal
     * colours.
     */
    private fun displayOrderItems(items: List<OrderItem>) {
        if (items.all { it.isOk }) {
            applyProductsNormalStyle()
        } else {
            binding.ivProducts.setColorFilter(color(R.color.light_red))
            binding.tvProductsLabel.setTextColor(color(R.color.light_red))
            binding.tvProductsSummary.setTextColor(color(R.color.light_red))
        }
        // The first thumbnail becomes INVISIBLE, not GONE, when there are no items, so it keeps
        // its space in the row, while the second and third collapse.
        if (items.isNotEmpty()) {
            binding.ivFirstProductImage.visibility = View.VISIBLE
            loadRoundedImage(items[0].image?.default, binding.ivFirstProductImage)
        } else {
            binding.ivFirstProductImage.visibility = View.INVISIBLE
        }
        if (items.size > 1) {
            binding.ivSecondBottomImage.visibility = View.VISIBLE
            loadRoundedImage(items[1].image?.default, binding.ivSecondBottomImage)
        } else {
            binding.ivSecondBottomImage.visibility = View.GONE
        }
        if (items.size > 2) {
            binding.ivThirdBottomImage.visibility = View.VISIBLE
            loadRoundedImage(items[2].image?.default, binding.ivThirdBottomImage)
        } else {
            binding.ivThirdBottomImage.visibility = View.GONE
        }
        // Up to three thumbnails are shown, and the rest are counted in the extras label. For
        // example, five items show three images and an extras count of 2 (5 - 3).
        if (items.size > 3) {
            binding.tvExtras.text = getString(R.string.placeholder_extras, items.size - 3)
            binding.tvExtras.visibility = View.VISIBLE
        } else {
            binding.tvExtras.visibility = View.GONE
        }
    }

    /**
     * Public and called from outside this class. collectAsState starts at null, so the composable
     * first gets null and then each value the fresh-points flow emits.
     */
    fun showFreshPoints() {
        binding.freshPoints.setContent {
            val freshPointsState = freshPointsViewModel.freshPoints.collectAsState(initial = null)
            PelvibexTheme {
                FreshPointsSectionComposable(freshPointsState, this@CheckoutFragment)()
            }
        }
    }

    private fun applyProductsNormalStyle() {
        binding.ivProducts.setColorFilter(color(R.color.semi_gray))
        binding.tvProductsLabel.setTextColor(color(R.color.semi_gray))
        binding.tvProductsSummary.setTextColor(color(R.color.dark_gray))
    }

    private fun highlightProductsViolation() {
        binding.ivProducts.setColorFilter(color(R.color.light_red))
        binding.tvProductsLabel.setTextColor(color(R.color.light_red))
        binding.tvProductsSummary.setTextColor(color(R.color.light_red))
        // The scroll is posted so it runs after the recolouring and after the immediate scroll to
        // the top in the violations observer.
        binding.svContent.post { scrollToProducts() }
    }

    private fun scrollToProducts() {
        // The target is the icon's top within its parent, which assumes the icon's parent starts
        // at the top of the scroll content.
        binding.svContent.smoothScrollTo(0, binding.ivProducts.top)
    }

    private fun applyAgeValidationNormalStyle() {
        binding.cbAgeValidation.setTextColor(color(R.color.subtle_dark_gray))
        binding.tvAgeValidationInfo.setTextColor(color(R.color.semi_gray))
    }

    private fun highlightAgeCheckViolation() {
        binding.cbAgeValidation.setTextColor(color(R.color.light_red))
        binding.tvAgeValidationInfo.setTextColor(color(R.color.light_red))
        // The scroll is posted for the same reason as the product scroll, and it targets the
        // bottom of the info text so the checkbox above it is in view.
        binding.svContent.post { scrollToAgeValidation() }
    }

    private fun scrollToAgeValidation() {
        binding.svContent.smoothScrollTo(0, binding.tvAgeValidationInfo.bottom)
    }

    /**
     * Only the first gift gets an image, and the rest are counted. For example, three gifts show
     * one thumbnail and an extras count of 2 (3 - 1).
     */
    private fun displayGifts(gifts: List<Gift>) {
        if (gifts.isNotEmpty()) {
            binding.giftsDivider.visibility = View.VISIBLE
            binding.ivGiftProduct.visibility = View.VISIBLE
            loadRoundedImage(gifts[0].product.image?.thumbnail?.default, binding.ivGiftProduct)
            if (gifts.size > 1) {
                binding.tvGiftsExtras.text =
                    getString(R.string.placeholder_extras, gifts.size - 1)
                binding.tvGiftsExtras.visibility = View.VISIBLE
            } else binding.tvGiftsExtras.visibility = View.GONE
        } else {
            binding.giftsDivider.visibility = View.GONE
            binding.ivGiftProduct.visibility = View.GONE
            binding.tvGiftsExtras.visibility = View.GONE
        }
    }

    /**
     * Public and called from outside this class. A filled address shrinks the label to 12sp and
     * shows the street line and a "name, phone" contact line, which applyAddressNormalStyle then
     * uses to pick the label colour.
     */
    fun displayShippingAddress(address: Address) {
        binding.apply {
            tvAddressLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            tvAddressLabel.setTextColor(color(R.color.semi_gray))
            tvAddressValue.visibility = View.VISIBLE
            tvAddressValue.text = address.streetAddress
            tvContactPerson.visibility = View.VISIBLE
            tvContactPerson.text = getString(
                R.string.placeholder_two_strings_with_comma,
                address.contactName,
                address.contactPhoneNumber
            )
        }
    }

    private fun displayBilling(billing: Billing) {
        binding.apply {
            tvBillingLabel.setTextColor(color(R.color.semi_gray))
            tvCompanyName.visibility = View.VISIBLE
            tvCompanyName.text = billing.companyName
            tvCompanyRO.visibility = View.VISIBLE
            // The country code is used only when it is non-blank and not "-". For example, code
            // "XX" with number "123" gives "XX, 123" through the placeholder, while code "-" gives
            // just "123".
            binding.tvCompanyRO.text = billing.vatCountryCode?.takeIf { it.isNotBlank() && it != "-" }
                ?.let {
                    getString(R.string.placeholder_two_strings_with_comma, it, billing.vatNumber)
                } ?: billing.vatNumber
            tvCompanyAddress.visibility = View.VISIBLE
            // Province, city and street are joined through a three-part placeholder; null parts
            // are not filtered out here.
            tvCompanyAddress.text = getString(
                R.string.placeholder_three_strings_with_comma,
                billing.province,
                billing.city,
                billing.streetAddress
            )
        }
    }

    /**
     * The empty state keeps the company line visible with the placeholder text and hides the VAT
     * and address lines.
     */
    private fun showEmptyBilling() {
        binding.tvBillingLabel.setTextColor(color(R.color.subtle_dark_gray))
        binding.tvCompanyName.visibility = View.VISIBLE
        binding.tvCompanyName.text = getString(R.string.label_no_company_billing)
        binding.tvCompanyRO.visibility = View.GONE
        binding.tvCompanyAddress.visibility = View.GONE
    }

    private fun applyIntervalNormalStyle() {
        binding.ivInterval.setColorFilter(color(R.color.semi_gray))
        // Like the address section, the label is grey only while a value line is shown.
        if (binding.tvIntervalValue.visibility == View.VISIBLE)
            binding.tvIntervalLabel.setTextColor(color(R.color.semi_gray))
        else binding.tvIntervalLabel.setTextColor(color(R.color.dark_gray))
        binding.tvIntervalValue.setTextColor(color(R.color.dark_gray))
    }

    private fun highlightIntervalViolation() {
        binding.ivInterval.setColorFilter(color(R.color.light_red))
        binding.tvIntervalLabel.setTextColor(color(R.color.light_red))
        binding.tvIntervalValue.setTextColor(color(R.color.light_red))
        binding.svContent.post { scrollToInterval() }
    }

    private fun scrollToInterval() {
        binding.svContent.smoothScrollTo(0, binding.ivInterval.top)
    }

    private fun resetIntervalSection() {
        binding.tvIntervalLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        binding.tvIntervalLabel.setTextColor(color(R.color.dark_gray))
        binding.tvIntervalValue.visibility = View.GONE
    }

    /**
     * An availability of null is treated like false, so the interval is drawn red unless it is
     * marked available.
     */
    private fun displayInterval(interval: String, isAvailable: Boolean?) {
        binding.apply {
            tvIntervalLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            tvIntervalValue.visibility = View.VISIBLE
            tvIntervalValue.text = interval
            if (isAvailable == true) {
                this.ivInterval.setColorFilter(color(R.color.semi_gray))
                this.tvIntervalLabel.setTextColor(color(R.color.semi_gray))
                this.tvIntervalValue.setTextColor(color(R.color.dark_gray))
            } else {
                ivInterval.setColorFilter(color(R.color.light_red))
                tvIntervalLabel.setTextColor(color(R.color.light_red))
                tvIntervalValue.setTextColor(color(R.color.light_red))
            }
        }
    }

    /**
     * The label colour follows whether a payment value is shown, like the address and interval
     * sections.
     */
    private fun applyPaymentNormalStyle() {
        binding.ivCard.setColorFilter(color(R.color.semi_gray))
        if (binding.tvPaymentValue.visibility == View.VISIBLE)
            binding.tvPaymentLabel.setTextColor(color(R.color.semi_gray))
        else binding.tvPaymentLabel.setTextColor(color(R.color.dark_gray))
        binding.tvPaymentValue.setTextColor(color(R.color.dark_gray))
    }

    private fun highlightPaymentViolation() {
        binding.ivCard.setColorFilter(color(R.color.light_red))
        binding.tvPaymentLabel.setTextColor(color(R.color.light_red))
        binding.tvPaymentValue.setTextColor(color(R.color.light_red))
        binding.svContent.post { scrollToPayment() }
    }

    private fun scrollToPayment() {
        // The target is the top of the payment method list, not the card icon used for the colour
        // change.
        binding.svContent.smoothScrollTo(0, binding.llPaymentMethods.top)
    }

    /**
     * Sets the label text back to the prompt, because displayPayments replaces that text.
     */
    private fun resetPaymentSection() {
        binding.tvPaymentLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        binding.tvPaymentLabel.text = getString(R.string.choose_payment_method)
        binding.tvPaymentLabel.setTextColor(color(R.color.dark_gray))
        binding.tvPaymentValue.visibility = View.GONE
    }

    private fun displayPayments(method: List<Payment>) {
        binding.apply {
            tvPaymentLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            tvPaymentLabel.text = getString(R.string.label_payment_method)
            tvPaymentLabel.setTextColor(color(R.color.semi_gray))
            tvPaymentValue.visibility = View.VISIBLE
            // Payments without a method are skipped, and the remaining names are shown one per
            // line. For example, methods A, null and B show "A\nB".
            tvPaymentValue.text = method.mapNotNull { it.method?.name }.joinToString("\n")
        }
    }


    /**
     * Public so the voucher section can be filled in from outside this class; it replaces whatever
     * content the section held.
     */
    fun displayAddVoucherSection() {
        binding.llAddVoucher.setContent {
            PelvibexTheme {
                VoucherSectionComposable(this@CheckoutFragment)()
            }
        }
    }

    private fun displayAgeCheck(ageCheckRequired: Boolean, ageCheckDone: Boolean) {
        if (ageCheckRequired) {
            binding.cbAgeValidation.isVisible = true
            binding.tvAgeValidationInfo.isVisible = true
            // The listener is removed before isChecked is set, so restoring the server value does
            // not echo back as a user confirmation; it is attached again right after.
            binding.cbAgeValidation.setOnCheckedChangeListener(null)
            binding.cbAgeValidation.isChecked = ageCheckDone
            binding.cbAgeValidation.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAgeConfirmation(isChecked)
            }
        } else {
            // isGone collapses both views, so the section takes no space when no age check is
            // needed.
            binding.cbAgeValidation.isGone = true
            binding.tvAgeValidationInfo.isGone = true
        }

    }

    private fun displayOrderSummary(summary: List<SummaryItem>) {
        // An empty summary returns early, leaving the summary view and the bottom total as they
        // were.
        if (summary.isEmpty()) return

        binding.orderSummary.isVisible = true
        binding.orderSummary.setContent {
            PelvibexTheme {
                OrderSummarySection(this@CheckoutFragment, summary)()
            }
        }

        // Only an item whose key text is exactly "Total" feeds the bottom total; if none matches,
        // the bottom total keeps its previous text.
        summary.firstOrNull { it.key?.text == "Total" }?.apply {
            value?.text?.let { binding.tvTotalValueBottom.text = it }
        }
    }

    private fun loadRoundedImage(image: String?, imageView: ImageView) {
        // Corners are rounded by 8dp converted to pixels for the target view's density, and a
        // failed load shows ic_data_not_found.
        Glide.with(this).load(image).error(R.drawable.ic_data_not_found).apply(
            RequestOptions().transform(
                RoundedCorners(
                    imageView.context.dpToPx(8).toInt()
                )
            )
        ).into(imageView)
    }

    private fun navigateToAddTip() {
        findNavController().navigate(R.id.action_checkout_toAddTipDialog)
    }

    private fun navigateToAddVoucher2() {
        // A fragment result listener replaces any earlier one with the same key, so opening the
        // dialog again does not stack handlers. The boolean is read under the same key as the
        // request.
        setFragmentResultListener("AddVoucherDialog_Result") { key, bundle ->
            if (bundle.getBoolean(key)) {
                binding.root.showInformationSnack(
                    getString(R.string.info_applied_voucher), R.color.light_green
                )
            }
        }
        // The dialog receives true as its only argument.
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToAddVoucherDialog(true)
        findNavController().safeNavigate(action)
    }

    private fun navigateToCartContent2() {
        // Nothing happens while cartId is null, before the order token is collected.
        cartId?.let {
            val action = CheckoutFragmentDirections.actionCheckoutFragmentToCartContentFragment(it)
            findNavController().safeNavigate(action)
        }
    }

    private fun launchChat(fullName: String, email: String, phone: String?, problems: List<CheckoutProblem>) {
        // Name, email, optional phone and the current checkout problems are passed to the chat
        // launcher with the host activity.
        ChatLauncher().launchChatForCheckout(requireActivity(), fullName, email, phone, problems)
    }

    private fun navigateToChooseAddress() {
        // -1 is the "nothing chosen" value in both directions. It is sent when no shipping address
        // exists, and a -1 result is ignored instead of being set on the order.
        setFragmentResultListener("ChooseAddressFragment_Result") { key, bundle ->
            val result = bundle.getLong(key, -1)
            if (result == -1L) return@setFragmentResultListener
            viewModel.setShippingAddressOnOrder(result)
        }
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToChooseAddressFragment(
            viewModel.shippingAddress.value?.id ?: -1L
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToChooseBilling2(billingAddressId: Long) {
        setFragmentResultListener("ChooseBillingFragment_Result") { key, bundle ->
            val result = bundle.getLong(key, -1)
            viewModel.setBillingOnOrder(result)
        }
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToChooseBillingFragment(
            billingAddressId
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToChooseInterval2(scheduleId: Long, available: Boolean) {
        // A missing or -1 result leaves the current interval untouched.
        setFragmentResultListener("ChooseTimeslotFragment_Result") { key, bundle ->
            val result = bundle.getLong(key, -1)
            if (result == -1L) return@setFragmentResultListener
            viewModel.setDeliveryIntervalOnOrder(result)
        }
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToChooseTimeslotFragment(
            scheduleId, available
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToChoosePayment(
        paymentMethodCodes: Array<String>,
        triedToPlaceCurrentOrder: Boolean
    ) {
        // The result is applied only when both the payment code string and a payment id other than
        // -1 are present.
        setFragmentResultListener("ChoosePaymentDialog_Result") { _, bundle ->
            val paymentMethodCode =
                bundle.getString("SELECTED_PAYMENT_URI") ?: return@setFragmentResultListener
            val paymentMethodId =
                bundle.getLong("SELECTED_PAYMENT_ID", -1L)

            if (paymentMethodId == -1L) return@setFragmentResultListener

            viewModel.setPaymentMethodOnOrder(paymentMethodCode, paymentMethodId)
            // A newly chosen method clears any red payment highlight right away, without waiting
            // for the next violation update.
            applyPaymentNormalStyle()
        }
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToChoosePaymentFragment(
            paymentMethodCodes, triedToPlaceCurrentOrder
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToPayWithCard(
        orderId: String, paymentUrl: String, orderNotice: OrderNotice?
    ) {
        // The order id, payment URL and optional notice are passed as named arguments to the card
        // payment screen.
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToEmagPayFragment(
            orderId = orderId, paymentUrl = paymentUrl, orderNotice = orderNotice
        )
        findNavController().safeNavigate(action)
    }

    /**
     * Public and called from outside this class. The banner click is logged before navigating. A
     * "pending" result reloads benefits, "success" refreshes them, and any other or missing event
     * is ignored.
     */
    fun openGeniusFastCheckout(url: String) {
        viewModel.logGeniusUpsellBannerClickEvent()
        setFragmentResultListener("GeniusFastCheckoutBrowserFragment") { _, bundle ->
            when (bundle.getString("event", null)) {
                "pending" -> viewModel.loadBenefits()
                "success" -> viewModel.refreshBenefits()
            }
        }
        val action =
            CheckoutFragmentDirections.actionCheckoutFragmentToGeniusFastCheckoutFragment(url)
        findNavController().safeNavigate(action)
    }

    private fun navigateToOrderPlaced(orderId: String, orderNotice: OrderNotice?) {
        // The two true flags are passed as they are, in this argument order, together with the
        // order id and optional notice.
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToOrderPlacedFragment(
            orderId, true, true, orderNotice
        )
        findNavController().safeNavigate(action)
    }

    private fun navigateToPhoneValidation() {
        // The phone validation screen is opened with hideDismiss set and with the checkout page
        // name.
        findNavController().safeNavigate(
            R.id.action_global_phoneValidation, bundleOf(
                "hideDismiss" to true, "pageType" to PageType.CHECKOUT.displayName
            )
        )
    }

    private fun navigateToSummaryDetails(summaryModal: SummaryModal) {
        val action = CheckoutFragmentDirections.actionCheckoutFragmentToSummaryDetailsModal(
            summaryModal
        )

        findNavController().safeNavigate(action)
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        // Called by the app-level lifecycle handling; data is reloaded only when the caller asks
        // for a refresh.
        if (shouldRefresh) viewModel.refreshData()
    }
}
