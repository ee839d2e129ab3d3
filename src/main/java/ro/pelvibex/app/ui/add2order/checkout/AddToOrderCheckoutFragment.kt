/*
 * Hosts the Compose screen for adding products to an existing order, and turns what its view
 * models emit into toasts, order reloads and navigation. One view model belongs to this fragment
 * and is registered as a lifecycle observer in onCreate. The other, for fresh points, is scoped to
 * the activity, and its error events are also handled through the fragment's own view model.
 * Destinations that send a result back, such as choose payment and the fast-checkout browser, get
 * their result listener registered just before navigating, so the reply reaches the view model.
 */
package ro.pelvibex.app.ui.add2order.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.chat.ChatLauncher
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.shortToast
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel

@AndroidEntryPoint
class AddToOrderCheckoutFragment : Hilt_AddToOrderCheckoutFragment() {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives this fragment.
     */
    private val freshPointsViewModel: FreshPointsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it is created anew for each fragment instance and cleared when
     * the fragment is destroyed.
     */
    private val addToOrderViewModel: AddToOrderCheckoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate, not with the view, lets the view model receive the fragment's
        // lifecycle callbacks from creation through destruction.
        lifecycle.addObserver(addToOrderViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose, with no XML layout; both view models are passed in so the
        // screen can read their state.
        return ComposeView(requireContext()).apply {
            setContent {
                AddToOrderCheckoutScreen(addToOrderViewModel, freshPointsViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the owner here, and the handler returns true for the event types
        // it handles and false for any other.
        addToOrderViewModel.uiEvents.observeUIEvents(this) { uiEvent ->
            when (uiEvent) {
                is UIEvent.LocalError -> {
                    shortToast(uiEvent.stringId)
                    true
                }

                is UIEvent.ViolationError -> {
                    // The property path is lowercased before comparing, so "addTo" and "ADDTO"
                    // both match "addto".
                    val addToViolation = uiEvent.violations.firstOrNull { violation ->
                        violation.propertyPath.lowercase() == ADD_TO_VIOLATION_PATH
                    }
                    // When any violation targets the add-to field, the full violation list goes to
                    // the reset call; otherwise the order is simply reloaded.
                    if (addToViolation != null) {
                        addToOrderViewModel.onResetAddToOrder(uiEvent.violations)
                    } else {
                        addToOrderViewModel.reloadOrder()
                    }
                    true
                }

                else -> false
            }
        }

        // Fresh-points errors are handled exactly as above, so their violations also reset or
        // reload the add-to order rather than anything in the fresh-points view model.
        freshPointsViewModel.uiEvents.observeUIEvents(this) { uiEvent ->
            when (uiEvent) {
                is UIEvent.LocalError -> {
                    shortToast(uiEvent.stringId)
                    true
                }

                is UIEvent.ViolationError -> {
                    val addToViolation = uiEvent.violations.firstOrNull { violation ->
                        violation.propertyPath.lowercase() == ADD_TO_VIOLATION_PATH
                    }
                    if (addToViolation != null) {
                        addToOrderViewModel.onResetAddToOrder(uiEvent.violations)
                    } else {
                        addToOrderViewModel.reloadOrder()
                    }
                    true
                }

                else -> false
            }
        }

        // Observed with the view's lifecycle owner, so navigation is dispatched only while the
        // view exists.
        addToOrderViewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavCheckoutAddToCart.ToCartContent -> openCartContent(it.products)

                is NavCheckoutAddToCart.ToChoosePayment -> {
                    openChoosePayment(it.paymentMethodCodes, it.triedToPlace)
                }

                is NavCheckoutAddToCart.Dismiss -> findNavController().popBackStack()
                is NavCheckoutAddToCart.ToThankYou -> openOrderPlaced(
                    it.tokenValue, it.orderNotice
                )

                is NavCheckoutAddToCart.ToPayWithCard -> openEmagPay(
                    it.tokenValue, it.paymentRedirectURL, it.orderNotice
                )

                is NavCheckoutAddToCart.ToChat -> openChat(it.fullName, it.email, it.phone, it.problems)
                is NavCheckoutAddToCart.ToFullCheckout -> openFullCheckout(it.errorMessage)
                is NavCheckoutAddToCart.ToGeniusFastCheckout -> openGeniusFastCheckout(it.url)
                is NavCheckoutAddToCart.ToSummaryModal -> openSummaryModal(it.modal)

                // Object cases are matched by equality and carry no arguments.
                NavCheckoutAddToCart.ToAddTip -> openAddTip()
                NavCheckoutAddToCart.ToGenius3MTrial -> openGenius3MTrial()
                NavCheckoutAddToCart.ToPhoneValidation -> openPhoneValidation()
                NavCheckoutAddToCart.ToApplyDiscount -> openApplyFreshPoints()
            }
        }
    }

    private fun openChoosePayment(paymentMethodCodes: Array<String>, triedToPlace: Boolean) {
        // Registered before navigating so the dialog's result is delivered here; registering again
        // under the same key replaces the earlier listener.
        setFragmentResultListener("ChoosePaymentDialog_Result") { _, bundle ->
            // Extract the selected payment data from the bundle.
            val selectedPaymentUri = bundle.getString("SELECTED_PAYMENT_URI") ?: return@setFragmentResultListener
            // A missing id reads as the default -1, which takeIf turns into null. The payment is
            // set only when both the URI and an id other than -1 are present; otherwise the result
            // is ignored.
            val selectedPaymentId = bundle.getLong("SELECTED_PAYMENT_ID", -1L).takeIf { it != -1L } ?: return@setFragmentResultListener

            addToOrderViewModel.setPaymentMethodOnOrder(selectedPaymentUri, selectedPaymentId)
        }
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToChoosePaymentFragment(
                paymentMethodCodes, triedToPlace
            )
        findNavController().navigate(direction)
    }


    private fun openCartContent(products: List<ProductSummary>) {
        // The product list is converted to an array to pass it as a navigation argument.
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToCartContentFragment(
                orderToken = "", initialOrderProducts = products.toTypedArray()
            )
        findNavController().safeNavigate(direction)
    }

    private fun openOrderPlaced(tokenValue: String, orderNotice: OrderNotice?) {
        // This path always marks the order as completed and asks the next screen to check for the
        // newsletter.
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToOrderPlacedFragment(
                tokenValue, isCompleted = true, checkForNewsletter = true, orderNotice = orderNotice
            )
        findNavController().safeNavigate(direction)
    }

    /**
     * Card payment continues at the redirect URL, carrying the order token and optional notice
     * along.
     */
    private fun openEmagPay(tokenValue: String, paymentRedirectURL: String, orderNotice: OrderNotice?) {
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToEmagPayFragment(
                tokenValue, paymentUrl = paymentRedirectURL, orderNotice = orderNotice
            )
        findNavController().safeNavigate(direction)
    }

    private fun openChat(fullName: String, email: String, phone: String?, problems: List<CheckoutProblem>) {
        // A new launcher is created on each call and given the activity, together with the
        // customer contact data and the checkout problems.
        ChatLauncher().launchChatForCheckout(requireActivity(), fullName, email, phone, problems)
    }

    private fun openFullCheckout(errorMessage: String) {
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToCheckoutFragment(errorMessage)
        findNavController().safeNavigate(direction)
    }

    private fun openGeniusFastCheckout(url: String) {
        // Only "pending" and "success" events act: "pending" loads benefits, "success" refreshes
        // them, and any other event or a missing one is ignored.
        setFragmentResultListener("GeniusFastCheckoutBrowserFragment") { _, bundle ->
            val event = bundle.getString("event") ?: return@setFragmentResultListener
            if (event == "pending") {
                addToOrderViewModel.loadBenefits()
            } else if (event == "success") {
                addToOrderViewModel.refreshBenefits()
            }
        }

        findNavController().safeNavigate(AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToGeniusFastCheckoutFragment(url))
    }

    private fun openSummaryModal(addModal: SummaryModal) {
        val direction =
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToSummaryModal(addModal)
        findNavController().safeNavigate(direction)
    }

    private fun openAddTip() {
        findNavController().safeNavigate(R.id.action_checkout_toAddTipDialog)
    }


    private fun openGenius3MTrial() {
        // The page type's display name goes along as a bundle, so the trial screen knows it was
        // opened from checkout.
        findNavController().navigate(R.id.action_global_genius3M, PageType.CHECKOUT.asDisplayNameBundle())
    }

    private fun openPhoneValidation() {
        // Phone validation is opened with dismissing hidden and the checkout page type as its
        // source.
        findNavController().safeNavigate(
            R.id.action_global_phoneValidation,
            bundleOf(
                "hideDismiss" to true,
                "pageType" to PageType.CHECKOUT.displayName
            )
        )
    }

    private fun openApplyFreshPoints() {
        findNavController().safeNavigate(
            AddToOrderCheckoutFragmentDirections.actionAddToOrderCheckoutToApplyFreshPointsDialog()
        )
    }

    companion object {
        /**
         * Compared against lowercased property paths, so this value must stay lowercase or no
         * violation will ever match it.
         */
        const val ADD_TO_VIOLATION_PATH = "addto"
    }
}
